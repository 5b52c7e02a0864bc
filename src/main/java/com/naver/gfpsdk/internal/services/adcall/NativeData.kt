/*
 * Holds the optional link and the six asset parts of a native ad, builds them from a JSON object,
 * and moves them through Android Parcels. The JSON path parses the link first and hands that link
 * to every asset parser. The Parcel path writes each of the seven fields as an int presence flag
 * followed by that field's own parcel data. NativeDataCreator reads the fields back in exactly the
 * same order, so the writer and the reader must change together.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Cta
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Desc
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Icon
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Media
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Sponsor
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Title
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import org.json.JSONObject
import ty.ParcelListWriter

/**
 * Every field is nullable: a missing or unparsable JSON section, or a 0 presence flag in a parcel,
 * leaves that part null.
 */
@Keep
data class NativeData(
    val link: Link?,
    val title: Title?,
    val media: Media?,
    val desc: Desc?,
    val icon: Icon?,
    val sponsor: Sponsor?,
    val cta: Cta?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used; every child is written with flags 0. Order is link, title,
     * media, desc, icon, sponsor, cta. For example, only title and cta set gives 0, 1+title, 0, 0,
     * 0, 0, 1+cta.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (link != null)
        {
            parcel.writeInt(1)
            link.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (title != null)
        {
            parcel.writeInt(1)
            title.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (media != null)
        {
            parcel.writeInt(1)
            media.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (desc != null)
        {
            parcel.writeInt(1)
            desc.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (icon != null)
        {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (sponsor != null)
        {
            parcel.writeInt(1)
            sponsor.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
        if (cta != null)
        {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

    }

    
    /**
     * Each argument reads one presence int, and any nonzero value means that field's payload
     * follows. Argument order must match the write order in writeToParcel, or later fields read
     * the wrong bytes.
     */
    class NativeDataCreator : Parcelable.Creator<NativeData> {
        override fun createFromParcel(parcel: Parcel): NativeData {
            return NativeData(
                if (parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0) Title.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0) Desc.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0) Icon.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0) Sponsor.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0) Cta.CREATOR.createFromParcel(parcel)
                else null,

            )
        }

        override fun newArray(size: Int): Array<NativeData?> {
            return newTypedArray(size)
        }

        
        /**
         * Returns an array of the requested size filled with nulls.
         */
        fun newTypedArray(size: Int): Array<NativeData?> {
            return arrayOfNulls(size)
        }

    }

    @Keep
    data class Link(
        val curl: String,
        val furl: String,
        val trackers: List<NonProgressEventTracker>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(curl)
            parcel.writeString(furl)
            // LinkCreator reads an Int count right after the two strings and then that many
            // trackers. Whatever writeHeader writes before the iterator's items must fit that
            // layout.
            ParcelListWriter.writeHeader(trackers, parcel).also { trackersIter ->
                while (trackersIter.hasNext()) {
                    trackersIter.next().writeToParcel(parcel,0)
                }
            }
        }

        
        class LinkCreator : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // The !! throws if the parcel holds a null string. The writer always stores the
                // non-null curl and furl.
                return Link(
                    curl = parcel.readString()!!,
                    furl = parcel.readString()!!,
                    trackers = List(parcel.readInt()){
                        // Trackers are read one after another from the same parcel position. A
                        // negative count from a corrupt parcel makes List throw.
                        NonProgressEventTracker.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Link?> {
                return newTypedArray(size)
            }

            
            fun newTypedArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }

        }

        companion object : JSONUnmarshallable<Link> {
            private const val KEY_CURL = "curl"
            private const val KEY_FURL = "furl"
            private const val KEY_TRACKERS = "trackers"

            @JvmField
            val CREATOR: Parcelable.Creator<Link> = LinkCreator()

            /**
             * A missing curl or furl becomes an empty string through optString. Each tracker
             * string becomes a NonProgressEventTracker with false as its second argument. Any
             * exception during the build returns null instead of a Link.
             */
            override fun createFromJSONObject(jsonObject: JSONObject?): Link? {
                if (jsonObject == null) return null
                return runCatching {
                    Link(
                        jsonObject.optString(KEY_CURL),
                        jsonObject.optString(KEY_FURL),
                        jsonObject.optJSONArray(KEY_TRACKERS)
                            .toStringList()
                            .map { NonProgressEventTracker(it, false) }
                            .toList()
                    )
                }.getOrNull()
            }
        }
    }
    
    companion object : JSONUnmarshallable<NativeData> {
        private const val KEY_LINK = "link"
        private const val KEY_TITLE = "title"
        private const val KEY_MEDIA = "media"
        private const val KEY_DESC = "desc"
        private const val KEY_ICON = "icon"
        private const val KEY_SPONSOR = "sponsor"
        private const val KEY_CTA = "cta"

        @JvmField
        val CREATOR: Parcelable.Creator<NativeData> = NativeDataCreator()

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): NativeData? {
            if (jsonObject == null) return null
            // An exception from any part discards the whole NativeData and returns null. A parser
            // that simply returns null leaves only its own field null.
            return runCatching {
                // The link is parsed first because each asset parser takes it. When the link
                // section is absent or fails, null is passed to all of them.
                val link = Link.createFromJSONObject(jsonObject.optJSONObject(KEY_LINK))
            NativeData(
                    link,
                    Title.createFromJSONObject(jsonObject.optJSONObject(KEY_TITLE), link),
                    Media.createFromJSONObject(jsonObject.optJSONObject(KEY_MEDIA), link),
                    Desc.createFromJSONObject(jsonObject.optJSONObject(KEY_DESC), link),
                    Icon.createFromJSONObject(jsonObject.optJSONObject(KEY_ICON), link),
                    Sponsor.createFromJSONObject(jsonObject.optJSONObject(KEY_SPONSOR), link),
                    Cta.createFromJSONObject(jsonObject.optJSONObject(KEY_CTA), link)
            )
        }.getOrNull()
        }
    }
}
