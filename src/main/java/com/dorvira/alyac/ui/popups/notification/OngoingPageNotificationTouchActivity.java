/*
 * Serves as an invisible activity target for notification taps: it forwards its launching intent
 * to the shared NotificationTouchActions dispatcher and finishes during onCreate, without ever
 * setting a content view.
 */
package com.dorvira.alyac.ui.popups.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class OngoingPageNotificationTouchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        NotificationTouchActions.getInstance().onTouchWithBroadcast(getBaseContext(), getIntent());

        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
