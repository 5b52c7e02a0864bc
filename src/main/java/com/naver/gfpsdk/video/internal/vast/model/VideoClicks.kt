/*
 * Reads a VAST VideoClicks XML element into a parcelable value holding one click-through text and
 * two lists of tracking texts. The companion parser sends each named child element to its own
 * handler, then builds the data class from what those handlers collected.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.common.util.ValueDelegate
import kotlin.collections.plusAssign
import java.io.IOException

@Keep
@Parcelize
data class VideoClicks(
    val clickThrough: String?,
    val clickTrackings: List<String>,
    val customClicks: List<String>
) : Parcelable {

    companion object : XmlUnmarshallable<VideoClicks> {
        private const val ELEM_CLICK_THROUGH = "ClickThrough"
        private const val ELEM_CLICK_TRACKING = "ClickTracking"
        private const val ELEM_CUSTOM_CLICK = "CustomClick"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VideoClicks {
            // Declared as a delegated var so the ClickThrough handler lambda below can assign to
            // it.
            var clickThrough: String? by ValueDelegate()
            // Each matching child's text is appended in document order, so duplicates are kept and
            // the list stays empty when no such child appears.
            val clickTrackings = ArrayList<String>()
            val customClicks = ArrayList<String>()

            xpp.parseChildren(
                ELEM_CLICK_THROUGH to { clickThrough = xpp.readText() },
                ELEM_CLICK_TRACKING to { clickTrackings += xpp.readText() },
                ELEM_CUSTOM_CLICK to { customClicks += xpp.readText() }
            )
            // The mutable lists are passed straight to the constructor, which takes them as
            // read-only List values.
            return VideoClicks(clickThrough, clickTrackings, customClicks)
        }
    }
}
