package com.elnolin.dexopsagent.advertisement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response of the ads info request.
 */
@Serializable
data class AdsInfoResponse(
    val status: Boolean? = false,
    @SerialName("moaId")
    val userId: String? = null,
    @SerialName("moaIdT")
    val userIdType: String? = null,
    @SerialName("moaIdType")
    val userIdIssueType: String? = null,
    val message: String? = null,
    @SerialName("ads_info")
    val adsInfo: ResponseAdInfoDTO? = null,
) {
    /**
     * Request id and the ads returned for it.
     */
    @Serializable
    data class ResponseAdInfoDTO(
        @SerialName("request_id")
        val requestId: String? = null,
        val ads: List<ResponseAdDTO>? = null,
    ) {
        /**
         * A single ad with its slot, link and template data.
         */
        @Serializable
        data class ResponseAdDTO(
            @SerialName("ads_no")
            val adsNo: Int? = null,
            @SerialName("cmp_no")
            val cmpNo: Int? = null,
            @SerialName("group_no")
            val groupNo: Int? = null,
            @SerialName("cta_no_list")
            val ctaNoList: List<Int>? = null,
            @SerialName("slot_width")
            val slotWidth: Int? = null,
            @SerialName("slot_height")
            val slotHeight: Int? = null,
            @SerialName("backfill_color")
            val backfillColor: String? = null,
            @SerialName("background_color")
            val backgroundColor: String? = null,
            @SerialName("view_type")
            val viewType: Int? = null,
            @SerialName("click_url")
            val clickUrl: String? = null,
            @SerialName("ads_click_type")
            val adsClickType: Int? = null,
            @SerialName("aos_app_scheme")
            val aosAppSchemeUrl: String? = null,
            @SerialName("ios_app_scheme")
            val iosAppSchemeUrl: String? = null,
            @SerialName("fallback_url")
            val fallbackUrl: String? = null,
            @SerialName("info_url")
            val infoUrl: String? = null,
            @SerialName("imp_url")
            val impUrl: String? = null,
            @SerialName("landing_url")
            val landingUrl: String? = null,
            @SerialName("landing_url_title")
            val landingUrlTitle: String? = null,
            val script: String? = null,
            val style: String? = null,
            val template: String? = null,
            @SerialName("template_button")
            val templateButtonList: List<TemplateButtonDto>? = null,
            @SerialName("img_url")
            val imgUrl: String? = null,
            val channel: Int? = null,
            val section: Int? = null,
            val slot: Int? = null,
        ) {
            /**
             * A button of the ad template.
             */
            @Serializable
            data class TemplateButtonDto(
                val elementId: String? = null,
                val text: String? = null,
                val type: Int? = null,
                @SerialName("font_color")
                val fontColor: String? = null,
                @SerialName("background_color")
                val backgroundColor: String? = null,
            )
        }
    }
}
