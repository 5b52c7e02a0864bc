// Stand-in for the Moloco SDK's user-event configuration interface, which is not served.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public interface UserEventConfigProvider {
    void updateConfig(boolean isEventReportingEnabled, boolean isUserTrackingEnabled, String appForegroundUrl, String appBackgroundUrl);

    boolean isUserTrackingEnabled();

    boolean isEventReportingEnabled();

    String getAppForegroundUrl();

    String getAppBackgroundUrl();
}
