/*
 * Starts VVaveRegistrationIntentService whenever the Instance ID service reports a token refresh.
 */
package com.dorvira.alyac.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class VVaveInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public final void onTokenRefresh() {
        Intent intent = new Intent(this, VVaveRegistrationIntentService.class);
        startService(intent);
    }
}
