/*
 * Turns a VAST Wrapper XML element into an immutable Wrapper value and moves that value through
 * Android Parcels. createFromXmlPullParser reads three attributes, then sends each child element
 * to a handler by name. Those handlers fill local lists and nullable holders, and they unwrap the
 * AdVerifications and Creatives containers one level. writeToParcel and
 * ParcelCreator.createFromParcel must handle fields in exactly the same order. Nullable fields
 * carry a leading 1/0 presence flag, and the lists of Verification and Creative items carry a
 * count before the items.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.common.util.ValueDelegate as NullableVar
import util.addNotNull

@Keep
data class Wrapper(
    val followAdditionalWrappers: Boolean = true,
    val allowMultipleAds: Boolean = false,
    val fallbackOnNoAd: Boolean?,
    val impressions: List<String>,
    val vastAdTagUri: String?,
    val adSystem: AdSystem?,
    val errors: List<String>,
    val adVerifications: List<Verification>,
    val creatives: List<Creative>,
    val blockedAdCategories: List<String>
) : Parcelable {

    companion object : XmlUnmarshallable<Wrapper> {

        @JvmField
        val CREATOR: Parcelable.Creator<Wrapper> = ParcelCreator()

        private const val ATTR_FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers"
        private const val ATTR_ALLOW_MULTIPLE_ADS = "allowMultipleAds"
        private const val ATTR_FALLBACK_ON_NO_AD = "fallbackOnNoAd"

        private const val ELEM_IMPRESSION = "Impression"
        private const val ELEM_VAST_AD_TAG_URI = "VASTAdTagURI"
        private const val ELEM_AD_SYSTEM = "AdSystem"
        private const val ELEM_ERROR = "Error"
        private const val ELEM_AD_VERIFICATIONS = "AdVerifications"
        private const val ELEM_VERIFICATION = "Verification"
        private const val ELEM_CREATIVES = "Creatives"
        private const val ELEM_CREATIVE = "Creative"
        private const val ELEM_BLOCKED_AD_CATEGORIES = "BlockedAdCategories"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Wrapper {
            // A missing followAdditionalWrappers attribute reads as true, which matches the
            // constructor default; a missing allowMultipleAds reads as false on the next line.
            val followAdditionalWrappers = xpp.readBoolean(ATTR_FOLLOW_ADDITIONAL_WRAPPERS, true)
            val allowMultipleAds = xpp.readBoolean(ATTR_ALLOW_MULTIPLE_ADS, false)
            // fallbackOnNoAd has no default, so an absent attribute stays null and is kept apart
            // from an explicit false.
            val fallbackOnNoAd = xpp.readBooleanOrNull(ATTR_FALLBACK_ON_NO_AD)

            // Stay null unless the matching child element is present
            var vastAdTagUri: String? by NullableVar()
            var adSystem: AdSystem? by NullableVar()

            // Every repeated element, such as several Impression tags, appends one entry, and each
            // list stays empty when its element never appears.
            val impression = mutableListOf<String>()
            val error = mutableListOf<String>()
            val adVerifications = mutableListOf<Verification>()
            val creatives = mutableListOf<Creative>()
            val blockedAdCategories = mutableListOf<String>()

            // Each pair maps a child element name to a handler. AdVerifications and Creatives call
            // readChildren again, so only their Verification and Creative children become items. A
            // repeated VASTAdTagURI or AdSystem overwrites the earlier one.
            xpp.readChildren(
                ELEM_IMPRESSION to { impression.addNotNull(xpp.readText()) },
                ELEM_VAST_AD_TAG_URI to { vastAdTagUri = xpp.readText() },
                ELEM_AD_SYSTEM to { adSystem = AdSystem.createFromXmlPullParser(xpp) },
                ELEM_ERROR to { error.addNotNull(xpp.readText()) },
                ELEM_AD_VERIFICATIONS to { xpp.readChildren(ELEM_VERIFICATION to { adVerifications += Verification.createFromXmlPullParser(xpp) }) },
                ELEM_CREATIVES to { xpp.readChildren(ELEM_CREATIVE to { creatives += Creative.createFromXmlPullParser(xpp) }) },
                ELEM_BLOCKED_AD_CATEGORIES to { blockedAdCategories.addNotNull(xpp.readText()) }
            )

            return Wrapper(
                followAdditionalWrappers,
                allowMultipleAds,
                fallbackOnNoAd,
                impression,
                vastAdTagUri,
                adSystem,
                error,
                adVerifications,
                creatives,
                blockedAdCategories
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (followAdditionalWrappers) 1 else 0)
        parcel.writeInt(if (allowMultipleAds) 1 else 0)
        // The nullable Boolean takes two ints when present and one when absent: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        fallbackOnNoAd.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeStringList(impressions)
        parcel.writeString(vastAdTagUri)
        // AdSystem gets the same presence flag, so the reader knows whether any AdSystem bytes
        // follow before it calls AdSystem.CREATOR.
        adSystem.let { adSystem ->
            if (adSystem != null) {
                parcel.writeInt(1)
                adSystem.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeStringList(errors)
        // Lists of parcelables are written as a size followed by the items
        parcel.writeInt(adVerifications.size)
        adVerifications.forEach {
            it.writeToParcel(parcel, 0)
        }
        // This uses the same count-then-items layout as adVerifications, for example 2 followed by
        // two serialized Creative objects.
        parcel.writeInt(creatives.size)
        creatives.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeStringList(blockedAdCategories)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so a change in order on one side
     * shifts every later read.
     */
    class ParcelCreator : Parcelable.Creator<Wrapper> {
        override fun createFromParcel(parcel: Parcel): Wrapper {
            return Wrapper(
                followAdditionalWrappers = parcel.readInt() != 0,
                allowMultipleAds = parcel.readInt() != 0,
                fallbackOnNoAd = if (parcel.readInt() != 0) {
                    // The second int is read only when the presence flag was nonzero, which
                    // mirrors the one-int or two-int encoding.
                    parcel.readInt() != 0
                } else {
                    null
                },
                impressions = parcel.createStringArrayList(),
                vastAdTagUri = parcel.readString(),
                adSystem = if (parcel.readInt() != 0) {
                    AdSystem.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                errors = parcel.createStringArrayList(),
                adVerifications = ArrayList<Verification>().apply {
                    // The count written before the items decides how many times createFromParcel
                    // runs, and a count of zero leaves an empty list.
                    repeat(parcel.readInt()) {
                        add(Verification.CREATOR.createFromParcel(parcel))
                    }
                },
                creatives = ArrayList<Creative>().apply {
                    repeat(parcel.readInt()) {
                        add(Creative.CREATOR.createFromParcel(parcel))
                    }
                },
                blockedAdCategories = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Wrapper?> = arrayOfNulls(size)
    }
}
