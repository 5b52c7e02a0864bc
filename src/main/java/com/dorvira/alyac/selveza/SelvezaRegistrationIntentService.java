/*
 * Fetches an instance ID token on a background worker thread. When the token is non-empty, it is
 * saved in shared preferences and passed to AYSelveza.registerToken.
 */
package com.dorvira.alyac.selveza;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class SelvezaRegistrationIntentService extends IntentService {

    public SelvezaRegistrationIntentService() {
        // Names the worker thread that runs onHandleIntent. Intents are handled one at a time on
        // it.
        super("SELVEZA_GCM");
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            // [START get_token]
            InstanceID instanceID = InstanceID.getInstance(this);
            // A blocking network call that may throw IOException. This is allowed here because
            // onHandleIntent runs off the main thread.
            String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            // [END get_token]
            if (token != null && !token.isEmpty()) {

                // SharedPreference에 token값을 저장.
                SharedPreferences preferences = getSharedPreferences("SELVEZA_PREFERENCE_NAME", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("SELVEZA_TOKEN", token);
                editor.apply();

                // Runs only after the token is stored, and only when the token is non-empty.
                AYSelveza.registerToken(token);
            }
            String logMessage = "Selveza GCM Registration Token: " + token;
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
