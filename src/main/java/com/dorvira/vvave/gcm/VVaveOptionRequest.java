package com.dorvira.vvave.gcm;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Registers a push token with the push option the user chose, with the device facts. */
public class VVaveOptionRequest {
	public final int option;
	public final String token;
	public final VVaveDeviceInfo deviceInfo;

	public VVaveOptionRequest(Context context, int option, String token) {
		this.option = option;
		this.token = token;
		this.deviceInfo = VVaveDeviceInfo.collect(context);
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("option", option);
		json.put("token", token);
		json.put("device", deviceInfo.toJson());
		return json;
	}
}
