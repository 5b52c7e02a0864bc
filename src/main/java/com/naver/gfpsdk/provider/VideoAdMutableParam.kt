/*
 * Bundles the video ad options, player, UI container and an optional S2S click handler into one
 * value object.
 */
package com.naver.gfpsdk.provider

import android.view.ViewGroup

import androidx.annotation.Keep

import com.naver.gfpsdk.GfpVideoAdOptions
import com.naver.gfpsdk.S2SClickHandler

@Keep
data class VideoAdMutableParam @JvmOverloads constructor(
    val videoAdOptions: GfpVideoAdOptions,
    val adVideoPlayer: AdVideoPlayer,
    val uiContainer: ViewGroup,
    val s2SClickHandler: S2SClickHandler? = null
)
