/*
 * Reports a snapshot of the user's settings and the device's notification state as analytics
 * events, at most once a day. send() checks and stamps the stored last-send time, then calls
 * sendFirebaseEvent, which builds one SettingsTabAction and calls sendFirebaseWithParam once for
 * each reported setting. Each call wraps a name such as "Set_CloudScan_ON" in a SendAnalytics
 * Event and starts the action, whose getParameter puts that name into a Bundle under "Name".
 * Boolean settings become a base name plus "_ON" or "_OFF" through toOnOffSuffix, and enum-like
 * settings pick one fixed name for each case.
 */
package analytics

import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.actions.ActionItem
import app.admin.DevicePolicyUtils
import app.channels.ChannelFinder
import app.event.EventType
import app.event.ParamKey
import app.imagecompare4.ImageComparisonManager
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.ScanPeriod
import app.log.Logger2
import app.notification.channel.ItemCategory
import app.prefs.AppLockerPreferences
import app.prefs.AppSettings
import app.prefs.CommonPreferences
import app.prefs.ConnectionSettings
import app.prefs.QuaneViaPref
import app.prefs.ScanPreferences
import app.prefs.SendTimePref
import app.prefs.SelvezaPref
import app.capture.FloatingSettings
import app.util4.VersionChecks
import app.util4.WifiUtils
import com.dorvira.alyac.event.Event
import statistics.Sendable
import java.util.concurrent.TimeUnit

/**
 * mContext is only used to reach the notification and device policy system services and the
 * package name.
 */
class SettingsStatsReporter(context: Context) : Sendable {
    var mContext: Context = context

    /**
     * toDays truncates, so a full 24 hours must pass: 23h59m since the last send gives 0 and
     * returns. A last-send time in the future gives a negative count, which also returns until the
     * clock passes it.
     */
    override fun send() {
        // Report at most once a day.
        if (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - SendTimePref.lastSendTime) < 1) {
            return
        }
        // The time is stamped before sending, so if sendFirebaseEvent throws, the next attempt
        // still waits a day.
        SendTimePref.lastSendTime = System.currentTimeMillis()
        sendFirebaseEvent()
    }

    /**
     * Every call sends a separate event, in the order written below, and nothing is batched or
     * deduplicated.
     */
    fun sendFirebaseEvent() {
        val settingsTabAction = SettingsTabAction()
        val commonPreferences = CommonPreferences
        settingsTabAction.sendFirebaseWithParam("Set_MaliciousAppFile_Push".plus(commonPreferences.packInstallInfo.toOnOffSuffix()))
        // App-install push counts as ON only when packInstallInfo and packageInstallNotify are
        // both true; with packInstallInfo off it is always reported _OFF.
        if (commonPreferences.packInstallInfo) {
            settingsTabAction.sendFirebaseWithParam("Set_AppInstall_Push".plus(commonPreferences.packageInstallNotify.toOnOffSuffix()))
        } else {
            settingsTabAction.sendFirebaseWithParam("Set_AppInstall_Push".plus(false.toOnOffSuffix()))
        }
        val selvezaPref = SelvezaPref
        if (selvezaPref.useDetectSelvezaAlarm) {
            // Level value 0 maps to the All name, and any other value maps to the Danger name.
            if (selvezaPref.detectSelvezaLevelValue == 0) {
                settingsTabAction.sendFirebaseWithParam("Set_Sm_Push_ON_All")
            } else {
                settingsTabAction.sendFirebaseWithParam("Set_Sm_Danger_Push_ON")
            }
        } else {
            settingsTabAction.sendFirebaseWithParam("Set_Sm_Push_OFF")
        }
        settingsTabAction.sendFirebaseWithParam("Set_SmAnalysis_Push".plus(selvezaPref.useAnalysisResultSelvezaAlarm.toOnOffSuffix()))
        val connectionSettings = ConnectionSettings
        if (connectionSettings.notifyConnection) {
            // Only a level equal to LOW's value counts as Danger; every other level is reported as
            // All.
            if (connectionSettings.notifyConnectionSecurityLevel == WifiUtils.SecurityLevel.LOW.value) {
                settingsTabAction.sendFirebaseWithParam("Set_Wifi_Danger_Push_ON")
            } else {
                settingsTabAction.sendFirebaseWithParam("Set_Wifi_All_Push_ON")
            }
        } else {
            settingsTabAction.sendFirebaseWithParam("Set_Wifi_Push_OFF")
        }
        settingsTabAction.sendFirebaseWithParam("Set_CloudScan".plus(commonPreferences.useBitCloud.toOnOffSuffix()))
        // The flag is inverted: NetworkDataUsed is ON when useBitCloudWifiOnly is false.
        settingsTabAction.sendFirebaseWithParam("Set_NetworkDataUsed".plus((!commonPreferences.useBitCloudWifiOnly).toOnOffSuffix()))
        val scanPreferences = ScanPreferences
        settingsTabAction.sendFirebaseWithParam("Set_ExternalSDCardScan".plus(scanPreferences.scanFileSDCard.toOnOffSuffix()))
        if (scanPreferences.searchFile) {
            // Extension value 0 means all files; any other value is reported as installation files
            // only.
            if (scanPreferences.scanFileExtensionValue == 0) {
                settingsTabAction.sendFirebaseWithParam("Set_ScanItems_AllFile")
            } else {
                settingsTabAction.sendFirebaseWithParam("Set_ScanItems_InstallationFile")
            }
        } else {
            settingsTabAction.sendFirebaseWithParam("Set_ScanItems_NoFile")
        }
        settingsTabAction.sendFirebaseWithParam("Set_ScanReservation".plus(commonPreferences.reserveScan.toOnOffSuffix()))
        settingsTabAction.sendFirebaseWithParam("Set_DBAutoUpdate".plus(commonPreferences.p_dbAutoUpdate.toOnOffSuffix()))
        val appLockerPreferences = AppLockerPreferences
        if (appLockerPreferences.appLockerEnable) {
            if (appLockerPreferences.unlockUntilScreenOff) {
                settingsTabAction.sendFirebaseWithParam("Set_AppLock_ON_ScreenFade")
            } else {
                settingsTabAction.sendFirebaseWithParam("Set_AppLock_ON_AlwaysLock")
            }
            // lockerType 1 is reported as password and 2 as pattern; any other value sends no
            // lock-type event.
            if (appLockerPreferences.lockerType == 1) {
                settingsTabAction.sendFirebaseWithParam("Set_AppLock_Pwd_Used")
            } else if (appLockerPreferences.lockerType == 2) {
                settingsTabAction.sendFirebaseWithParam("Set_AppLock_Pattern_Used")
            }
            settingsTabAction.sendFirebaseWithParam("Set_AppLock_Fingerprint".plus(appLockerPreferences.appLockerUseFingerprint.toOnOffSuffix()))
            settingsTabAction.sendFirebaseWithParam("Set_AppLock_NewInstall".plus(appLockerPreferences.appLockerRecommendNewInstalledApp.toOnOffSuffix()))
        } else {
            settingsTabAction.sendFirebaseWithParam("Set_AppLock_OFF")
        }
        // The locked-app count is reported even when the app lock is off. It counts
        // comma-separated parts: "a,b,c" gives 3 (1to10), and eleven entries give 11plus. A
        // trailing comma adds an empty part, so "a," counts as 2.
        val targetList = appLockerPreferences.appLockerTargetList
        if (targetList == null || TextUtils.isEmpty(targetList)) {
            settingsTabAction.sendFirebaseWithParam("Set_AppLock_Number_0")
        } else {
            val length = targetList.split(",").toTypedArray().size
            if (1 <= length && length < 11) {
                settingsTabAction.sendFirebaseWithParam("Set_AppLock_Number_1to10")
            } else {
                settingsTabAction.sendFirebaseWithParam("Set_AppLock_Number_11plus")
            }
        }
        val imageComparisonPreferences = ImageComparisonPreferences
        val valueOf =
            ScanPeriod.valueOf(imageComparisonPreferences.imageComparisonPeriod)
        // A period that matches none of these five values sends no search-period event.
        if (valueOf == ScanPeriod.SEVEN_DAYS) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_SearchPeriod_7Days")
        } else if (valueOf == ScanPeriod.THIRTY_DAYS) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_SearchPeriod_1Month")
        } else if (valueOf == ScanPeriod.SIX_MONTHS) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_SearchPeriod_6Months")
        } else if (valueOf == ScanPeriod.ONE_YEARS) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_SearchPeriod_1Year")
        } else if (valueOf == ScanPeriod.ALL) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_SearchPeriod_All")
        }
        val valueOfLevel =
            ImageComparisonManager.ThresholdLevel.findValue(imageComparisonPreferences.imageComparisonThreshold)
        // A threshold level other than these three sends no accuracy event.
        if (valueOfLevel == ImageComparisonManager.ThresholdLevel.LOW) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_Accuracy_Low")
        } else if (valueOfLevel == ImageComparisonManager.ThresholdLevel.MEDIUM) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_Accuracy_Default")
        } else if (valueOfLevel == ImageComparisonManager.ThresholdLevel.HIGH) {
            settingsTabAction.sendFirebaseWithParam("Set_Pc_Accuracy_High")
        }
        // Any exception in this block, including a missing QuickLaunchBar channel whose importance
        // cannot be read, is reported as Set_QuickBar_OFF.
        try {
            val isNotificationPermissionEnabled: Boolean = if (VersionChecks.isOverO()) {
                val notificationManager = mContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                // On O and later the quick bar counts as on only if app notifications are enabled
                // and this channel's importance is not NONE.
                val channel = notificationManager.getNotificationChannel(ItemCategory.QuickLaunchBar.id)
                val isNotificationChannelEnabled =
                    channel.importance != NotificationManager.IMPORTANCE_NONE
                NotificationManagerCompat.from(
                    mContext
                ).areNotificationsEnabled() && isNotificationChannelEnabled
            } else {
                // Below O there are no channels, so the shortcutsNotification preference stands in
                // for the channel check.
                NotificationManagerCompat.from(mContext)
                    .areNotificationsEnabled() && commonPreferences.shortcutsNotification
            }
            settingsTabAction.sendFirebaseWithParam("Set_QuickBar".plus(isNotificationPermissionEnabled.toOnOffSuffix()))
        } catch (e: Exception) {
            settingsTabAction.sendFirebaseWithParam("Set_QuickBar".plus(false.toOnOffSuffix()))
        }
        settingsTabAction.sendFirebaseWithParam("Set_FlashlightVibration".plus(CommonPreferences.shortcutsNotificationFlashVibrate.toOnOffSuffix()))
        val floatingSettings = FloatingSettings
        settingsTabAction.sendFirebaseWithParam("Set_CapturePopup".plus(floatingSettings.captureThenPopup.toOnOffSuffix()))
        settingsTabAction.sendFirebaseWithParam("Set_CaptureFloating".plus(floatingSettings.floatingAlwaysShowing.toOnOffSuffix()))
        // Each ";"-separated token sends at most one include event. Unknown tokens are ignored, a
        // repeated token sends its event again, and an empty setting yields one empty token that
        // matches nothing.
        val statsQuickList =
            AppSettings.statisticsQuickMenuList.split(";")
        for (value in statsQuickList) {
            when (value) {
                "ShowWifiPage" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Wifi")
                "ShowQShingPage" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Qr")
                "ToggleFlashLight" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Flashlight")
                "CaptureScreenshot" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Capture")
                "ShowAntiVirusScanProgressPage" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Scan")
                "ShowStorageInfoPage" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Sc")
                "ShowFileCleaningProgressPage" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Qc")
                "ShowImageComparisonContainerPage" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_Pc")
                "ShowAppManagementPage" -> settingsTabAction.sendFirebaseWithParam("Set_QuickBar_Include_AppManage")
            }
        }
        // This is the app-wide notification switch, independent of any single channel.
        settingsTabAction.sendFirebaseWithParam(
            "Set_AllNotification".plus(
                NotificationManagerCompat.from(
                    mContext
                ).areNotificationsEnabled().toOnOffSuffix()
            )
        )
        // The flag defaults to ON. It turns OFF only on O and later when the manager is available,
        // ChannelFinder finds a channel, and that channel's importance is NONE.
        var promotedIssueChannel = true
        if (VersionChecks.isOverO()) {
            val systemService = mContext.getSystemService(Context.NOTIFICATION_SERVICE)
            val notificationManager = systemService as? NotificationManager
            if (notificationManager != null) {
                val channel = ChannelFinder.findChannel(notificationManager)
                if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    promotedIssueChannel = false
                }
            }
        }
        settingsTabAction.sendFirebaseWithParam(
            "Set_PromotedIssue_Channel".plus(promotedIssueChannel.toOnOffSuffix())
        )
        settingsTabAction.sendFirebaseWithParam(
            "Set_LowStorage_Push".plus(
                commonPreferences.showRecommendStorageNotEnough.toOnOffSuffix()
            )
        )
        settingsTabAction.sendFirebaseWithParam("Set_Update_Push".plus(commonPreferences.NewPackageNotiy.toOnOffSuffix()))
        settingsTabAction.sendFirebaseWithParam("Set_NewFeature_Push".plus(AppSettings.marketingNotice.toOnOffSuffix()))
        settingsTabAction.sendFirebaseWithParam("Set_PromotedIssue_Notice".plus(AppSettings.promotedIssueNotice.toOnOffSuffix()))
        settingsTabAction.sendFirebaseWithParam("Set_Promotion_Push".plus(AppSettings.informationNoticeConsent.toOnOffSuffix()))
        settingsTabAction.sendFirebaseWithParam("Set_DataNetworkUsage".plus(commonPreferences.use3g.toOnOffSuffix()))
        // If the device-admin check throws, the exception is logged and the setting is reported as
        // _OFF.
        try {
            settingsTabAction.sendFirebaseWithParam(
                "Set_DeviceAdministrator".plus(
                    DevicePolicyUtils.isDeviceAdmin(
                        mContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager, mContext.packageName
                    ).toOnOffSuffix()
                )
            )
        } catch (e: Exception) {
            settingsTabAction.sendFirebaseWithParam("Set_DeviceAdministrator".plus(false.toOnOffSuffix()))
            Logger2.exception(e)
        }
        val quaneViaPref = QuaneViaPref
        settingsTabAction.sendFirebaseWithParam("Set_Notification".plus(quaneViaPref.quaneViaEnable.toOnOffSuffix()))
        // The value is appended as its string form with no ON/OFF suffix, e.g. 30 gives
        // "Set_Notification_Delete_30".
        settingsTabAction.sendFirebaseWithParam(
            "Set_Notification_Delete_" + quaneViaPref.autoDeleteDays
        )
    }

    /**
     * Inner class, so each instance belongs to the reporter that created it; the annotation's
     * label is "Setting_Tab".
     */
    @FirebaseEvent(label = "Setting_Tab")
    inner class SettingsTabAction : ActionItem() {
        /**
         * Returns a Bundle only when the event carries a non-null AnalyticsName; otherwise it
         * returns null.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            if (event.params.containsKey(ParamKey.AnalyticsName) && event.params.getString(ParamKey.AnalyticsName) != null) {
                val bundle = Bundle()
                bundle.putString("Name", event.params.getString(ParamKey.AnalyticsName))
                return bundle
            }
            return null
        }

        /**
         * A new Event is built for each name, so calls share no parameters.
         */
        internal fun sendFirebaseWithParam(analyticsName: String) {
            val event = Event(EventType.SendAnalytics)
            event.params[ParamKey.AnalyticsName] = analyticsName
            startAction(event)
        }
    }

    companion object {
        /**
         * Maps true to "_ON" and false to "_OFF" for appending to a base event name.
         */
        private fun Boolean.toOnOffSuffix() = if (this) "_ON" else "_OFF"
    }
}
