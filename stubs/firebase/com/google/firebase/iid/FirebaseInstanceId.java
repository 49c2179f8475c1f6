// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry here
// serves: only the members the app calls. The token is made once per process; nothing is sent
// anywhere.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
