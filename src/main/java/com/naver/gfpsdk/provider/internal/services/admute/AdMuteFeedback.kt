/*
 * Parcelable pair of a feedback code and its description, with a mutable theme that defaults to
 * light.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import android.os.Parcelable
import ads.mediation2.Theme as GfpTheme
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class AdMuteFeedback(
    val code: String,
    val desc: String,
    var theme: GfpTheme = GfpTheme.LIGHT,
) : Parcelable
