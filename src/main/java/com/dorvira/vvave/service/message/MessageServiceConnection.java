package com.dorvira.vvave.service.message;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvira.vvave.VVaveServiceApi;

/** Gives MessageActivity the service handle while it is bound. */
class MessageServiceConnection implements ServiceConnection {
	private final MessageActivity activity;

	MessageServiceConnection(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		activity.service = (VVaveServiceApi) binder;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.service = null;
	}
}
