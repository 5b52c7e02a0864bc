/*
 * Handles a notification click on a worker thread: runs an optional serialized callback, then
 * launches the wrapped activity intent.
 */
package com.dorvira.vvave.gcm;

import android.app.IntentService;
import android.content.Intent;

public class VVaveGcmIntentService extends IntentService {
	public VVaveGcmIntentService() {
        super("VVaveGcmIntentService");
    }
	@Override
	protected void onHandleIntent(Intent intent) {
		GcmCallback cb = (GcmCallback) intent.getExtras().getSerializable("com.dorvira.vvave.extra.CALLBACK");
		if (cb != null) {
			cb.onNotificationClicked();
		}
	    // The wrapped intent and extras must be present; an activity started from a service needs
	    // FLAG_ACTIVITY_NEW_TASK.
	    Intent i = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
	    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | 
	   		Intent.FLAG_ACTIVITY_SINGLE_TOP |
	   		Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(i);
	}
}
