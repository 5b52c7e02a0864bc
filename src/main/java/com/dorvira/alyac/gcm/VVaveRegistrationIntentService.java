/*
 * Fetches a GCM token for the app sender, sends it with the requested option to the VVave server,
 * then stores the token and device info locally. As an IntentService it handles each request on a
 * worker thread, one at a time.
 */
package com.dorvira.alyac.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.dorvira.vvave.gcm.VVaveClient;
import com.dorvira.vvave.gcm.VVaveDeviceInfo;
import com.dorvira.vvave.gcm.VVaveOptionRequest;
import com.dorvira.vvave.gcm.VVavePreferences;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import org.json.JSONException;

public class VVaveRegistrationIntentService extends IntentService {
    public VVaveRegistrationIntentService() {
        super("VVaveRegIntentService");
    }

    private static final String AL_YAC_V3_SENDER_ID = "YOUR_GCM_SENDER_ID";

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // String literals are interned, so every block in this process that synchronizes on
            // this literal shares the lock.
            synchronized ("VVaveRegIntentService") {
                InstanceID instanceID = InstanceID.getInstance(this);
                int vvaveOption = intent.getIntExtra("yacvvaveoption", 0);

                // A missing or zero option does nothing.
                if (vvaveOption != 0 ) {
                    // getToken blocks on network I/O, which is why this runs in onHandleIntent
                    // rather than on the main thread.
                    String token = instanceID.getToken(AL_YAC_V3_SENDER_ID, "GCM");
                    String msg = "GCM VVave Registration Token: " + token;

                    VVaveOptionRequest setVVaveOptionTask = new VVaveOptionRequest(this, vvaveOption, token);
                    new VVaveClient();
                    try {
                        VVaveClient.send(setVVaveOptionTask);
                        // Saved only after send returns; a JSON or I/O failure leaves the stored
                        // token and device info as they were.
                        VVavePreferences.saveToken(this, token);
                        VVavePreferences.saveDeviceInfo(this, VVaveDeviceInfo.collect(this));
                    } catch (JSONException e) {
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception exception) {
            exception.toString();
        }
    }
}
