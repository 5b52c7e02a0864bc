/*
 * Builds the linear part of a VAST ad from XML and moves it across Android Parcels. The
 * companion's createFromXmlPullParser reads the skipOffset attribute and walks child elements
 * through name-to-handler pairs that fill local lists and nullable fields. It then requires a
 * non-blank Duration before converting both times. ParcelCreator and writeToParcel are a matched
 * pair that use one fixed field order: each list is a count followed by its entries, and each
 * nullable part is a 1/0 flag followed by the object when present.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.util.Validate
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import com.naver.gfpsdk.video.internal.toDuration
import java.io.IOException
import kotlinx.parcelize.parcelableCreator
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Keep
data class Linear(
    /**
     * @property skipOffset 스킵오프셋
     */
    val skipOffset: Long,

    /**
     * @property duration 영상 재생시간
     */
    val duration: Long,

    /**
     * @property mediaFiles 영상 정보
     */
    val mediaFiles: List<MediaFile>,

    /**
     * @property adParameters 광고 파라미터들
     */
    val adParameters: AdParameters?,

    val trackingEvents: List<Tracking>,

    val videoClicks: VideoClicks?,

    val icons: List<Icon>
) : Parcelable {

    /**
     * The companion implements XmlUnmarshallable so Linear is parsed through the same entry point
     * as its child models, and it also holds the Parcel creator.
     */
    companion object : XmlUnmarshallable<Linear> {
        @JvmField
        val CREATOR: Parcelable.Creator<Linear> = ParcelCreator()

        private const val ELEM_DURATION = "Duration"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"
        private const val ELEM_VIDEO_CLICKS = "VideoClicks"
        private const val ELEM_MEDIA_FILES = "MediaFiles"
        private const val ELEM_MEDIA_FILE = "MediaFile"
        private const val ELEM_ICONS = "Icons"
        private const val ELEM_AD_PARAMETERS = "AdParameters"
        private const val ELEM_ICON = "Icon"
        private const val ATTR_SKIP_OFFSET = "skipOffset"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Linear {
            // SkipOffset is optional
            val skipOffsetFromAttribute: String?
            var durationFromElement: String? = null
            val mediaFiles = mutableListOf<MediaFile>()
            var adParameters: AdParameters? = null
            val trackingEvents = mutableListOf<Tracking>()
            var videoClicks: VideoClicks? = null
            val icons = mutableListOf<Icon>()

            // Attributes are readable only while the parser sits on the start tag, so skipOffset
            // must be read before parseElements advances into the children.
            skipOffsetFromAttribute = getStringAttributeValue(xpp, ATTR_SKIP_OFFSET)

            // Nested containers such as MediaFiles, TrackingEvents and Icons call parseElements
            // again for their item elements. If AdParameters, VideoClicks or Duration appears more
            // than once, the later one replaces the earlier one because these handlers assign
            // rather than add.
            parseElements(
                xpp,
                ELEM_DURATION to {
                    durationFromElement = getContent(xpp)
                },
                ELEM_MEDIA_FILES to {
                    parseElements(
                        xpp,
                        ELEM_MEDIA_FILE to {
                            mediaFiles.add(MediaFile.createFromXmlPullParser(xpp))
                        }
                    )
                },
                ELEM_AD_PARAMETERS to {
                    adParameters = AdParameters.createFromXmlPullParser(xpp)
                },
                ELEM_TRACKING_EVENTS to {
                    parseElements(
                        xpp,
                        ELEM_TRACKING to {
                            trackingEvents.add(Tracking.createFromXmlPullParser(xpp))
                        }
                    )
                },
                ELEM_VIDEO_CLICKS to {
                    videoClicks = VideoClicks.createFromXmlPullParser(xpp)
                },
                ELEM_ICONS to {
                    parseElements(
                        xpp,
                        ELEM_ICON to {
                            icons.add(Icon.createFromXmlPullParser(xpp))
                        }
                    )
                }
            )

            // 재생시간이 없거나 비어 있으면 예외
            val duration = Validate.checkStringNotBlank(durationFromElement, "Duration is null or blank.").toDuration()
            // The skip offset is converted only after the duration is known because the duration
            // is passed into its conversion. skipOffsetFromAttribute may be null because the
            // attribute is optional.
            return Linear(
                skipOffsetFromAttribute.toDuration(duration),
                duration,
                mediaFiles,
                adParameters,
                trackingEvents,
                videoClicks,
                icons
            )
        }
    }

    /**
     * Lists every constructor field in declaration order, and nested values use their own
     * toString.
     */
    override fun toString(): String {
        return "Linear(" +
            "skipOffset=$skipOffset, " +
            "duration=$duration, " +
            "mediaFiles=$mediaFiles, " +
            "adParameters=$adParameters, " +
            "trackingEvents=$trackingEvents, " +
            "videoClicks=$videoClicks, " +
            "icons=$icons" +
            ")"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either side
     * shifts every value read after it.
     */
    class ParcelCreator : Parcelable.Creator<Linear> {
        override fun createFromParcel(source: Parcel): Linear {
            val skipOffset = source.readLong()
            val duration = source.readLong()
            val mediaFilesSize = source.readInt()
            // The count written first tells how many MediaFile entries follow. A count of 0 gives
            // an empty list and reading moves straight on to the AdParameters flag.
            val mediaFiles = arrayListOf<MediaFile>().apply {
                for (i in 0 until mediaFilesSize) {
                    add(MediaFile.CREATOR.createFromParcel(source))
                }
            }
            // A nonzero flag means an AdParameters object follows. With 0 nothing follows, and the
            // next int read is the tracking-events count.
            val adParameters = if (source.readInt() != 0) AdParameters.CREATOR.createFromParcel(source) else null
            val trackingEventsSize = source.readInt()
            val trackingEvents = arrayListOf<Tracking>().apply {
                for (i in 0 until trackingEventsSize) {
                    add(Tracking.CREATOR.createFromParcel(source))
                }
            }
            // The VideoClicks creator is obtained through kotlinx.parcelize's parcelableCreator
            // rather than a CREATOR field.
            val videoClicks = if (source.readInt() != 0) parcelableCreator<VideoClicks>().createFromParcel(source) else null
            val iconsSize = source.readInt()
            val icons = arrayListOf<Icon>().apply {
                for (i in 0 until iconsSize) {
                    add(Icon.CREATOR.createFromParcel(source))
                }
            }
            return Linear(
                skipOffset,
                duration,
                mediaFiles,
                adParameters,
                trackingEvents,
                videoClicks,
                icons
            )
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Linear?> = arrayOfNulls(size)
    }

    /**
     * Field order here defines the Parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(skipOffset)
        parcel.writeLong(duration)
        parcel.writeInt(mediaFiles.size)
        for (mediaFile in mediaFiles) {
            mediaFile.writeToParcel(parcel, 0)
        }
        // Writes 1 and then the object, or 0 alone when adParameters is null. For example, a
        // Linear with no AdParameters writes a single 0 here, and the tracking-events count
        // follows directly.
        adParameters?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(trackingEvents.size)
        for (tracking in trackingEvents) {
            tracking.writeToParcel(parcel, 0)
        }
        videoClicks?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(icons.size)
        for (icon in icons) {
            icon.writeToParcel(parcel, 0)
        }
    }

    /**
     * Returns 0 because none of the written fields is flagged as a file descriptor.
     */
    override fun describeContents(): Int = 0
}
