package com.dorvira.alyac.advertisement.v2.nativeAd

import ads.policy.AdPolicyProvider
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId

/**
 * Which parts a native ad shows for a placement. The ad policy picks the type per placement.
 */
enum class NativeAdType(private val elements: Set<Element>) {
    Default(setOf(Element.Icon, Element.Title, Element.Text, Element.Button, Element.Image)),
    Simple(setOf(Element.Icon, Element.Title, Element.Text, Element.Button)),
    RewardPopup(setOf(Element.Icon, Element.Title, Element.Text, Element.Button, Element.Image));

    enum class Element { Icon, Title, Text, Button, Image }

    enum class ViewType(val element: Element) { Image(Element.Image) }

    fun isContain(element: Element): Boolean = element in elements

    fun isContain(viewType: ViewType): Boolean = isContain(viewType.element)

    companion object {
        fun getType(placementId: AdvertisementPlacementId): NativeAdType =
            AdPolicyProvider.Companion.getAdPolicy().getNativeAdTypeByPolicy(placementId)
    }
}
