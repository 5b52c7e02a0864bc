package app.ads5

import android.content.Context
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import app.ads.interstitial.AdNetwork
import app.core2.AdType
import app.core2.AppConfig as RemoteConfigManager
import app.core2.UserModeManager
import app.log.Logger2
import app.prefs.AdTimePreferences
import app.util4.NetworkUtils

class AdPolicyConfig(
    @SerializedName("rewarded_ad")
    val rewardedAdPolicy: AdPolicy,

    @SerializedName("interstitial_ad")
    val interstitialAdPolicy: AdPolicy,

    @SerializedName("coupang_ad")
    val coupangAdPolicy: AdPolicy,
) {

    data class AdPolicy(
        @SerializedName("enable")
        val enable: Boolean = false,

        @SerializedName("no_ad_duration")   // 광고 미노출 기간 (초)
        val noAdDuration: Long = -1,

        @SerializedName("ad_network_order") // 적용되는 광고 네트워크 우선 순위
        val adNetworkOrder: List<String>? = null,
    )

    /**
     * Picks which stored Coupang timestamp is checked. Each constant needs its own branch in the
     * when inside readyToShowCoupangAd.
     */
    enum class AdArea {
        Antivirus,
        ValreLixMain
    }

    enum class InterstitialAdArea {
        Antivirus,
        ValreLixMain
    }

    enum class RewardedAdArea {
        QuaneVia,
        DalteNia
    }

    companion object {

        private val fallbackAdOrder: List<AdNetwork> = listOf(AdNetwork.MAX)

        /**
         * Reparsed from remote config on every call. An empty or malformed string yields all three
         * policies disabled, with noAdDuration -1 and no network order.
         */
        fun loadAdConfig(): AdPolicyConfig {
            val rawConfig = RemoteConfigManager.fullAdPolicy

            val fallbackPolicy = AdPolicy()
            val testConfig2 = AdPolicyConfig(
                rewardedAdPolicy = fallbackPolicy,
                interstitialAdPolicy = fallbackPolicy,
                coupangAdPolicy = fallbackPolicy
            )

            return if (rawConfig.isNotEmpty()) {
                try {
                    // Only JsonSyntaxException is caught here. Other failures reach the callers,
                    // which catch Exception.
                    Gson().fromJson(rawConfig, AdPolicyConfig::class.java)
                } catch (e: JsonSyntaxException) {
                    Logger2.exception(e)
                    testConfig2
                }
            } else {
                testConfig2
            }
        }

        fun getFullAdOrder(placementId: AdvertisementPlacementId): List<AdNetwork> {
            val result = try {
                val interstitialAdPolicy = loadAdConfig().interstitialAdPolicy

                // Names that getByName cannot map are dropped, and duplicates keep their first
                // position. A null, empty or fully unmapped list falls back to MAX only.
                interstitialAdPolicy.adNetworkOrder?.let { inputNetworks ->
                    inputNetworks
                        .mapNotNull { AdNetwork.Companion.getByName(it) }
                        .distinct()
                        .ifEmpty { null }
                }
            } catch (e: Exception) {
                Logger2.exception(e)
                null
            } ?: fallbackAdOrder

            return result
        }

        fun readyToShowCoupangAd(adArea: AdArea): Boolean {
            try {
                val policy = loadAdConfig().coupangAdPolicy

                if (!policy.enable) return false

                if (!UserModeManager.INSTANCE.isEnableFeature(AdType.AdsCoupang)) return false

                val lastAdTime = when (adArea) {
                    AdArea.Antivirus -> AdTimePreferences.antivirusCoupangAdTime
                    AdArea.ValreLixMain -> AdTimePreferences.valreLixMainCoupangAdTime
                }

                // noAdDuration is in seconds. Example: a stored time of 1,000,000 ms with
                // noAdDuration 60 becomes ready after 1,060,000 ms. A stored time of -1 or less
                // never qualifies.
                return lastAdTime > -1 && lastAdTime + 1000 * policy.noAdDuration < System.currentTimeMillis()
            } catch (e: Exception) {
                Logger2.exception(e)
            }
            return false
        }

        fun readyToShowInterstitialAd(context: Context, adArea: InterstitialAdArea): Boolean {
            try {
                val policy = loadAdConfig().interstitialAdPolicy

                if (!policy.enable) return false

                if (!NetworkUtils.isNetworkAvailable(context)) return false

                if (!UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) return false

                val lastAdTime = when (adArea) {
                    InterstitialAdArea.Antivirus -> AdTimePreferences.antivirusInterstitialAdTime
                    InterstitialAdArea.ValreLixMain -> AdTimePreferences.valreLixMainInterstitialAdTime
                }

                // Same timing rule as the Coupang check: seconds are converted to milliseconds,
                // and a stored time of -1 or less blocks the ad.
                return lastAdTime > -1 && lastAdTime + 1000 * policy.noAdDuration < System.currentTimeMillis()
            } catch (e: Exception) {
                Logger2.exception(e)
            }
            return false
        }

        fun readyToShowRewardedAd(context: Context, adArea: RewardedAdArea): Boolean {
            try {
                val policy = loadAdConfig().rewardedAdPolicy

                if (!policy.enable) return false

                if (!NetworkUtils.isNetworkAvailable(context)) return false

                if (!UserModeManager.INSTANCE.isEnableFeature(AdType.AdsReward)) return false

                val lastAdTime = when (adArea) {
                    RewardedAdArea.QuaneVia -> AdTimePreferences.quaneViaRewardedAdTime
                    RewardedAdArea.DalteNia -> AdTimePreferences.dalteNiaRewardedAdTime
                }

                // Same rule for rewarded ads, read from the push story or photo meta timestamp.
                return lastAdTime > -1 && lastAdTime + 1000 * policy.noAdDuration < System.currentTimeMillis()
            } catch (e: Exception) {
                Logger2.exception(e)
            }
            return false
        }
    }
}
