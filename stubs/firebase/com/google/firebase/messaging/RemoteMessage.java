// Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging): only
// the members the app calls. The push is a Bundle as FCM delivers it: data keys plus the google./
// gcm. keys and from, collapse_key, message_type.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload: every string extra that is not one of FCM's own keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public long getSentTime() {
        // A non-numeric string throws here, and a value stored as a long reads as 0; FCM's
        // RemoteMessage returns 0 for a bad string and returns the long.
        return Long.parseLong(bundle.getString("google.sent_time", "0"));
    }

    public int getTtl() {
        return Integer.parseInt(bundle.getString("google.ttl", "0"));
    }

    /** A notification payload comes as gcm.n.* keys; null when there is none. */
    public Notification getNotification() {
        // Here a title or body alone marks a notification; FCM's RemoteMessage checks the gcm.n.e
        // flag instead.
        return bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body") ? new Notification(bundle) : null;
    }

    public static class Notification {
        final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString("gcm.n.title");
        }

        public String getTitleLocalizationKey() {
            return bundle.getString("gcm.n.title_loc_key");
        }

        public String[] getTitleLocalizationArgs() {
            // Split on commas here; FCM sends these args as a JSON array string and parses them as
            // such.
            String args = bundle.getString("gcm.n.title_loc_args");
            return args == null ? null : args.split(",");
        }

        public String getBody() {
            return bundle.getString("gcm.n.body");
        }

        public String getBodyLocalizationKey() {
            return bundle.getString("gcm.n.body_loc_key");
        }

        public String getIcon() {
            return bundle.getString("gcm.n.icon");
        }

        public String getSound() {
            return bundle.getString("gcm.n.sound");
        }

        public String getTag() {
            return bundle.getString("gcm.n.tag");
        }

        public String getColor() {
            return bundle.getString("gcm.n.color");
        }

        public String getClickAction() {
            return bundle.getString("gcm.n.click_action");
        }
    }
}
