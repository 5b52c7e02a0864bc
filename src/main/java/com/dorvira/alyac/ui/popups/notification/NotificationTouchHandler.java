/*
 * Passes every broadcast it receives to the shared NotificationTouchActions, so receiver instances
 * created by the system still reach the registered listeners.
 */
package com.dorvira.alyac.ui.popups.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationTouchHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationTouchActions.getInstance().onTouchWithBroadcast( context, intent );
    }
}
