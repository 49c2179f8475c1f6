// Stand-in for the Facebook SDK (com.facebook:facebook-login): the access token of a sign-in.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;
    private final String name;

    public AccessToken(String token, String userId, String name) {
        this.token = token;
        this.userId = userId;
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    String getName() {
        return name;
    }
}
