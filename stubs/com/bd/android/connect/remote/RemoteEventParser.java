// Stand-in for the vendor connect SDK's remote command parser (com.bd.android.connect.remote), which Maven Central doesn't serve.
package com.bd.android.connect.remote;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteEventParser {
    private RemoteEventParser() {
    }

    /** Reads the "event" extra, a JSON object with a name and optional params; null when absent or malformed. */
    public static RemoteEvent parse(Bundle extras) {
        if (extras == null || extras.getString("event") == null) {
            return null;
        }
        try {
            JSONObject event = new JSONObject(extras.getString("event"));
            JSONObject params = event.optJSONObject("params");
            return new RemoteEvent(event.getString("name"), params != null ? params : new JSONObject());
        } catch (JSONException e) {
            return null;
        }
    }
}
