package com.dorvira.alyac.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps; before Android 6 the permission is granted at install.
 */
public class OverlayPermissionChecker {
	public static boolean check(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return Settings.canDrawOverlays(context);
		}
		return true;
	}
}
