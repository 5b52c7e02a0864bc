/*
 * Describes one VAST media file entry. The companion parser reads the element's attributes and
 * text from an XmlPullParser and builds an immutable value. That value can be flattened into a
 * Parcel and rebuilt through CREATOR. Parcel data has no keys, so the write order in writeToParcel
 * and the read order in createFromParcel must match field for field.
 */
package com.naver.ads.internal.video

import ads.vast.model.DeliveryType
import ads.vast.model.MediaType
import android.os.Parcel
import android.os.Parcelable
import app.common.util.Preconditions
import app.util3.MiscUtils
import com.naver.ads.video.vast.raw.MediaFile
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlElementParser

internal data class MediaFileImpl(
    override val delivery: DeliveryType?,
    override val type: String,
    override val width: Int,
    override val height: Int,
    override val codec: String?,
    override val id: String?,
    override val bitrate: Int,
    override val minBitrate: Int?,
    override val maxBitrate: Int?,
    override val scalable: Boolean?,
    override val maintainAspectRatio: Boolean?,
    override val apiFramework: String?,
    override val fileSize: Int?,
    override val mediaType: MediaType,
    override val uri: String
) : MediaFile {
    /**
     * The comparison ignores case, so "VPAID" also counts, and a null apiFramework gives false.
     */
    val isVpaid: Boolean get() = VPAID_VALUE.equals(apiFramework, true)

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (delivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its name because createFromParcel rebuilds it with valueOf,
            // which needs that exact name.
            dest.writeString(delivery.name)
        }
        dest.writeString(type)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(codec)
        dest.writeString(id)
        dest.writeInt(bitrate)
        if (minBitrate == null) {
            dest.writeInt(0)
        } else {
            // createFromParcel reads a flag int and, only when it is nonzero, one more int, so
            // what writeNullableInt writes here must follow that layout.
            MiscUtils.writeNullableInt(dest, 1, minBitrate)
        }
        if (maxBitrate == null) {
            dest.writeInt(0)
        } else {
            MiscUtils.writeNullableInt(dest, 1, maxBitrate)
        }
        if (scalable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each boolean takes two ints. For example, scalable = false writes 1 then 0, which is
            // read back as false rather than null.
            dest.writeInt(if (scalable) 1 else 0)
        }
        if (maintainAspectRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (maintainAspectRatio) 1 else 0)
        }
        // codec, id and apiFramework have no presence flag, because writeString carries a null
        // string itself.
        dest.writeString(apiFramework)
        if (fileSize == null) {
            dest.writeInt(0)
        } else {
            MiscUtils.writeNullableInt(dest, 1, fileSize)
        }
        // mediaType and uri are never null, and the reader unwraps them with !!.
        dest.writeString(mediaType.name)
        dest.writeString(uri)
    }

    override fun describeContents(): Int = 0

    companion object COMPANION : XmlElementParser {
        const val DELIVERY_KEY = "delivery"
        const val TYPE_KEY = "type"
        const val WIDTH_KEY = "width"
        const val HEIGHT_KEY = "height"
        const val CODEC_KEY = "codec"
        const val ID_KEY = "id"
        const val BITRATE_KEY = "bitrate"
        const val MIN_BITRATE_KEY = "minBitrate"
        const val MAX_BITRATE_KEY = "maxBitrate"
        const val SCALABLE_KEY = "scalable"
        const val MAINTAIN_ASPECT_RATIO_KEY = "maintainAspectRatio"
        const val API_FRAMEWORK_KEY = "apiFramework"
        const val FILE_SIZE_KEY = "fileSize"
        const val MEDIA_TYPE_KEY = "mediaType"

        @JvmField
        val CREATOR: Parcelable.Creator<MediaFileImpl> =
            object : Parcelable.Creator<MediaFileImpl> {
                override fun createFromParcel(source: Parcel): MediaFileImpl =
                    MediaFileImpl(
                        delivery = if (source.readInt() == 0) null else DeliveryType.valueOf(source.readString()!!),
                        type = source.readString()!!,
                        width = source.readInt(),
                        height = source.readInt(),
                        codec = source.readString(),
                        id = source.readString(),
                        bitrate = source.readInt(),
                        minBitrate = if (source.readInt() == 0) null else source.readInt(),
                        maxBitrate = if (source.readInt() == 0) null else source.readInt(),
                        scalable = if (source.readInt() == 0) null else source.readInt() != 0,
                        maintainAspectRatio = if (source.readInt() == 0) null else source.readInt() != 0,
                        apiFramework = source.readString(),
                        fileSize = if (source.readInt() != 0) source.readInt() else null,
                        mediaType = MediaType.valueOf(source.readString()!!),
                        uri = source.readString()!!
                    )

                // This is used when the framework unparcels arrays; its slots start as null.
                override fun newArray(size: Int): Array<MediaFileImpl?> = arrayOfNulls(size)
            }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFileImpl {
            // All attributes are read first, while the parser sits on the start tag, because
            // XmlPullParser only exposes attributes there. The text is read last.
            val delivery = DeliveryType.parse(getStringAttributeValue(xpp, DELIVERY_KEY))
            val type = getStringAttributeValue(xpp, TYPE_KEY)
            val width = getIntegerAttributeValue(xpp, WIDTH_KEY)
            val height = getIntegerAttributeValue(xpp, HEIGHT_KEY)
            val codec = getStringAttributeValue(xpp, CODEC_KEY)
            val id = getStringAttributeValue(xpp, ID_KEY)
            // A missing bitrate becomes -1, while minBitrate, maxBitrate and fileSize stay null
            // when absent.
            val bitrate = getIntegerAttributeValue(xpp, BITRATE_KEY, -1)
            val minBitrate = getIntegerAttributeValue(xpp, MIN_BITRATE_KEY)
            val maxBitrate = getIntegerAttributeValue(xpp, MAX_BITRATE_KEY)
            val scalable = getBooleanAttributeValue(xpp, SCALABLE_KEY)
            val maintainAspectRatio = getBooleanAttributeValue(xpp, MAINTAIN_ASPECT_RATIO_KEY)
            val apiFramework = getStringAttributeValue(xpp, API_FRAMEWORK_KEY)
            val fileSize = getIntegerAttributeValue(xpp, FILE_SIZE_KEY)
            // When parse yields null, as for a missing attribute, the media type falls back to
            // MEDIA_TYPE_2D.
            val mediaType = MediaType.parse(getStringAttributeValue(xpp, MEDIA_TYPE_KEY)) ?: MediaType.MEDIA_TYPE_2D
            val content = getContent(xpp)
            // The checkNotNull calls guard the four required values: type, width, height and the
            // URI. The URI comes from the element's text, not from an attribute.
            return MediaFileImpl(
                delivery,
                Preconditions.checkNotNull(type, "type is required attribute."),
                Preconditions.checkNotNull(width, "width is required attribute."),
                Preconditions.checkNotNull(height, "height is required attribute."),
                codec,
                id,
                bitrate,
                minBitrate,
                maxBitrate,
                scalable,
                maintainAspectRatio,
                apiFramework,
                fileSize,
                mediaType,
                Preconditions.checkNotNull(content, "uri is required value.")
            )
        }

        /**
         * isVpaid compares apiFramework against this value without regard to case.
         */
        const val VPAID_VALUE = "vpaid"
    }
}
