package com.dorvira.alyac.user_interface.extentions.controller.ad

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.nativeAd.NativeAdType
import o80.c_2

/**
 * Being a data class, two policies are equal only when all five lists match element by element.
 */
data class ImpressionPolicy(
    @c_2("native_ad")
    val nativeAdPolicy: List<String>,
    @c_2("native_ad_type")
    val nativeAdType: List<AdType>,
    @c_2("display_ad")
    val displayAdPolicy: List<String>,
    @c_2("banner_ad")
    val bannerAdPolicy: List<String>,
    @c_2("reward_popup_native_ad")
    val rewardPopupNativeAdPolicy: List<String>,
) {
    data class AdType(
        @c_2("id")
        val id: AdvertisementPlacementId,
        @c_2("type")
        val type: NativeAdType,
    )
}
