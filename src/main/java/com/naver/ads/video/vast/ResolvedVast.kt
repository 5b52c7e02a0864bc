/*
 * Parcelable result holding the resolved ads, document-level error URL templates and an optional
 * version.
 */
package com.naver.ads.video.vast

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedVast(
    val resolvedAds: List<ResolvedAd>,
    val errorUrlTemplates: List<String>,
    val version: String?
) : Parcelable
