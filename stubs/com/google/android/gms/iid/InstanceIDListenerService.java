// Stand-in for Google Cloud Messaging (play-services-gcm/-iid), which Maven Central doesn't serve: the service told when the push token changes (it never changes here).
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
