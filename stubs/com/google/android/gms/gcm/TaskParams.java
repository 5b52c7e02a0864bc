// Stand-in for Play services' GCM network manager task parameters (com.google.android.gms.gcm), which Maven Central doesn't serve.
package com.google.android.gms.gcm;

import android.os.Bundle;

/** The tag and extras of a task that is due. */
public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
