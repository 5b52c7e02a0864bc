package com.dorvira.alyac

import app.core2.AppConfig

/**
 * Reward settings from the remote config.
 */
object RewardConfig {

    /**
     * The day's ALYac counts at which the reward popup ad is shown, from the remote config value
     * "reward_popup_ad_impression_target_counts" (numbers separated by commas, e.g. "3,5"); entries
     * that are no number are skipped, and an empty value gives no target.
     */
    @JvmStatic
    fun rewardPopupAdImpressionTargetCounts(): List<Int> =
            AppConfig.mFirbaseRemoteConfig.getString("reward_popup_ad_impression_target_counts")
                    .split(',')
                    .mapNotNull { it.trim().toIntOrNull() }
}
