/*
 * Holds process-wide client settings and the Android context behind a static instance that other
 * code must assign, and keeps a random client UUID in SharedPreferences under "client_uuid".
 */
package app.melnorex;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class ClientState {
    public static ClientState instance;
    public SharedPreferences preferences;
    public Context context;
    public String clientId;
    /** The cloud server the client talks to first (the NIMBUS_TARGET setting). */
    public String nimbusTarget;

    public static synchronized ClientState getInstance() {
        return instance;
    }

    /**
     * Synchronized so concurrent first calls cannot each store a different UUID; apply updates the
     * in-memory preferences at once, so the read below returns the stored value.
     */
    public final synchronized String getClientUuid() {
        if (!preferences.contains("client_uuid")) {
            String uuid = UUID.randomUUID().toString();
            preferences.edit().putString("client_uuid", uuid).apply();
        }

        return preferences.getString("client_uuid", null);
    }

    public Context getContext() {
        return context;
    }
}
