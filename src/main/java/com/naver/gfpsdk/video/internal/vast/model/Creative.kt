/*
 * Models one VAST Creative element and moves it between XML and Android Parcels. The companion
 * object reads four attributes from a parser positioned on the element, then routes each child
 * element by name to the nested model's own parser. writeToParcel and
 * ParcelCreator.createFromParcel share one binary layout: nullable fields carry a leading 1/0
 * presence marker and lists carry a leading count. The two methods must keep the same field order.
 */
package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import kotlinx.parcelize.parcelableCreator

@Keep
data class Creative(
    val id: String?,
    val adId: String?,
    val sequence: Int?,
    val apiFramework: String?,
    val universalAdIds: List<UniversalAdId>,
    val creativeExtensions: List<CreativeExtension>,
    val linear: Linear?,
    val nonLinearAds: NonLinearAds?,
    val companionAds: CompanionAds?
) : Parcelable {

    /**
     * Fields are written in constructor order, which ParcelCreator reads back step by step.
     * Reordering, adding or dropping a write here without the same change there shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adId)
        // Example: sequence 3 writes 1 then 3, while a null sequence writes only 0. The reader
        // checks the marker before reading a value.
        sequence?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(apiFramework)
        // The count goes first so the reader knows how many items follow. An empty list writes
        // just 0.
        parcel.writeInt(universalAdIds.size)
        for (universalAdId in universalAdIds) {
            universalAdId.writeToParcel(parcel, 0)
        }
        parcel.writeInt(creativeExtensions.size)
        for (creativeExtension in creativeExtensions) {
            creativeExtension.writeToParcel(parcel, 0)
        }
        // Nested objects are written with flags 0 whatever flags this call received.
        linear?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        nonLinearAds?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        companionAds?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Creative(" +
            "id=" + id +
            ", adId=" + adId +
            ", sequence=" + sequence +
            ", apiFramework=" + apiFramework +
            ", universalAdIds=" + universalAdIds +
            ", creativeExtensions=" + creativeExtensions +
            ", linear=" + linear +
            ", nonLinearAds=" + nonLinearAds +
            ", companionAds=" + companionAds +
            ")"
    }

    companion object : XmlUnmarshallable<Creative> {
        private const val ATTR_ID = "id"
        private const val ATTR_AD_ID = "adId"
        private const val ATTR_SEQUENCE = "sequence"
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ELEM_UNIVERSAL_AD_ID = "UniversalAdId"
        private const val ELEM_CREATIVE_EXTENSIONS = "CreativeExtensions"
        private const val ELEM_CREATIVE_EXTENSION = "CreativeExtension"
        private const val ELEM_LINEAR = "Linear"
        private const val ELEM_NON_LINEAR_ADS = "NonLinearAds"
        private const val ELEM_COMPANION_ADS = "CompanionAds"

        @JvmField
        val CREATOR: Parcelable.Creator<Creative> = ParcelCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Creative {
            val id = readStringOrNull(xpp, ATTR_ID)
            val adId = readStringOrNull(xpp, ATTR_AD_ID)
            val sequence = readIntOrNull(xpp, ATTR_SEQUENCE)
            val apiFramework = readStringOrNull(xpp, ATTR_API_FRAMEWORK)

            // The lambdas below fill these locals. A repeated UniversalAdId or CreativeExtension
            // adds another list entry, while each repeated Linear, NonLinearAds or CompanionAds
            // call overwrites the single stored value.
            val universalAdIds = mutableListOf<UniversalAdId>()
            var linear: Linear? = null
            var nonLinearAds: NonLinearAds? = null
            var companionAds: CompanionAds? = null
            val creativeExtensions = mutableListOf<CreativeExtension>()

            parseChildren(xpp,
                ELEM_UNIVERSAL_AD_ID to { universalAdIds.add(UniversalAdId.createFromXmlPullParser(xpp)) },
                ELEM_CREATIVE_EXTENSIONS to {
                    // CreativeExtensions is only a wrapper, so a second parseChildren pass walks
                    // its children and keeps just the CreativeExtension elements.
                    parseChildren(xpp,
                        ELEM_CREATIVE_EXTENSION to {
                            creativeExtensions.add(CreativeExtension.createFromXmlPullParser(xpp))
                        }
                    )
                },
                ELEM_LINEAR to { linear = Linear.createFromXmlPullParser(xpp) },
                ELEM_NON_LINEAR_ADS to { nonLinearAds = NonLinearAds.createFromXmlPullParser(xpp) },
                ELEM_COMPANION_ADS to { companionAds = CompanionAds.createFromXmlPullParser(xpp) }
            )

            return Creative(
                id, adId, sequence, apiFramework,
                universalAdIds, creativeExtensions,
                linear, nonLinearAds, companionAds
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<Creative> {
        override fun createFromParcel(parcel: Parcel): Creative {
            // Reads happen in constructor-argument order, which matches the write order in
            // writeToParcel.
            return Creative(
                id = parcel.readString(),
                adId = parcel.readString(),
                sequence = if (parcel.readInt() != 0) parcel.readInt() else null,
                apiFramework = parcel.readString(),
                universalAdIds = parcel.readInt().let { count ->
                    ArrayList<UniversalAdId>(count).apply {
                        repeat(count) {
                            add(UniversalAdId.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                creativeExtensions = parcel.readInt().let { count ->
                    ArrayList<CreativeExtension>(count).apply {
                        repeat(count) {
                            add(CreativeExtension.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                linear = parcel.readInt().takeIf { it != 0 }
                    ?.let {
                        Linear.CREATOR.createFromParcel(parcel)
                    },
                nonLinearAds = parcel.readInt().takeIf { it != 0 }
                    ?.let {
                        NonLinearAds.CREATOR.createFromParcel(parcel)
                    },
                companionAds = parcel.readInt().takeIf { it != 0 }
                    ?.let {
                        // CompanionAds gets its creator through kotlinx parcelize's
                        // parcelableCreator lookup rather than a named CREATOR field. That creator
                        // must read what CompanionAds.writeToParcel wrote.
                        parcelableCreator<CompanionAds>().createFromParcel(parcel)
                    }
            )
        }

        /**
         * Creates an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<Creative?> = arrayOfNulls(size)
    }
}
