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

        if (message != null) {
            ChatNotifier.getInstance().handleRemoteMessage(message);
        }
    }

    private static String buildMessageLog(RemoteMessage message) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("\r\n");
            sb.append("getCollapseKey\t" + message.a.getString("collapse_key"));
            sb.append("\r\n");
            sb.append("getFrom\t" + message.a.getString("from"));
            sb.append("\r\n");
            sb.append("getMessageId\t" + (message.a.getString("google.message_id") != null ? message.a.getString("google.message_id") : message.a.getString("message_id")));
            sb.append("\r\n");
            sb.append("getMessageType\t" + message.a.getString("message_type"));
            sb.append("\r\n");
            sb.append("getTo\t" + message.a.getString("google.to"));
            sb.append("\r\n");
            sb.append("getData\t" + new JSONObject(message.a()));
            sb.append("\r\n");
            if (message.d() != null) {
                sb.append("getNotification:getBody\t" + message.d().d);
                sb.append("\r\n");
                sb.append("getNotification:getBodyLocalizationKey\t" + message.d().e);
                sb.append("\r\n");
                sb.append("getNotification:getClickAction\t" + message.d().j);
                sb.append("\r\n");
                sb.append("getNotification:getColor\t" + message.d().i);
                sb.append("\r\n");
                sb.append("getNotification:getIcon\t" + message.d().f);
                sb.append("\r\n");
                sb.append("getNotification:getSound\t" + message.d().g);
                sb.append("\r\n");
                sb.append("getNotification:getTag\t" + message.d().h);
                sb.append("\r\n");
                sb.append("getNotification:getTitle\t" + message.d().a);
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + message.d().b_3);
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + message.d().b_3);
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationArgs\t" + message.d().c);
                sb.append("\r\n");
            }
            sb.append("getSentTime\t" + message.b());
            sb.append("\r\n");
            sb.append("getTtl\t" + message.c());
            sb.append("\r\n");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
