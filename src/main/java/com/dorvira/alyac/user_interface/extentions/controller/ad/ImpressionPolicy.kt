/*
 * Holds an ad impression policy that Gson fills from JSON, with the keys given by @SerializedName:
 * string lists for each ad format plus a list of native ad types.
 */
package com.dorvira.alyac.user_interface.extentions.controller.ad

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.nativeAd.NativeAdType
import com.google.gson.annotations.SerializedName

data class ImpressionPolicy(
    @SerializedName("native_ad")
    val nativeAdPolicy: List<String>,
    @SerializedName("native_ad_type")
    val nativeAdType: List<AdType>,
    @SerializedName("display_ad")
    val displayAdPolicy: List<String>,
    @SerializedName("banner_ad")
    val bannerAdPolicy: List<String>,
    @SerializedName("reward_popup_native_ad")
    val rewardPopupNativeAdPolicy: List<String>,
) {
    /**
     * One entry of native_ad_type, pairing a placement ID with a native ad type.
     */
    data class AdType(
        @SerializedName("id")
        val id: AdvertisementPlacementId,
        @SerializedName("type")
        val type: NativeAdType,
    )
}
