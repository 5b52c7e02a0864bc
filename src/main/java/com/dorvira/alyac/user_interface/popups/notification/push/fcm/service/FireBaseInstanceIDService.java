/*
 * Responds to Firebase instance ID token refreshes by asking TokenManager to refresh its token.
 */
package com.dorvira.alyac.user_interface.popups.notification.push.fcm.service;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.util4.StringUtils;
import com.dorvira.alyac.user_interface.popups.notification.push.token.TokenManager;

public class FireBaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // The refresh is skipped when no default FirebaseApp instance is returned.
        if (firebaseApp != null) {
            StringUtils.concat("refresh token : ", FirebaseInstanceId.getInstance(firebaseApp).getToken());
            TokenManager.INSTANCE.refresh();
        }
    }
}
