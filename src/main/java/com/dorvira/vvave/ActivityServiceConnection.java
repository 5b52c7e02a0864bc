package com.dorvira.vvave;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Keeps a VVaveActivity's service handle and bound flag, and tells it when the service comes and goes. */
class ActivityServiceConnection implements ServiceConnection {
	private final VVaveActivity activity;

	ActivityServiceConnection(VVaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		activity.service = (VVaveServiceApi) binder;
		activity.bound = true;
		activity.onServiceReady();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.service = null;
		activity.bound = false;
		activity.onServiceLost();
	}
}
