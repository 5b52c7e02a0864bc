package com.dorvira.vvave.gcm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** The device and app facts sent with a push registration. */
public class VVaveDeviceInfo {
	public String packageName;
	public String appVersion;
	public String model;
	public String manufacturer;
	public String osVersion;
	public int sdkInt;
	public String locale;

	public static VVaveDeviceInfo collect(Context context) {
		VVaveDeviceInfo info = new VVaveDeviceInfo();
		info.packageName = context.getPackageName();
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);
			info.appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			info.appVersion = "";
		}
		info.model = Build.MODEL;
		info.manufacturer = Build.MANUFACTURER;
		info.osVersion = Build.VERSION.RELEASE;
		info.sdkInt = Build.VERSION.SDK_INT;
		info.locale = Locale.getDefault().toString();
		return info;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("package", packageName);
		json.put("appVersion", appVersion);
		json.put("model", model);
		json.put("manufacturer", manufacturer);
		json.put("osVersion", osVersion);
		json.put("sdk", sdkInt);
		json.put("locale", locale);
		return json;
	}
}
