/*
 * Base activity that starts and binds the background service when created, unbinds it when
 * destroyed, and queries the service status on resume; subclasses react to the service through the
 * two abstract notifiers.
 */
package com.dorvira.vvave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

public abstract class VVaveActivity extends Activity {
	protected VVaveServiceApi service = null;
	protected boolean bound = false;
	
	/**
	 * The same connection instance goes to bindService in onCreate and to unbindService in
	 * onDestroy, as unbinding requires.
	 */
	protected ServiceConnection connection = new ActivityServiceConnection(this);

	// Service Notifiers
	protected abstract void onServiceReady();
	protected abstract void onServiceLost();
	
	/**
	 * Always yields an int: one fixed code when no service is set, another for a RemoteException,
	 * a third for any other exception.
	 */
	private int getServiceStatus() {
		int ret = -2147479551;
		if (service != null) {
			try {
				ret = service.getStatus();
			} catch (RemoteException e) {
				e.toString();
				ret = -2147475455;
			} catch (Exception e) {
				e.toString();
				ret = -2147475456;
			}
		}
		return ret;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (bound == false) {
			Intent intent = new Intent(this, VVaveService.class);
			startService(intent);
			// Starting before binding keeps the service running after this activity unbinds.
			bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bound == true) {
			getServiceStatus();
			unbindService(connection);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getServiceStatus();
	}
}
