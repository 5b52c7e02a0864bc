/*
 * Turns each incoming FCM message that carries a data payload into a local notification. The
 * notification is built by the PushDispatcher picked from the payload's "type" value. When the
 * message also has a notification part, its title and body are merged into the data map first, so
 * the dispatcher reads everything from one map.
 */
package com.dorvira.alyac.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FireBaseMsgService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = "";
        String messageType = "";
        String title = "";
        String body = "";
        String data = "";
        String clickAction = "";

        if(remoteMessage.getData().size() > 0) {
            data = "data :" + remoteMessage.getData();
        }
        if(remoteMessage.getNotification() != null) {
            title = "notification title : " + remoteMessage.getNotification().getTitle();
            body = "notification body : " + remoteMessage.getNotification().getBody();
            clickAction = "notification clickAction : " + remoteMessage.getNotification().getClickAction();
        }

        if(remoteMessage.getFrom() != null) {
             from = "message from : " + remoteMessage.getFrom();
        }

        if(remoteMessage.getMessageType() != null) {
            messageType = "message type :" +remoteMessage.getMessageType();
        }

        // Messages without data entries stop here, so a notification-only message produces no
        // local notification.
        if(remoteMessage.getData().size() > 0) {
            String type = remoteMessage.getData().get("type");

            Map<String, String> _data = remoteMessage.getData();
            // 데이터 전용 메시지에는 notification 이 없음
            if (remoteMessage.getNotification() != null) {
                // Under the keys "body" and "title", these values overwrite any data entries with
                // the same names.
                _data.put("body", remoteMessage.getNotification().getBody());
                _data.put("title", remoteMessage.getNotification().getTitle());
            }

            _data.toString();
            // "type" is read from the data map before body and title are merged in, so it always
            // comes from the sender's payload.
            PushDispatcher pusher = PushDispatcher.forType(type);
            pusher.setData(_data);
            pusher.showNotification(this);
        }
    }
}
