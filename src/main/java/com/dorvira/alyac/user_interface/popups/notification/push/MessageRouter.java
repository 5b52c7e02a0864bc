package com.dorvira.alyac.user_interface.popups.notification.push;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.fcm.PushDispatcher;

import java.util.Map;

/**
 * Routes a received push by its "type" value to the dispatcher for that type, which posts it.
 */
public final class MessageRouter {
    private final String type;

    private MessageRouter(String type) {
        this.type = type;
    }

    public static MessageRouter route(String type) {
        return new MessageRouter(type);
    }

    public void dispatch(Map<String, String> data) {
        PushDispatcher dispatcher = PushDispatcher.forType(type);
        dispatcher.setData(data);
        dispatcher.showNotification(AYApp.getAppContext());
    }
}
