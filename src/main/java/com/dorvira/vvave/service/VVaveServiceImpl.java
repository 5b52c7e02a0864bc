package com.dorvira.vvave.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The work of VVaveService: it records the answer the user gave to a pushed message (by message
 * id: the button's action and value, and the text when one was entered).
 */
public class VVaveServiceImpl {
	public static final int STATUS_READY = 0;

	private static final String PREFERENCES = "com.dorvira.vvave.answers";

	private final Context context;

	public VVaveServiceImpl(Context context) {
		this.context = context.getApplicationContext();
	}

	public int getStatus() {
		return STATUS_READY;
	}

	public int performAction(int id, int type, int level, int action, int value) {
		return performActionWithText(id, type, level, action, value, null);
	}

	public int performActionWithText(int id, int type, int level, int action, int value, String text) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
		String key = "message_" + id;
		editor.putInt(key + "_type", type);
		editor.putInt(key + "_level", level);
		editor.putInt(key + "_action", action);
		editor.putInt(key + "_value", value);
		if (text != null) {
			editor.putString(key + "_text", text);
		}
		editor.apply();
		return STATUS_READY;
	}
}
