// Stand-in for the Firebase Cloud Messaging SDK's RemoteMessage.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final String title, body;

    /**
     * The SDK builds RemoteMessage from a Bundle; this stub takes fields directly.
     */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data;
        this.title = title;
        this.body = body;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return title == null && body == null ? null : new Notification();
    }

    public class Notification {
        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
