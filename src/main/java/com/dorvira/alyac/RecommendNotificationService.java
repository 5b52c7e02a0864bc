/*
 * Decides on a worker thread whether to post one of several recommendation notifications, chosen
 * by an integer action type carried in the starting intent. onHandleIntent first requires both the
 * global notification setting and the recommendation setting, then dispatches by type. The scan
 * case counts whole days since the stored last scan time. The storage and memory cases compare a
 * usage percent to thresholds that are lower for the experiment group, and the junk-file case sums
 * scanned group sizes. The battery case checks a stored interval and the hour, and the
 * server-schedule case loads an entry keyed by hour. Most cases post through
 * showRecommendNotification, send analytics events and write results back to the shared settings.
 */
package com.dorvira.alyac;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.dorvira.alyac.util.DebugLog;
import com.dorvira.alyac.common_utils.android.utils.SizeUtils;
import com.dorvira.alyac.engine.cleaner.junk.scan.JunkScanner;
import com.dorvira.alyac.engine.cleaner.junk.scan.group.JunkGroup;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationInfo;
import com.dorvira.alyac.notification.NotificationParams;
import com.dorvira.alyac.notification.NotificationType;


import com.dorvira.alyac.ui.cleaner.file.FileCleanGroups;
import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.ui.notification.shortcuts.ShortcutHolder;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.AppStateUtil;
import com.dorvira.alyac.util.DateUtils;
import com.dorvira.alyac.util.PermissionChecker;
import com.dorvira.alyac.util.TimeUtils;

import app.util4.MemoryUtils;
import app.util4.StorageUtils;

import java.util.Calendar;

/**
 * As an IntentService it handles each queued intent in turn on one background thread and stops
 * itself once the queue is empty.
 */
public class RecommendNotificationService extends IntentService {

    public RecommendNotificationService() {
        super("RecommendNotificationService");
    }

    /**
     * Sums the sizes of the junk groups that fit the OS level and, at 100 MB or more, posts the
     * junk-file notification if that recommendation is enabled; whenever the threshold is met, the
     * size text is stored and the shortcut notification refreshed, even with the notification
     * itself turned off.
     */
    private void showFileCleanRecommend() {
        DebugLog.d("kwi_test", "handleFileCleanRecommend : start");
        JunkScanner newJunkScanner = new JunkScanner(this);
        // Groups are loaded before any getGroup lookup below.
        newJunkScanner.loadGroups();

        long fileSize = 0;
        // Marshmallow and later use a different list of group classes than older releases; each
        // class is looked up in the scanner.
        Class[] classes = PermissionChecker.isMarshmallowOrLater() ? FileCleanGroups.MARSHMALLOW_GROUPS : FileCleanGroups.LEGACY_GROUPS;

        for (Class junkGroupClass : classes) {
            JunkGroup junkGroup = newJunkScanner.getGroup(junkGroupClass);
            // A group the scanner does not return is skipped and adds nothing, so an empty scan
            // leaves fileSize at 0 and nothing is posted.
            if (junkGroup != null) {
                fileSize += junkGroup.getTotalSize(new Integer[0]);
            }
        }

        DebugLog.d("kwi_test", "handleFileCleanRecommend : " + fileSize + "\n" + "sizeToStringDefuatUnitAsKB : " + SizeUtils.toSizeString(fileSize));

        String fileSizeString = SizeUtils.toSizeString(fileSize);
        // 100 * 1024 * 1024 is 104,857,600 bytes and fits in int before widening; 150 MB of junk
        // passes, 99 MB does not.
        if (fileSize >= 100 * 1024 * 1024) {

            if (AYApp.getInstance().getSettings().getFileCleanRecommendEnabled().value) {
                showRecommendNotification(
                        getString(R.string.recommend_noti_file_clean_title, fileSizeString),
                        getString(R.string.recommend_noti_file_clean_message, fileSizeString),
                        R.drawable.ic_noti_clean_junkfiles,
                        RecommendNotificationService.NOTIFICATION_RECOMMEND_ACTION_TYPE_CLEAN_JUNK_FILES,
                        getString(R.string.custom_notification_button_clean),
                        R.drawable.notification_button_background_red_selector
                );

                // Firebase
                AYTracker.sendFirebaseEvent("N105_Push_Clean_junk_file_View");
                AYTracker.sendFirebaseEvent("N702_Cleanup_JunkFile_View");

                AYTracker.sendFirebaseEvent("Noti_All_View");
                com.elbelor.sdk.ElbeLor.getInstance().trackEvent("20_Noti", "2001_View", "200101_Noti_All_View");

            }

            // Stored outside the enabled check, so the shortcut notification refreshed next can
            // show the latest junk size either way.
            AYApp.getInstance().getSettings().getJunkFileSizeText().set(fileSizeString);
            AYApp.getInstance().updateShortcutNotification((ShortcutHolder) null);
        }
    }

    /**
     * Builds the click intent for the main activity and hands a NotificationInfo to
     * NotificationBuilders; every recommendation posted here uses id 28674, and callers pass the
     * button label as ticker and the button background drawable as tickerIndex.
     */
    private void showRecommendNotification(String title, String body, int icon, int recommendActionType, String ticker, int tickerIndex) {
        Intent intent = new Intent(this, AYApp.getInstance().getComponentProvider().getMainActivityClass());
        intent.setAction(NOTIFICATION_ACTION_RECOMMEND_NOTIFICATION);
        // The action type goes under the same extra key onHandleIntent reads, so the opened
        // activity receives the tapped type under that key.
        intent.putExtra(EXTRA_RECOMMEND_ACTION_TYPE, recommendActionType);
        // CLEAR_TOP with SINGLE_TOP brings an existing main activity forward and delivers the
        // intent to it instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationInfo notificationInfo = new NotificationInfo(28674, title, body, null, icon, recommendActionType, intent, ticker, tickerIndex);
        NotificationBuilders.show(notificationInfo, getApplicationContext());
    }

    /**
     * Types 0 through 4 and 1001 below each select one case in onHandleIntent.
     */
    private static final String EXTRA_RECOMMEND_ACTION_TYPE = "RECOMMEND_ACTION_TYPE";
    private static final int NOTIFICATION_RECOMMEND_ACTION_TYPE_SCAN = 0;
    private static final int NOTIFICATION_RECOMMEND_ACTION_TYPE_STORAGE_NOT_ENOUGH = 1;
    private static final int NOTIFICATION_RECOMMEND_ACTION_TYPE_CLEAN_JUNK_FILES = 2;
    private static final int NOTIFICATION_RECOMMEND_ACTION_TYPE_MEMORY = 3;
    private static final int NOTIFICATION_RECOMMEND_ACTION_TYPE_BATTERY = 4;

    private static final int NOTIFICATION_RECOMMEND_ACTION_TYPE_SERVER_SCHEDULE = 1001;

    private static final String NOTIFICATION_ACTION_RECOMMEND_NOTIFICATION = "ACTION_RECOMMEND_NOTIFICATION";

    @Override
    protected void onHandleIntent(Intent intent) {
        DebugLog.d("kwi_test", "RecommendNotificationService");

        if (intent != null) {
            // Defaults to -1 when the extra is absent, which matches no case and is not 0 in the
            // disabled branch, so such an intent does nothing.
            int recommendActionType = intent.getIntExtra(EXTRA_RECOMMEND_ACTION_TYPE, -1);
            DebugLog.d("kwi_test", "RecommendNotificationService : " + recommendActionType);
            // Both toggles must be on; otherwise only the scan type gets its bookkeeping reset in
            // the else branch.
            if (AYApp.getInstance().getSettings().getNotificationEnabled().value && AYApp.getInstance().getSettings().getRecommendNotificationEnabled().value) {
                switch (recommendActionType) {
                    case NOTIFICATION_RECOMMEND_ACTION_TYPE_SCAN: {
                        long nowTimeMillis = TimeUtils.getCurrentTimeMillis();
                        long lastScanTimeMillis = AYApp.getInstance().getSettings().getLastScanTime().value;

                        // Zero means no scan time has been stored yet; stamping the current time
                        // starts the day count, so no scan notification fires on this pass.
                        if (lastScanTimeMillis == 0) {
                            // 최초 실행시 현재 시간을 대입합니다.
                            AYApp.getInstance().getSettings().getLastScanTime().set(nowTimeMillis);
                        } else {
                            long diff = nowTimeMillis - lastScanTimeMillis;
                            // Integer division by 86,400,000 ms gives whole elapsed days; 3 days
                            // 20 hours yields 3.
                            diff /= (1000 * 60 * 60 * 24);
                            DebugLog.d("kwi_test", "handleScanRecommend : " + diff);

                            if (!AYApp.getInstance().getSettings().getScanRecommendDisabled().value) {
                                Calendar nowCalendar = Calendar.getInstance();
                                nowCalendar.setTimeInMillis(nowTimeMillis);
                                int now = nowCalendar.get(Calendar.HOUR_OF_DAY);

                                // Posts only from 14:00 onwards; earlier hours post nothing and
                                // leave the stored scan time as it is.
                                if (now >= 14) {
                                    // The day count picks the message: 14 or more days gives the
                                    // two-week type, exactly 3 keeps the three-day type, and any
                                    // other count returns, so days 0 to 2 and 4 to 13 stay silent.
                                    NotificationType pushType = NotificationType.SCAN_RECOMMEND_3DAYS;
                                    if (diff >= 14) {
                                        pushType = NotificationType.SCAN_RECOMMEND_2WEEKS;
                                    } else if (diff == 3) {
                                        // On day 3, a storage-shortage time stored after the last
                                        // scan and 1 or 2 whole days later suppresses the scan
                                        // push: scan at day 0 and shortage at day 2 gives scanDiff
                                        // 2 and returns, while a gap under one day (scanDiff 0)
                                        // still posts.
                                        long lastStorageNotEnoughTimeMillis = AYApp.getInstance().getSettings().getLastStorageNotEnoughTime().value;
                                        if (lastStorageNotEnoughTimeMillis != 0 && lastScanTimeMillis != 0 && lastStorageNotEnoughTimeMillis > lastScanTimeMillis) {
                                            long scanDiff = lastStorageNotEnoughTimeMillis - lastScanTimeMillis;

                                            scanDiff /= 1000 * 60 * 60 * 24;
                                            if (scanDiff > 0 && scanDiff < 3) {
                                                return;
                                            }
                                        }
                                    } else {
                                        return;
                                    }

                                    AYTracker.sendFirebaseEvent("N101_Push_Scan_View");

                                    AYTracker.sendFirebaseEvent("Noti_All_View");
                                    com.elbelor.sdk.ElbeLor.getInstance().trackEvent("20_Noti", "2001_View", "200101_Noti_All_View");

                                    // Posted by type through NotificationHelper, not through
                                    // showRecommendNotification.
                                    NotificationHelper.showNotification(this, pushType);
                                }
                            }
                        }
                        break;
                    }
                    case NOTIFICATION_RECOMMEND_ACTION_TYPE_STORAGE_NOT_ENOUGH: {
                        DebugLog.d("kwi_test", "handleStorageNotEnoughRecommend : start");

                        if (AYApp.getInstance().getSettings().getStorageRecommendEnabled().value) {
                            // Percent of storage in use; the experiment group is warned from 60%
                            // and everyone else from 80%.
                            int currentPercent = StorageUtils.getUsingPercent(this);
                            DebugLog.d("kwi_test", "handleStorageNotEnoughRecommend : " + currentPercent);

                            boolean isExperiment = AppStateUtil.isExperimentGroup(this);
                            int limit = isExperiment ? 60 : 80;

                            if (currentPercent >= limit) {
                                // The title receives the free share, 100 minus the used percent,
                                // so 85% used shows 15.
                                showRecommendNotification(
                                        getString(R.string.recommend_noti_storage_not_enough_title, (100 - currentPercent)),
                                        getString(R.string.recommend_noti_storage_not_enough_message),
                                        R.drawable.ic_noti_clean_full,
                                        RecommendNotificationService.NOTIFICATION_RECOMMEND_ACTION_TYPE_STORAGE_NOT_ENOUGH,
                                        getString(R.string.custom_notification_button_clean),
                                        R.drawable.notification_button_background_red_selector
                                );
                                // Firebase
                                AYTracker.sendFirebaseEvent("N104_Push_Storage_space_View");
                                AYTracker.sendFirebaseEvent("N701_Cleanup_Storage_View");


                                AYTracker.sendFirebaseEvent("Noti_All_View");
                                com.elbelor.sdk.ElbeLor.getInstance().trackEvent("20_Noti", "2001_View", "200101_Noti_All_View");
                            }
                        }
                        break;
                    }
                    case NOTIFICATION_RECOMMEND_ACTION_TYPE_CLEAN_JUNK_FILES: {
                        showFileCleanRecommend();
                        break;
                    }
                    case NOTIFICATION_RECOMMEND_ACTION_TYPE_MEMORY: {
                        DebugLog.d("kwi_test", "handleMemoryRecommend : start");
                        // Percent of memory in use; the experiment group is warned from 65% and
                        // everyone else from 85%.
                        int currentPercent = MemoryUtils.getUsedMemoryPercent(this);
                        DebugLog.d("kwi_test", "handleMemoryRecommend : " + currentPercent);

                        boolean isExperiment = AppStateUtil.isExperimentGroup(this);
                        int limit = isExperiment ? 65 : 85;

                        if (currentPercent >= limit) {
                            // The enabled check sits inside the threshold test, so the shown flag
                            // and shortcut refresh below happen whenever usage reaches the limit,
                            // even with this recommendation off.
                            if (AYApp.getInstance().getSettings().getMemoryRecommendEnabled().value) {
                                showRecommendNotification(
                                        getString(R.string.recommend_noti_memory_title),
                                        getString(R.string.recommend_noti_memory_message),
                                        R.drawable.ic_noti_memory,
                                        RecommendNotificationService.NOTIFICATION_RECOMMEND_ACTION_TYPE_MEMORY,
                                        getString(R.string.custom_notification_button_memory),
                                        R.drawable.notification_button_background_red_selector
                                );
                                // Firebase
                                AYTracker.sendFirebaseEvent("N106_Push_Memory_View");
                                AYTracker.sendFirebaseEvent("N801_Memory_View");

                                AYTracker.sendFirebaseEvent("Noti_All_View");
                                com.elbelor.sdk.ElbeLor.getInstance().trackEvent("20_Noti", "2001_View", "200101_Noti_All_View");

                            }

                            AYApp.getInstance().getSettings().getMemoryRecommendShown().set(true);
                            AYApp.getInstance().updateShortcutNotification((ShortcutHolder) null);
                        }
                        break;
                    }
                    case NOTIFICATION_RECOMMEND_ACTION_TYPE_BATTERY: {
                        DebugLog.d("kwi_test", "handleBatteryModeRecommend : start");

                        // The stored time of the last battery recommendation goes to
                        // DateUtils.hasIntervalPassed to decide whether another may be considered
                        // now.
                        long lastBatteryModeTimeMillis = AYApp.getInstance().getSettings().getLastBatteryModeRecommendTime().value;
                        long currentTimeMillis = System.currentTimeMillis();

                        if (DateUtils.hasIntervalPassed(lastBatteryModeTimeMillis, currentTimeMillis)) {
                            Calendar nowCalendar = Calendar.getInstance();
                            nowCalendar.setTimeInMillis(currentTimeMillis);
                            int now = nowCalendar.get(Calendar.HOUR_OF_DAY);

                            // 수면시간 외에만
                            boolean isShowBatteryModeRecommendNotification = (10 <= now && now < 22);

                            // The window 10 <= hour < 22 covers 10:00 to 21:59; outside it nothing
                            // is shown and the stored time is kept, so a later intent checks
                            // again.
                            if (isShowBatteryModeRecommendNotification) {
                                DebugLog.d("kwi_test", "handleBatteryModeRecommend : show");

                                // Cancels the notification with id 36865 before posting this
                                // recommendation.
                                if (AYApp.getInstance().getSettings().getBatteryModeRecommendEnabled().value) {
                                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(36865);
                                    showRecommendNotification(
                                            getString(R.string.recommend_noti_battery_mode_title),
                                            getString(R.string.recommend_noti_battery_mode_message),
                                            R.drawable.ic_noti_battery_charging,
                                            RecommendNotificationService.NOTIFICATION_RECOMMEND_ACTION_TYPE_BATTERY,
                                            getString(R.string.custom_notification_button_use),
                                            R.drawable.notification_button_background_blue_selector
                                    );
                                    // Firebase
                                    AYTracker.sendFirebaseEvent("N103_Push_Battery_charger_View");
                                    AYTracker.sendFirebaseEvent("N601_Battery_ChargeA_View");

                                    AYTracker.sendFirebaseEvent("Noti_All_View");
                                    com.elbelor.sdk.ElbeLor.getInstance().trackEvent("20_Noti", "2001_View", "200101_Noti_All_View");

                                }

                                // Recorded even when the battery recommendation is disabled, so
                                // the interval restarts after every check that reached the allowed
                                // hours.
                                AYApp.getInstance().getSettings().getLastBatteryModeRecommendTime().set(currentTimeMillis);
                            }
                        }
                        break;
                    }
                    case NOTIFICATION_RECOMMEND_ACTION_TYPE_SERVER_SCHEDULE: {
                        DebugLog.d("kwi_test", "handleServerScheduleNotification : start");

                        Calendar cal = Calendar.getInstance();
                        // Hours 9, 11 and 13 in local time map to entry types 1, 2 and 3; any
                        // other hour loads type 0.
                        int hour = cal.get(Calendar.HOUR_OF_DAY);
                        int type = 0;
                        if (hour == 9) {
                            type = 1;
                        } else if (hour == 11) {
                            type = 2;
                        } else if (hour == 13) {
                            type = 3;
                        }

                        com.dorvira.alyac.notification.schedule.ServerScheduleNotificationLoader mNotification = new com.dorvira.alyac.notification.schedule.ServerScheduleNotificationLoader(getBaseContext());
                        com.dorvira.alyac.notification.schedule.NotificationEntry entry = mNotification.load(type);
                        // A null entry means nothing was loaded for that type, and no notification
                        // is posted.
                        if (entry != null) {
                            try {
                                Intent landingIntent = new Intent(this, AYApp.getInstance().getComponentProvider().getMainActivityClass());
                                landingIntent.setAction(NotificationType.SERVER_SCHEDULE_NOTIFICATION.getAction());
                                // The entry's landing page and analytics name travel as extras on
                                // the click intent.
                                landingIntent.putExtra("LANDING_PAGE", entry.getLandingPage());
                                landingIntent.putExtra("ANALYTICS_NAME", entry.getAnalyticsName());
                                landingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                int icon = R.drawable.ic_noti;

                                NotificationParams notificationInfo = new NotificationParams();
                                notificationInfo.id = 28675;
                                notificationInfo.title = entry.getTitle();
                                notificationInfo.message = entry.getMessage();
                                notificationInfo.icon = icon;
                                // The params carry id 28675, the same id handed to
                                // postNotification along with the built Notification and the click
                                // intent.
                                Notification notification = NotificationBuilders.build(null, notificationInfo.build(), getApplicationContext());
                                NotificationHelper.postNotification(getApplicationContext(), 28675, notification, landingIntent, NotificationType.SERVER_SCHEDULE_NOTIFICATION);

                                // Analytics are sent only when the entry names an event; the event
                                // sent is that name plus _View.
                                if (entry.getAnalyticsName() != null) {
                                    AYTracker.sendFirebaseEvent(entry.getAnalyticsName() + "_View");
                                    AYTracker.sendFirebaseEvent("Noti_All_View");
                                    com.elbelor.sdk.ElbeLor.getInstance().trackEvent("20_Noti", "2001_View", "200101_Noti_All_View");

                                    DebugLog.d("kwi_test", entry.getAnalyticsName() + "_View");
                                }
                            } catch (Exception e) {
                                // Any exception while building or posting is printed and
                                // swallowed, so the intent finishes without a notification.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                // With notifications off, a scan-type intent resets the last scan time to 0, so
                // once they are back on, the first scan check only restamps the time and the day
                // count starts over; the shortcut notification is refreshed to match.
                if (recommendActionType == 0) {
                    AYApp.getInstance().getSettings().getLastScanTime().set(0L);
                    AYApp.getInstance().updateShortcutNotification((ShortcutHolder) null);
                }
            }
        }
    }

}
