/*
 * Models a VAST InLine ad and builds it in two ways. From XML, it walks the children of the
 * current parser position and dispatches each by tag name into local holders that become the
 * constructor arguments. From a Parcel, it reads fields in exactly the order writeToParcel writes
 * them. A nullable single object travels as a 1 or 0 presence flag followed by the object, and a
 * list of parcelables as a count followed by that many items. Any added or removed field must
 * change the constructor, the parser, writeToParcel and createFromParcel together.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.common.util.ValueDelegate as NullableProperty
import util.addIfNotNull
import java.io.IOException
import kotlinx.parcelize.parcelableCreator

@Keep
data class InLine(
    val adSystem: AdSystem?,
    val adTitle: String?,
    val impressions: MutableList<String>,
    val adServingId: String?,
    val categories: MutableList<Category>,
    val description: String?,
    val advertiser: Advertiser?,
    val errors: MutableList<String>,
    val adVerifications: List<Verification>,
    val creatives: MutableList<Creative>,
    val extensions: List<Extension>,
) : Parcelable {
    /**
     * The companion is both the XML factory and, through CREATOR, the Parcel factory for InLine.
     */
    companion object : XmlUnmarshallable<InLine> {
        private const val ELEM_AD_SYSTEM = "AdSystem"
        private const val ELEM_AD_TITLE = "AdTitle"
        private const val ELEM_IMPRESSION = "Impression"
        private const val ELEM_AD_SERVING_ID = "AdServingId"
        private const val ELEM_CATEGORY = "Category"
        private const val ELEM_DESCRIPTION = "Description"
        private const val ELEM_ADVERTISER = "Advertiser"
        private const val ELEM_ERROR = "Error"
        private const val ELEM_AD_VERIFICATIONS = "AdVerifications"
        private const val ELEM_CREATIVES = "Creatives"
        private const val ELEM_EXTENSIONS = "Extensions"

        /**
         * These child tags are matched only inside their wrapper elements AdVerifications,
         * Creatives and Extensions, not directly under InLine.
         */
        private const val ELEM_VERIFICATION = "Verification"
        private const val ELEM_CREATIVE = "Creative"
        private const val ELEM_EXTENSION = "Extension"

        @JvmField
        val CREATOR: Parcelable.Creator<InLine> = object : Parcelable.Creator<InLine> {
            // Argument order mirrors writeToParcel field by field. For example, the int read
            // before AdSystem is the 1 or 0 written there, and reading 0 gives a null adSystem
            // without reading an AdSystem from the parcel.
            override fun createFromParcel(`in`: Parcel): InLine {
                // Lists of parcelables are read as a size followed by that many items.
                return InLine(
                    `in`.takeIf { it.readInt() != 0 }?.run { AdSystem.CREATOR.createFromParcel(this) },
                    `in`.readString(),
                    `in`.createStringArrayList(),
                    `in`.readString(),
                    MutableList(`in`.readInt()) { parcelableCreator<Category>().createFromParcel(`in`) },
                    `in`.readString(),
                    `in`.takeIf { it.readInt() != 0 }?.run { Advertiser.CREATOR.createFromParcel(this) },
                    `in`.createStringArrayList(),
                    MutableList(`in`.readInt()) { Verification.CREATOR.createFromParcel(`in`) },
                    MutableList(`in`.readInt()) { Creative.CREATOR.createFromParcel(`in`) },
                    MutableList(`in`.readInt()) { Extension.CREATOR.createFromParcel(`in`) },
                )
            }

            override fun newArray(size: Int): Array<InLine?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Collects each recognised child into a local holder, then builds the InLine once parsing
         * returns. XmlPullParserException and IOException from the parser or from nested factories
         * reach the caller unchanged.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InLine {
            // Single-valued tags are assigned, so a tag handled twice keeps the later value, while
            // the list holders below append on every match.
            var adSystem: AdSystem? = null
            var adTitle: String? by NullableProperty()
            var adServingId: String? by NullableProperty()
            val impressions = mutableListOf<String>()
            val categories = mutableListOf<Category>()
            var description: String? by NullableProperty()
            var advertiser: Advertiser? by NullableProperty()
            val errors = mutableListOf<String>()
            val adVerifications = mutableListOf<Verification>()
            val creatives = mutableListOf<Creative>()
            val extensions = mutableListOf<Extension>()

            xpp.run {
                // Each pair maps a child tag name to the handler run for it. The nested
                // parseElements calls go one level deeper, so only Verification, Creative and
                // Extension elements inside their wrappers are collected.
                parseElements(
                    ELEM_AD_SYSTEM to { adSystem = AdSystem.createFromXmlPullParser(this) },
                    ELEM_AD_TITLE to { adTitle = nextPrimitiveXmlText() },
                    ELEM_IMPRESSION to { impressions.addIfNotNull(nextPrimitiveXmlText()) },
                    ELEM_AD_SERVING_ID to { adServingId = nextPrimitiveXmlText() },
                    ELEM_CATEGORY to { categories.add(Category.createFromXmlPullParser(this)) },
                    ELEM_DESCRIPTION to { description = nextPrimitiveXmlText() },
                    ELEM_ADVERTISER to { advertiser = Advertiser.createFromXmlPullParser(this) },
                    ELEM_ERROR to { errors.addIfNotNull(nextPrimitiveXmlText()) },
                    ELEM_AD_VERIFICATIONS to {
                        parseElements(ELEM_VERIFICATION to { adVerifications.add(Verification.createFromXmlPullParser(this)) })
                    },
                    ELEM_CREATIVES to {
                        parseElements(ELEM_CREATIVE to { creatives.add(Creative.createFromXmlPullParser(this)) })
                    },
                    ELEM_EXTENSIONS to {
                        parseElements(ELEM_EXTENSION to { extensions.add(Extension.createFromXmlPullParser(this)) })
                    }
                )
            }

            // A missing wrapper or repeated tag element leaves its list empty rather than null.
            return InLine(
                adSystem,
                adTitle,
                impressions,
                adServingId,
                categories,
                description,
                advertiser,
                errors,
                adVerifications,
                creatives,
                extensions
            )
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Inside run the receiver is adSystem, so writeToParcel here writes the AdSystem after
            // the flag 1. When adSystem is null the elvis branch writes 0 instead.
            adSystem.takeIf { it != null }?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)
            writeString(adTitle)
            writeStringList(impressions)
            writeString(adServingId)
            // The count goes first so the reader can build a list of exactly that many Category
            // items, e.g. 2 followed by two Category records.
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(this, 0) }
            writeString(description)
            // Uses the same presence-flag scheme as adSystem, matching the takeIf read in
            // createFromParcel.
            advertiser.takeIf { it != null }?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)
            writeStringList(errors)
            // Verifications, creatives and extensions each follow the count-then-items layout, in
            // this order, which createFromParcel relies on.
            writeInt(adVerifications.size)
            adVerifications.forEach { it.writeToParcel(this, 0) }
            writeInt(creatives.size)
            creatives.forEach { it.writeToParcel(this, 0) }
            writeInt(extensions.size)
            extensions.forEach { it.writeToParcel(this, 0) }
        }
    }
}
