/*
 * Receives pushes and hands each non-null RemoteMessage to ChatNotifier, which decides what to
 * show. Before that, a text dump of the message is assembled, using "null" when there is no
 * message. buildMessageLog writes one "name<TAB>value" line per field, with CRLF line breaks. It
 * covers the routing fields, the data map as JSON, the notification fields when a notification
 * part is present, and the send time and TTL.
 */
package com.lorvavan.chat.module.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvavan.chat.module.notify.ChatNotifier;

import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        new StringBuilder()
                .append("onMessageReceived:")
                .append(message == null ? "null" : buildMessageLog(message));

        // A null message never reaches the notifier.
        if (message != null) {
            ChatNotifier.getInstance().handleRemoteMessage(message);
        }
    }

    /**
     * Fields come out in a fixed order. The text opens with a CRLF and each field line ends with
     * one, so the first line is blank. For example, a data-only message yields collapse key, from,
     * id, type, to, data, sent time and ttl lines.
     */
    private static String buildMessageLog(RemoteMessage message) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("\r\n");
            sb.append("getCollapseKey\t" + message.getCollapseKey());
            sb.append("\r\n");
            sb.append("getFrom\t" + message.getFrom());
            sb.append("\r\n");
            sb.append("getMessageId\t" + message.getMessageId());
            sb.append("\r\n");
            sb.append("getMessageType\t" + message.getMessageType());
            sb.append("\r\n");
            sb.append("getTo\t" + message.getTo());
            sb.append("\r\n");
            // The data map is wrapped in a JSONObject so it prints as one JSON object, for example
            // {"k":"v"}.
            sb.append("getData\t" + new JSONObject(message.getData()));
            sb.append("\r\n");
            // Notification fields are written only when the message carries a notification
            // payload; data-only messages skip this block.
            if (message.getNotification() != null) {
                sb.append("getNotification:getBody\t" + message.getNotification().getBody());
                sb.append("\r\n");
                sb.append("getNotification:getBodyLocalizationKey\t" + message.getNotification().getBodyLocalizationKey());
                sb.append("\r\n");
                sb.append("getNotification:getClickAction\t" + message.getNotification().getClickAction());
                sb.append("\r\n");
                sb.append("getNotification:getColor\t" + message.getNotification().getColor());
                sb.append("\r\n");
                sb.append("getNotification:getIcon\t" + message.getNotification().getIcon());
                sb.append("\r\n");
                sb.append("getNotification:getSound\t" + message.getNotification().getSound());
                sb.append("\r\n");
                sb.append("getNotification:getTag\t" + message.getNotification().getTag());
                sb.append("\r\n");
                sb.append("getNotification:getTitle\t" + message.getNotification().getTitle());
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + message.getNotification().getTitleLocalizationKey());
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + message.getNotification().getTitleLocalizationKey());
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationArgs\t" + message.getNotification().getTitleLocalizationArgs());
                sb.append("\r\n");
            }
            sb.append("getSentTime\t" + message.getSentTime());
            sb.append("\r\n");
            sb.append("getTtl\t" + message.getTtl());
            sb.append("\r\n");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
