/*
 * Models one media file entry of a VAST response, built from an XML element's attributes and
 * content or restored from an Android Parcel. The companion's createFromXmlPullParser turns
 * attributes into typed fields. Missing numbers and flags become null, while bitrate and mediaType
 * get defaults. The parcel format is positional: CREATOR reads values in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field means changing both, plus
 * the constructor.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Keep
data class MediaFile(
    val delivery: Delivery?,
    val type: String?,
    val width: Int?,
    val height: Int?,
    val codec: String?,
    val id: String?,
    val bitrate: Int,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val apiFramework: String?,
    val fileSize: Int?,
    val mediaType: MediaType,
    val uri: String?
) : Parcelable {

    /**
     * Compares apiFramework to VPAID ignoring case, so "VPAID" or "vpaid" both match. A null
     * apiFramework yields false rather than throwing.
     */
    fun isVPaid(): Boolean {
        return VPAID.equals(apiFramework, ignoreCase = true)
    }

    @Keep
    enum class MediaType(val code: String) {
        MEDIA_TYPE_2D("2d"),
        MEDIA_TYPE_3D("3d"),
        MEDIA_TYPE_360("360"),
        MEDIA_TYPE_ETC("etc");

        companion object {

            @JvmStatic
            fun parse(code: String?): MediaType? {
                // Matches codes case-insensitively, so "3D" returns MEDIA_TYPE_3D. Null or an
                // unknown code returns null, and the XML path then falls back to MEDIA_TYPE_2D.
                for (candidate in MediaType.entries) {
                    if (candidate.code.equals(code, ignoreCase = true)) {
                        return candidate
                    }
                }
                return null
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (1 or 0) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The enum is stored by name so CREATOR can rebuild it with Delivery.valueOf. Renaming
            // a constant makes valueOf throw on parcels written with the old name.
            if (delivery != null) {
                writeInt(1)
                writeString(delivery.name)
            } else {
                writeInt(0)
            }

            // writeString accepts null, so nullable strings need no presence flag.
            writeString(type)

            if (width != null) {
                writeInt(1)
                writeInt(width)
            } else {
                writeInt(0)
            }

            if (height != null) {
                writeInt(1)
                writeInt(height)
            } else {
                writeInt(0)
            }

            writeString(codec)
            writeString(id)
            // bitrate is non-nullable and written without a flag, so the -1 default from XML
            // parsing round-trips unchanged.
            writeInt(bitrate)

            if (minBitrate != null) {
                writeInt(1)
                writeInt(minBitrate)
            } else {
                writeInt(0)
            }

            if (maxBitrate != null) {
                writeInt(1)
                writeInt(maxBitrate)
            } else {
                writeInt(0)
            }

            if (scalable != null) {
                writeInt(1)
                // A present Boolean takes two ints, the flag and then 1 or 0. For example, false
                // is written as 1,0, while an absent value is a single 0.
                writeInt(if (scalable) { 1 } else { 0 })
            } else {
                writeInt(0)
            }

            if (maintainAspectRatio != null) {
                writeInt(1)
                writeInt(if (maintainAspectRatio) { 1 } else { 0 })
            } else {
                writeInt(0)
            }

            writeString(apiFramework)

            if (fileSize != null) {
                writeInt(1)
                writeInt(fileSize)
            } else {
                writeInt(0)
            }

            // mediaType is never null, so it is written by name with no flag. CREATOR reads it
            // back with valueOf and a non-null assertion.
            writeString(mediaType.name)
            writeString(uri)
        }
    }

    companion object : XmlUnmarshallable<MediaFile> {
        /**
         * Matched case-insensitively against apiFramework by isVPaid.
         */
        private const val VPAID = "vpaid"
        private const val ATTR_DELIVERY = "delivery"
        private const val ATTR_TYPE = "type"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_CODEC = "codec"
        private const val ATTR_ID = "id"
        private const val ATTR_BITRATE = "bitrate"
        private const val ATTR_MIN_BITRATE = "minBitrate"
        private const val ATTR_MAX_BITRATE = "maxBitrate"
        private const val ATTR_SCALABLE = "scalable"
        private const val ATTR_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ATTR_FILE_SIZE = "fileSize"
        private const val ATTR_MEDIA_TYPE = "mediaType"

        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = object : Parcelable.Creator<MediaFile> {
            // Kotlin evaluates these named arguments in source order, and each condition's readInt
            // consumes the presence flag before the value read. For example, width 640 arrives as
            // 1,640, but an absent width is a lone 0, so the next readInt is already height's
            // flag. Any mismatch with writeToParcel shifts every later read.
            override fun createFromParcel(src: Parcel): MediaFile = MediaFile(
                delivery = if (src.readInt() != 0) Delivery.valueOf(src.readString()!!) else null,
                type = src.readString(),
                width = if (src.readInt() != 0) src.readInt() else null,
                height = if (src.readInt() != 0) src.readInt() else null,
                codec = src.readString(),
                id = src.readString(),
                bitrate = src.readInt(),
                minBitrate = if (src.readInt() != 0) src.readInt() else null,
                maxBitrate = if (src.readInt() != 0) src.readInt() else null,
                scalable = if (src.readInt() != 0) { src.readInt() != 0 } else null,
                maintainAspectRatio = if (src.readInt() != 0) { src.readInt() != 0 } else null,
                apiFramework = src.readString(),
                fileSize = if (src.readInt() != 0) src.readInt() else null,
                mediaType = MediaType.valueOf(src.readString()!!),
                uri = src.readString()
            )

            // Required by Parcelable.Creator for creating typed arrays. Slots start as null.
            override fun newArray(size: Int): Array<MediaFile?> = arrayOfNulls(size)
        }

        /**
         * Reads the attributes of the element the parser is on, with uri taken from the element's
         * content. Absent integer and boolean attributes become null, but bitrate becomes -1 and
         * mediaType becomes MEDIA_TYPE_2D. For example, mediaType="flat" is not recognised by
         * parse, which returns null, so the result is 2D.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFile = MediaFile(
            delivery = Delivery.parse(getStringAttributeValue(xpp, ATTR_DELIVERY)),
            type = getStringAttributeValue(xpp, ATTR_TYPE),
            width = getIntegerAttributeValue(xpp, ATTR_WIDTH),
            height = getIntegerAttributeValue(xpp, ATTR_HEIGHT),
            codec = getStringAttributeValue(xpp, ATTR_CODEC),
            id = getStringAttributeValue(xpp, ATTR_ID),
            // -1 when the bitrate attribute is absent
            bitrate = getIntAttributeValue(xpp, ATTR_BITRATE, -1),
            minBitrate = getIntegerAttributeValue(xpp, ATTR_MIN_BITRATE),
            maxBitrate = getIntegerAttributeValue(xpp, ATTR_MAX_BITRATE),
            scalable = getBooleanAttributeValue(xpp, ATTR_SCALABLE),
            maintainAspectRatio = getBooleanAttributeValue(xpp, ATTR_MAINTAIN_ASPECT_RATIO),
            apiFramework = getStringAttributeValue(xpp, ATTR_API_FRAMEWORK),
            fileSize = getIntegerAttributeValue(xpp, ATTR_FILE_SIZE),
            mediaType = MediaType.parse(getStringAttributeValue(xpp, ATTR_MEDIA_TYPE)) ?: MediaType.MEDIA_TYPE_2D,
            uri = getContent(xpp)
        )
    }
}
