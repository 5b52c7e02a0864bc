package com.dorvira.alyac.user_interface.popups.notification.push.token;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.fcm.FcmPushManager;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Keeps the push server's copy of this install's FCM token current.
 */
public final class TokenManager {
    public static final TokenManager INSTANCE = new TokenManager();

    private TokenManager() {
    }

    /** Hands the current FCM token to the push client, which registers it again when it changed. */
    public void refresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            FcmPushManager.instance.refreshNewToken(AYApp.getAppContext(), token);
        }
    }
}
