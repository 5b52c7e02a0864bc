/*
 * Wraps the Firebase Remote Config singleton so the rest of the app reads server-controlled
 * settings through named properties. initialize gets the instance, applies the fetch interval from
 * AppSettings and loads the XML defaults. It must run before any other member, because the
 * lateinit field throws when read unset. updateFirebaseRemoteConfig later fetches and activates
 * new values and reports whether a fresh fetch happened. Most properties reread the active value
 * on each access, so they reflect the latest activation; four instead return function values from
 * FeatureFlagProvider.
 */
package app.core2

import app.prefs.AppSettings
import app.resources7.XmlIds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import quanevia.FeatureFlagProvider

object AppConfig {

    /**
     * Only initialize sets this, and every getter and both other methods read it. Using any of
     * them before initialize fails with UninitializedPropertyAccessException.
     */
    lateinit var mFirbaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Replaces the config settings asynchronously. Fetches made within sec seconds of the last one
     * are served from cache, so a smaller value lets updateFirebaseRemoteConfig reach the server
     * more often.
     */
    fun applyFetchIntervalSeconds(sec: Long) {
        mFirbaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(sec)
                .build())
    }

    fun initialize() {
        mFirbaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        applyFetchIntervalSeconds(AppSettings.remoteConfigFetchIntervalSeconds)
        // Defaults load asynchronously. Until they apply, getters fall back to the library's
        // static defaults: an empty string, 0 or false.
        mFirbaseRemoteConfig.setDefaultsAsync(XmlIds.remote_config)
    }

    /**
     * Passes true to the callback only if the task succeeded and the last fetch time moved. A time
     * of 1000 before and 5000 after gives true, while an unchanged 1000 gives false even on
     * success. With a null callback the fetch still runs but reports nothing.
     */
    fun updateFirebaseRemoteConfig(callback: ((Boolean) -> Unit)? = null) {
        // Fetch time before the update, compared once the fetch completes
        val fetchTimeMillis = mFirbaseRemoteConfig.info.fetchTimeMillis
        mFirbaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                callback?.invoke(
                    it.isSuccessful && mFirbaseRemoteConfig.info.fetchTimeMillis != fetchTimeMillis)
            }
    }

    val forceUpdate: String get() =
        mFirbaseRemoteConfig.getString("force_update")
    val remoteUpdateInterval get() =
        mFirbaseRemoteConfig.getLong("remote_update_interval")
    /**
     * Unlike the getters around it, this returns a function from FeatureFlagProvider, calling it
     * anew on each access instead of reading mFirbaseRemoteConfig.
     */
    val eulaRevision: () -> Any? get() =
        FeatureFlagProvider(2)
    val showExactAlarmPermissionDays: () -> Any? get() =
        FeatureFlagProvider(1)
    val fullAdPolicy: String get() =
        mFirbaseRemoteConfig.getString("full_ad_policy")
    val showPostNotiPermissionDays: () -> Any? get() =
        FeatureFlagProvider(4)

    val promotedIssueNotice: String get() =
        mFirbaseRemoteConfig.getString("promoted_issue_notice")
    val promotedIssueNoticeDetail: String get() =
        mFirbaseRemoteConfig.getString("promoted_issue_notice_detail")
    val specificPausedScreenForLanding: String get() =
        mFirbaseRemoteConfig.getString("specific_paused_screen_for_landing")

    val intervalShowFullAd: () -> Any? get() =
        FeatureFlagProvider(3)

    val coupangMemory get() =
        mFirbaseRemoteConfig.getBoolean("coupang_memory")
    val coupangAntiScan get() =
        mFirbaseRemoteConfig.getBoolean("coupang_antiscan")

    val valreLixPolicy: String get() =
        mFirbaseRemoteConfig.getString("memory_saver_policy")

    val quaneViaExcludeApp: String get() =
        mFirbaseRemoteConfig.getString("push_story_exclude_app")
    val quaneViaReceiveNotiPolicy: String get() =
        mFirbaseRemoteConfig.getString("push_story_receive_noti_policy")
    val quaneViaFullAdPolicy: String get() =
        mFirbaseRemoteConfig.getString("push_story_fullad_policy")
    val pushPolicy: String get() = mFirbaseRemoteConfig.getString("push_policy")

    val splashDuration get() = mFirbaseRemoteConfig.getLong("splash_duration")
    val splashImages: String get() = mFirbaseRemoteConfig.getString("splash_images")

    val benefitSubTabDefault: String get() = mFirbaseRemoteConfig.getString("benefit_subtab_default")
    val newsBannerItems: String get() =  mFirbaseRemoteConfig.getString("news_banner_items")
    val eventuCoupangAds: String get() =  mFirbaseRemoteConfig.getString("eventu_coupang_ads")
    val statisticsPolicy: String get() = mFirbaseRemoteConfig.getString("statistics_policy")
    val informationNotiConsent: String get() = mFirbaseRemoteConfig.getString("information_noti_consent")
    val eventBannerItems: String get() =  mFirbaseRemoteConfig.getString("event_banner_items")
    /**
     * The Long is narrowed with toInt, so values outside the Int range wrap: 4294967297 becomes 1.
     */
    val statisticsAppInfoPeriod get() = mFirbaseRemoteConfig.getLong("statistics_app_info_period").toInt()

    val inAppPurchasePolicy: String get() = mFirbaseRemoteConfig.getString("inapp_purchase_policy")
    val draleNoPackageWhiteList: String get() = mFirbaseRemoteConfig.getString("fishing_app_package_white_list")
    val draleNoSourceWhiteList: String get() = mFirbaseRemoteConfig.getString("fishing_app_source_white_list")
    val draleNoGroupWhiteList: String get() = mFirbaseRemoteConfig.getString("fishing_app_group_white_list")
    val bottomSheetInAppMessage: String get() = mFirbaseRemoteConfig.getString("bottom_sheet_in_app_message")
    val advertisementPolicy: String get() = mFirbaseRemoteConfig.getString("advertisement_policy")
    val homeTabRecommendedNew: String get() = mFirbaseRemoteConfig.getString("home_tab_recommended_new")
    val homeReward: String get() = mFirbaseRemoteConfig.getString("home_reward")

    val dorriVanAllowDomain: String get() = mFirbaseRemoteConfig.getString("data_universe_allow_domain")
    val fishingShareInterval get() = mFirbaseRemoteConfig.getLong("fishing_app_share_interval").toInt()
    val draleNoPermissionList: String get() = mFirbaseRemoteConfig.getString("fishing_app_permission_list")
    val draleNoTargetEngineList: String get() = mFirbaseRemoteConfig.getString("fishing_app_target_engine_list")
    val draleNoEngineList: String get() = mFirbaseRemoteConfig.getString("fishing_app_engine_list")
    val draleNoServiceEngineList: String get() = mFirbaseRemoteConfig.getString("fishing_app_service_engine_list")

    val draleNoEventOnOff get() = mFirbaseRemoteConfig.getBoolean("fishing_app_event_on_off")
    /**
     * The same toInt narrowing applies here and in fishingShareInterval.
     */
    val draleNoEventInterval get() = mFirbaseRemoteConfig.getLong("fishing_app_event_interval").toInt()
}
