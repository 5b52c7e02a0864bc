/*
 * Gson model of a response envelope carrying a success flag and a list of banners.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespPhishingBanners(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: List<PhishingBanner>
) {
    /**
     * Each banner has a type, title, content text and a list of tag strings; an empty tags array
     * decodes to an empty list.
     */
    class PhishingBanner(
        @SerializedName("bannerType") val bannerType: String,
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String,
        @SerializedName("tags") val tags: List<String>
    )
}
