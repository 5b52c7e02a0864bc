/*
 * Android service that lazily builds one implementation object and hands every client the same
 * binder; START_STICKY asks the system to recreate it if killed.
 */
package com.dorvira.vvave;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvira.vvave.service.VVaveServiceImpl;

public class VVaveService extends Service {
	protected VVaveServiceImpl serviceImpl;
	ServiceBinder binder = new ServiceBinderImpl(this);
	/**
	 * Runs from onCreate, onStartCommand and onBind, so the implementation exists whichever runs
	 * first and is built once.
	 */
	private void ensureService() {
		if (serviceImpl == null) {
			serviceImpl = new VVaveServiceImpl(this);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		ensureService();
		return Service.START_STICKY;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ensureService();
	}
	
    @Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		ensureService();
		return binder;
	}
	
}
