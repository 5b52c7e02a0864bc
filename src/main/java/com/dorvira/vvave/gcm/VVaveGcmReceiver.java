/*
 * Broadcast receiver whose onReceive ignores every broadcast it gets.
 */
package com.dorvira.vvave.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VVaveGcmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
