// Stand-in for the vendor connect SDK's account event (com.bd.android.connect.events), which Maven Central doesn't serve.
package com.bd.android.connect.events;

import org.json.JSONObject;

/** An account event pushed by the connect service: its name and its parameters. */
public class ConnectEvent {
    public final String name;
    public final JSONObject params;

    public ConnectEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        return name + " " + params;
    }
}
