/*
 * Starts the registration service on every token refresh, so a new token is fetched, stored and
 * registered.
 */
package com.dorvira.alyac.selveza;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class SelvezaInstanceIDListenerService extends InstanceIDListenerService {


    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, SelvezaRegistrationIntentService.class);
        startService(intent);
    }
}
