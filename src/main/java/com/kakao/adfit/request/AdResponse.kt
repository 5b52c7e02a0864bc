/*
 * Holds the parsed ads and options, plus the raw response text and id.
 */
package com.kakao.adfit.request

internal class AdResponse<T : AdData>(
    private val string: String,
    private val id: String,
    val ads: List<T>,
    val options: AnalyticsAction2?
)
