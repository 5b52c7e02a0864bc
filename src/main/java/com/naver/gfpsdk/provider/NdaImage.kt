package com.naver.gfpsdk.provider

import android.graphics.drawable.Drawable
import android.net.Uri
import ads.mediation2.ImageAsset

/**
 * 이미지 정보를 제공하는 [ImageAsset] 인터페이스를 구현합니다.
 *
 * @param drawable 이미지 Drawable
 * @param uri 이미지 Uri
 * @param width 이미지 너비
 * @param height 이미지 높이
 * @param requiredWidth 요구 너비 (없는 경우 width 사용)
 * @param requiredHeight 요구 높이 (없는 경우 height 사용)
 */
internal class NdaImage @JvmOverloads constructor(
    override val drawable: Drawable,
    override val uri: Uri,
    override val width: Int,
    override val height: Int,
    override val requiredWidth: Int = width,
    override val requiredHeight: Int = height,
) : ImageAsset {
    /**
     * Fixed at 2.0 for every image, regardless of its width or height.
     */
    override val scale: Double = IMAGE_SCALE_FACTOR

    companion object {
        const val IMAGE_SCALE_FACTOR = 2.0
    }
}
