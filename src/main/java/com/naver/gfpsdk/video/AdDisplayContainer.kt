/*
 * Groups the host view group, the video renderer API and the UI element view group factory into
 * one immutable value.
 */
package com.naver.gfpsdk.video

import android.view.ViewGroup
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.player.VideoRendererApi

@Keep
data class AdDisplayContainer(
    val adContainer: ViewGroup,
    val videoRendererApi: VideoRendererApi,
    val uiElementViewGroupFactory: UiElementViewGroup.Factory
)
