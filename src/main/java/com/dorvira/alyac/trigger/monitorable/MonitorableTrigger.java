package com.dorvira.alyac.trigger.monitorable;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.dorvira.alyac.AYApp;

import de.greenrobot.event.EventBus;

/**
 * Between startMonitoring and stopMonitoring, watches the screen brightness settings (level and
 * automatic mode) and posts itself on the EventBus at each change, so that the open battery
 * screen follows the brightness.
 */
public class MonitorableTrigger {
	private boolean monitoring;
	private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
		@Override
		public void onChange(boolean selfChange) {
			EventBus.getDefault().post(MonitorableTrigger.this);
		}
	};

	public synchronized void startMonitoring() {
		if (!monitoring) {
			ContentResolver resolver = AYApp.getAppContext().getContentResolver();
			resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, observer);
			resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), false, observer);
			monitoring = true;
		}
	}

	public synchronized void stopMonitoring() {
		if (monitoring) {
			AYApp.getAppContext().getContentResolver().unregisterContentObserver(observer);
			monitoring = false;
		}
	}
}
