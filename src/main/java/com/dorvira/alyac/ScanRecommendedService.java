/*
 * Decides, on each start, whether to post one scan-recommended notification, then stops itself.
 * The push-message and scan-recommended settings gate everything. A muted setting, or for message
 * type 1 a recent ad time, suppresses the post. Title and text come from resources unless a server
 * custom message exists for the type's key. The notification opens the main activity with
 * ACTION_SCAN_RECOMMENDED. The app is told the request was handled on every non-null start,
 * whether or not anything was shown.
 */
package com.dorvira.alyac;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvira.alyac.util.AYTracker;

public class ScanRecommendedService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // When either setting is off, the ad time is reset to 0 instead, so the next type-1
            // request skips the day-window check below.
            if (AYApp.getInstance().getSettings().getShowPushMessage().value.booleanValue() && AYApp.getInstance().getSettings().getScanRecommendedNotification().value.booleanValue()) {
                // A missing extra is treated as type 1, the only type subject to the ad-time
                // window.
                int messageType = intent.getIntExtra("EXTRA_SCAN_RECOMMENDED_NOTIFICATION_MESSAGE_TYPE", 1);

                boolean showNotification = false;
                // Muting suppresses the post but leaves the stored ad time untouched.
                if (!AYApp.getInstance().getSettings().getScanRecommendedMuted().value.booleanValue()) {
                    if (messageType == 1) {
                        long currentTime = AYApp.getInstance().getSettings().getCurrentTime().value.longValue();
                        long showAdsTime = AYApp.getInstance().getSettings().getShowAdsTime().value.longValue();

                        // Both times must be non-zero and ordered; a zero value or a current time
                        // at or before the ad time falls through to showing.
                        if (currentTime != 0 && showAdsTime != 0 && currentTime > showAdsTime) {
                            // Truncating division by 86,400,000 (1000·60·60·24): a gap of
                            // 100,000,000 gives 1 and suppresses, 300,000,000 gives 3 and shows,
                            // and anything under 86,400,000 gives 0 and also shows.
                            long remainTime = (currentTime - showAdsTime) / (1000L*60L*60L*24L);

                            if (remainTime > 0 && remainTime < 3) {
                                showNotification = false;
                            } else {
                                showNotification = true;
                            }
                        } else {
                            showNotification = true;
                        }
                    } else {
                        showNotification = true;
                    }

                    if (showNotification) {
                        Intent mainIntent = new Intent(this, AYApp.getInstance().getActivityClasses().getMainActivity());
                        mainIntent.setAction("ACTION_SCAN_RECOMMENDED");

                        AYTracker.sendEvent("App_Notification", "Scan_Push", "Scan_Push_View");

                        String notificationTitle = getString(R.string.scan_recommended_noti_title_1);
                        String notificationMessage = getString(R.string.scan_recommended_noti_message_1);

                        // Key of the server-provided custom message for this message type
                        int messageKey;
                        // Types 5 and 6 share one key; type 1 and any unlisted type use the
                        // default key.
                        switch (messageType) {
                            case 2:
                                messageKey = 3146240;
                                break;
                            case 3:
                                messageKey = 3146496;
                                break;
                            case 4:
                                messageKey = 3146752;
                                break;
                            case 5:
                            case 6:
                                messageKey = 3147008;
                                break;
                            default:
                                messageKey = 3145984;
                                break;
                        }

                        // A custom message replaces title and text together; null keeps both
                        // resource strings.
                        com.dorvira.alyac.util.CustomMessages.Message messageItem = AYApp.getInstance().getCustomMessage(messageKey);
                        if (messageItem != null) {
                            notificationTitle = messageItem.title;
                            notificationMessage = messageItem.message;
                        }

                        com.dorvira.alyac.ui.helper.NotificationHelper.showNotification(getApplicationContext(), 28672, notificationTitle, notificationMessage, mainIntent, 3);
                    }
                }
            } else {
                AYApp.getInstance().getSettings().getShowAdsTime().setValue(0L);
            }

            // Runs for every non-null intent, including the muted and disabled cases.
            AYApp.getInstance().onScanRecommendedHandled();
        }

        // The service stops after each start, and START_NOT_STICKY keeps the system from
        // recreating it after it is killed.
        stopSelf();

        return Service.START_NOT_STICKY;
    }
}
