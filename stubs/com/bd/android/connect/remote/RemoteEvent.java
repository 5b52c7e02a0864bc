// Stand-in for the vendor connect SDK's remote command event (com.bd.android.connect.remote), which Maven Central doesn't serve.
package com.bd.android.connect.remote;

import org.json.JSONObject;

/** A command pushed from the vendor's web console: its name (e.g. "scan") and its parameters. */
public class RemoteEvent {
    public final String name;
    public final JSONObject params;

    public RemoteEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }
}
