/*
 * Models a VAST Mezzanine media element and moves it between two forms. The companion turns an
 * XmlPullParser positioned on the element into an instance, reading its attributes and text
 * content, and it insists on delivery, type, width and height. Instances are also flattened into
 * an Android Parcel and rebuilt from it. writeToParcel writes the fields in a fixed order, and
 * MezzanineParcelCreator must read them back in that same order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Mezzanine
import ads.vast.model.DeliveryType
import ads.vast.model.MediaType
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.common.util.Preconditions
import xml.XmlElementParser
import java.io.IOException

/**
 * VAST Mezzanine element, read from XML and passed through parcels.
 */
internal data class MezzanineImpl(
    override val delivery: DeliveryType,
    override val type: String,
    override val width: Int,
    override val height: Int,
    override val codec: String?,
    override val id: String?,
    override val fileSize: Int?,
    override val mediaType: MediaType,
    override val uri: String?,
) : Mezzanine {
    companion object : XmlElementParser {
        const val ATTR_DELIVERY = "delivery"
        const val ATTR_TYPE = "type"
        const val ATTR_WIDTH = "width"
        const val ATTR_HEIGHT = "height"
        const val ATTR_CODEC = "codec"
        const val ATTR_ID = "id"
        const val ATTR_FILE_SIZE = "fileSize"
        const val ATTR_MEDIA_TYPE = "mediaType"

        /**
         * Android looks up this static CREATOR field to rebuild parceled instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MezzanineImpl> = MezzanineParcelCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun fromXml(parser: XmlPullParser): MezzanineImpl = createFromXmlPullParser(parser)

        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MezzanineImpl {
            // A null from DeliveryType.parse is not defaulted here; it is left to the required
            // check when the instance is built.
            val delivery = DeliveryType.parse(getStringAttributeValue(xpp, ATTR_DELIVERY))
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            val width = getIntegerAttributeValue(xpp, ATTR_WIDTH)
            val height = getIntegerAttributeValue(xpp, ATTR_HEIGHT)
            val codec = getStringAttributeValue(xpp, ATTR_CODEC)
            val id = getStringAttributeValue(xpp, ATTR_ID)
            val fileSize = getIntegerAttributeValue(xpp, ATTR_FILE_SIZE)
            // When MediaType.parse returns null, the media type falls back to MEDIA_TYPE_2D
            // instead of failing.
            val mediaType = MediaType.parse(getStringAttributeValue(xpp, ATTR_MEDIA_TYPE)) ?: MediaType.MEDIA_TYPE_2D
            // The uri comes from the element's text content, not from an attribute.
            val uri = getContent(xpp)

            // Only these four values go through Preconditions.checkNotNull with a
            // required-attribute message; codec, id and fileSize stay optional.
            return MezzanineImpl(
                delivery = Preconditions.checkNotNull(delivery, "delivery is required attribute."),
                type = Preconditions.checkNotNull(type, "type is required attribute."),
                width = Preconditions.checkNotNull(width, "width is required attribute."),
                height = Preconditions.checkNotNull(height, "height is required attribute."),
                codec = codec,
                id = id,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = uri,
            )
        }
    }

    override fun describeContents() = 0

    /**
     * The field order here is the parcel format. createFromParcel reads the same sequence, so
     * adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(delivery.name)
        dest.writeString(type)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(codec)
        dest.writeString(id)
        // A presence flag precedes the optional file size.
        if (fileSize == null) {
            dest.writeInt(0)
        } else {
            // For example, a fileSize of 2048 writes 1 then 2048, while a null fileSize writes a
            // single 0.
            dest.writeInt(1)
            dest.writeInt(fileSize)
        }
        // Enums are written by constant name and restored with valueOf, which needs the name to
        // match an existing constant.
        dest.writeString(mediaType.name)
        dest.writeString(uri)
    }

    class MezzanineParcelCreator internal constructor() : Parcelable.Creator<MezzanineImpl> {

        override fun createFromParcel(parcel: Parcel): MezzanineImpl {
            // Arguments are evaluated in the order written, which mirrors writeToParcel. The
            // fileSize argument reads the flag first and reads the value only if the flag is
            // non-zero.
            return MezzanineImpl(
                delivery = DeliveryType.valueOf(parcel.readString()!!),
                type = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                codec = parcel.readString(),
                id = parcel.readString(),
                fileSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                mediaType = MediaType.valueOf(parcel.readString()!!),
                uri = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MezzanineImpl?> {
            return arrayOfNulls(size)
        }
    }
}
