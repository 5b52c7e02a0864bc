/*
 * Handles Firebase instance-ID token refreshes. The static helper reads the current token, stores
 * it through PushTokenStorage and broadcasts ACTION_REGISTER limited to this app's package, so
 * PushBroadcastReceiver reads the stored token back and registers it. The service callback only
 * delegates to that helper.
 */
package com.elbelor.sdk.push;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.elbelor.sdk.data.PushTokenStorage;
import com.elbelor.sdk.util.Logger;
import com.elbelor.sdk.util.StringUtils;

public class FcmInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FcmInstanceIDService";

    public static void onFcmTokenRefresh(Context context) {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Logger.debug(TAG, "Refreshed token received");

        // A token that fails the non-empty check is neither stored nor broadcast.
        if (StringUtils.isNotEmpty(refreshedToken)) {
            PushTokenStorage.saveToken(context, refreshedToken);
            Intent i = new Intent(PushBroadcastReceiver.ACTION_REGISTER);
            // Setting the package keeps the broadcast within this app's own receivers.
            i.setPackage(context.getPackageName());
            context.sendBroadcast(i);
        }
    }

    @Override
    public void onTokenRefresh() {
        onFcmTokenRefresh(this);
    }
}
