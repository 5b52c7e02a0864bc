// Stand-in for Google Cloud Messaging (play-services-gcm/-iid), which Maven Central doesn't serve: the token scope constant.
package com.google.android.gms.gcm;

public final class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
