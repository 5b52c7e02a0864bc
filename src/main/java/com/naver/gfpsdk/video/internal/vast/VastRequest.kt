/*
 * Describes one VAST load: where the ad comes from, a redirect limit, separate timeouts for the
 * VAST load and the video load, and a mute flag that starts on. The cancellation token is handed
 * to WorkNodeItem. Button overrides are set on the mutable list after construction.
 */
package com.naver.gfpsdk.video.internal.vast

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.WorkNodeItem

@Keep
data class VastRequest(
    val source: Source,
    val maxRedirect: Int = DEFAULT_MAX_REDIRECT,
    val vastLoadTimeout: Long = DEFAULT_VAST_LOAD_TIMEOUT,
    val videoLoadTimeout: Long = DEFAULT_VIDEO_LOAD_TIMEOUT,
    val tag: String? = null,
    override val cancellationToken: CancellationToken? = null,
    val isMuted: Boolean = true,
) : WorkNodeItem(cancellationToken) {

    // Not part of the constructor, so it is left out of equals, hashCode and toString.
    var customButtonList: List<CustomButton>? = null

    @Keep
    sealed class Source {
        @Keep
        data class UriSource(val adTagUri: Uri) : Source()

        @Keep
        data class XmlSource(val adm: String) : Source()
    }

    @Keep
    enum class CustomButtonName {
        PLAY_BACK, MUTE, CLOSE, PROGRESS, CTA
    }

    @Keep
    data class CustomButton(
        val buttonName: CustomButtonName,
        val customDrawable: Drawable?,
        val visibility: Int,
        val visibleText: String? = null
    )

    companion object {
        /**
         * These defaults apply only when the constructor argument is left out.
         */
        private const val DEFAULT_MAX_REDIRECT = 1
        private const val DEFAULT_VAST_LOAD_TIMEOUT = 5000L
        private const val DEFAULT_VIDEO_LOAD_TIMEOUT = 8000L
    }
}
