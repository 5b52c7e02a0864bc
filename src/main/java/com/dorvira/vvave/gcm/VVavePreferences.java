package com.dorvira.vvave.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

/** The push client's stored state: the registered token, the device facts sent, notification ids. */
public final class VVavePreferences {
	private static final String NAME = "com.dorvira.vvave.preferences";
	private static final String KEY_TOKEN = "token";
	private static final String KEY_DEVICE_INFO = "device_info";
	private static final String KEY_NOTIFICATION_ID = "notification_id";

	private VVavePreferences() {
	}

	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void saveToken(Context context, String token) {
		get(context).edit().putString(KEY_TOKEN, token).apply();
	}

	public static void saveDeviceInfo(Context context, VVaveDeviceInfo info) throws JSONException {
		get(context).edit().putString(KEY_DEVICE_INFO, info.toJson().toString()).apply();
	}

	/** A new id for each notification, so that each keeps its own pending intent. */
	public static synchronized int nextNotificationId(Context context) {
		SharedPreferences preferences = get(context);
		int id = preferences.getInt(KEY_NOTIFICATION_ID, 0) + 1;
		preferences.edit().putInt(KEY_NOTIFICATION_ID, id).apply();
		return id;
	}
}
