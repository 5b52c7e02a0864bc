package com.dorvira.alyac.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.readiness.ReadinessChecker;

/**
 * The settings of the older screens and engines, one stored item each, kept in their own
 * preference file. Each item holds its current value in {@code value}; set and setValue store it.
 */
public class SettingsDatabase {
    public static final String PREFERENCE_NAME = "AY_SETTINGS";

    private static SettingsDatabase instance;

    private final SharedPreferences preferences;

    public static synchronized SettingsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsDatabase(context);
        }
        return instance;
    }

    public SettingsDatabase(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        instance = this;
    }

    /** One stored setting. */
    public static class Item<T> {
        public final String key;
        public T value;
        private final SharedPreferences preferences;

        @SuppressWarnings("unchecked")
        Item(SharedPreferences preferences, String key, T defaultValue) {
            this.preferences = preferences;
            this.key = key;
            Object stored = preferences.getAll().get(key);
            this.value = stored != null && defaultValue != null && defaultValue.getClass().isInstance(stored)
                    ? (T) stored : defaultValue;
        }

        public void set(T newValue) {
            value = newValue;
            SharedPreferences.Editor editor = preferences.edit();
            if (newValue instanceof Boolean) {
                editor.putBoolean(key, (Boolean) newValue);
            } else if (newValue instanceof Integer) {
                editor.putInt(key, (Integer) newValue);
            } else if (newValue instanceof Long) {
                editor.putLong(key, (Long) newValue);
            } else if (newValue == null) {
                editor.remove(key);
            } else {
                editor.putString(key, newValue.toString());
            }
            editor.apply();
        }

        public void setValue(T newValue) {
            set(newValue);
        }
    }

    /** A switch of a feature. */
    public static class Switch {
        public boolean enabled;
        private final Item<Boolean> item;

        Switch(Item<Boolean> item) {
            this.item = item;
            this.enabled = item.value;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            item.set(enabled);
        }
    }

    /** The account of the user with the server. */
    public static class Account {
        public String userToken;

        Account(String userToken) {
            this.userToken = userToken;
        }
    }

    private Item<Boolean> bool(String key, boolean defaultValue) {
        return new Item<>(preferences, key, defaultValue);
    }

    private Item<Long> time(String key) {
        return new Item<>(preferences, key, -1L);
    }

    private Item<Integer> integer(String key, int defaultValue) {
        return new Item<>(preferences, key, defaultValue);
    }

    private Item<String> text(String key) {
        return new Item<>(preferences, key, "");
    }

    public Account getAccount() {
        return new Account(preferences.getString("userToken", ""));
    }

    // ---- scans
    public Item<Boolean> getScanRunning() { return bool("scanRunning", false); }
    public Item<Boolean> getScanning() { return getScanRunning(); }
    public Item<Boolean> getScanningState() { return getScanRunning(); }
    public Item<Boolean> isScanning() { return getScanRunning(); }
    public Item<Long> getLastScanTime() { return time("lastScanTime"); }
    public Item<Long> getQuickScanDate() { return time("quickScanDate"); }
    public Switch getScanSetting() { return new Switch(bool("scanSetting", true)); }
    public Item<Boolean> getScanRecommendDisabled() { return bool("scanRecommendDisabled", false); }
    public Item<Boolean> getScanRecommendedMuted() { return bool("scanRecommendedMuted", false); }
    public Item<Boolean> getScanRecommendedNotification() { return bool("scanRecommendedNotification", true); }
    public Item<Integer> getUnresolvedThreatCount() { return integer("unresolvedThreatCount", 0); }
    public Item<Boolean> getSpectorSetting() { return bool("spectorSetting", true); }
    public Item<Boolean> realtimeAppDetectionEnabled() { return bool("realtimeAppDetectionEnabled", true); }
    public Item<Boolean> installNotify() { return bool("installNotify", true); }
    public Item<Long> lastInstallNotifyTime() { return time("lastInstallNotifyTime"); }
    public Item<String> lastInstalledPackage() { return text("lastInstalledPackage"); }
    public Item<Long> firstCheckTime() { return time("firstCheckTime"); }

    // ---- database updates
    public Item<Boolean> autoDbUpdate() { return bool("autoDbUpdate", true); }
    public Item<Boolean> autoUpdateEnabled() { return bool("autoUpdateEnabled", true); }
    public Item<Long> lastUpdateTime() { return time("lastUpdateTime"); }
    public Item<Long> lastCheckTime() { return time("lastCheckTime"); }
    public Item<Long> getUpdateCheckTime() { return time("updateCheckTime"); }
    public Item<String> getPrimaryDbInfo() { return text("primaryDbInfo"); }
    public Item<String> getSecondaryDbInfo() { return text("secondaryDbInfo"); }
    public Item<String> getDbUpdateDate() { return text("dbUpdateDate"); }
    public Item<Boolean> getDbUpdateNotice() { return bool("dbUpdateNotice", true); }

    // ---- notices and notifications
    public Item<Boolean> getNotificationEnabled() { return bool("notificationEnabled", true); }
    /** Whether the app keeps its ongoing notification in the status bar. */
    public Item<Boolean> getOngoingNotificationSetting() { return bool("ongoingNotificationSetting", false); }
    /** How an applied battery mode is shown: 0 not at all, 1 by a toast, 2 by an ongoing notification. */
    public Item<Integer> getBatteryModeNotificationSetting() { return integer("batteryModeNotificationSetting", 0); }
    public Item<Boolean> getRecommendNotificationEnabled() { return bool("recommendNotificationEnabled", true); }
    public Item<Boolean> getShowPushMessage() { return bool("showPushMessage", true); }
    public Item<Boolean> getNotifyNotice() { return bool("notifyNotice", true); }
    public Item<Boolean> getEventNotice() { return bool("eventNotice", true); }
    public Item<Boolean> getCommunitySetting() { return bool("communitySetting", false); }
    public Item<Boolean> getDeepLinkSetting() { return bool("deepLinkSetting", true); }
    public Item<Boolean> getDoNotShowAgainVisible() { return bool("doNotShowAgainVisible", true); }
    public Item<Long> getShowAdsTime() { return time("showAdsTime"); }
    public Item<Long> getCurrentTime() { return time("currentTime"); }

    // ---- recommendations
    public Item<Boolean> getMemoryRecommendEnabled() { return bool("memoryRecommendEnabled", true); }
    public Item<Boolean> getMemoryRecommendShown() { return bool("memoryRecommendShown", false); }
    public Item<Boolean> getFileCleanRecommendEnabled() { return bool("fileCleanRecommendEnabled", true); }
    public Item<Boolean> getStorageRecommendEnabled() { return bool("storageRecommendEnabled", true); }
    public Item<Long> getLastStorageNotEnoughTime() { return time("lastStorageNotEnoughTime"); }
    public Item<Boolean> getBatteryModeRecommendEnabled() { return bool("batteryModeRecommendEnabled", true); }
    public Item<Long> getLastBatteryModeRecommendTime() { return time("lastBatteryModeRecommendTime"); }
    public Item<String> getJunkFileSizeText() { return text("junkFileSizeText"); }
    public Item<String> getSecuredStorageSize() { return text("securedStorageSize"); }
    public Item<Boolean> getWidgetCleanPending() { return bool("widgetCleanPending", false); }

    // ---- spam and messages
    public Item<Boolean> getSpamBlockNewFlag() { return bool("spamBlockNewFlag", false); }
    public Item<Boolean> getBlockUnknownCallEnabled() { return bool("blockUnknownCallEnabled", false); }
    public Item<Boolean> getCallBlockSetting() { return bool("callBlockSetting", false); }
    public Item<Boolean> getSmsBlockSetting() { return bool("smsBlockSetting", false); }
    public Item<Boolean> getSelvezaAgreement() { return bool("selvezaAgreement", false); }
    public Item<Boolean> getSelvezaMmsScan() { return bool("selvezaMmsScan", true); }
    public Item<Boolean> getSelvezaDangerAlarm() { return bool("selvezaDangerAlarm", true); }
    public Item<Boolean> getSelvezaSuspiciousAlarm() { return bool("selvezaSuspiciousAlarm", true); }
    public Item<Boolean> getSelvezaNewItem() { return bool("selvezaNewItem", false); }

    // ---- network
    public Item<Boolean> netSecurityEnabled() { return bool("netSecurityEnabled", true); }
    public Item<Boolean> wifiNotifyHigh() { return bool("wifiNotifyHigh", true); }
    public Item<Boolean> wifiNotifyMedium() { return bool("wifiNotifyMedium", true); }
    public Item<Boolean> wifiNotifyLow() { return bool("wifiNotifyLow", false); }

    // ---- scheduled tasks
    public Item<Boolean> scheduledTasksEnabled() { return bool("scheduledTasksEnabled", true); }
    public Item<Boolean> autoCacheClean() { return bool("autoCacheClean", false); }
    public Item<Integer> autoCacheCleanDay() { return integer("autoCacheCleanDay", 0); }
    public Item<Integer> autoCacheCleanTime() { return integer("autoCacheCleanTime", 3); }

    // ---- first run and visits
    /** The app's first start is finished (terms agreed, first-run process done), as ReadinessChecker tells it. */
    public Item<Boolean> getInitialSetupDone() { return bool("initialSetupDone", ReadinessChecker.readyToUse()); }
    public Item<Boolean> getSetupCompleted() { return getInitialSetupDone(); }
    public Item<Boolean> getTermsAgreement() { return bool("termsAgreement", false); }
    public Item<Long> getLastVisitDate() { return time("lastVisitDate"); }
    public Item<Boolean> getSafeCareMainFlag() { return bool("safeCareMainFlag", true); }
}
