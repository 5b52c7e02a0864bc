/*
 * Holds the parts of a native ad and converts them from JSON and to and from a Parcel. The parts
 * are a shared link, optional title, media, description, icon, sponsor, call-to-action and notice
 * components, and extra text keyed by name. JSON parsing builds the Link first and passes it to
 * each component's from factory, so every component is built against the same link. Parceling
 * writes each nullable part as a presence flag followed by its payload. The creator must read the
 * same fields in the same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

/**
 * extraText keys are the JSON keys they were read under; the value type allows null, but
 * createExtraText only inserts non-null entries.
 */
data class NativeData(
    val link: Link?,
    val title: NativeComponent.Title?,
    val media: NativeComponent.Media?,
    val desc: NativeComponent.Desc?,
    val icon: NativeComponent.Icon?,
    val sponsor: NativeComponent.Sponsor?,
    val cta: NativeComponent.Cta?,
    val notice: NativeComponent.Notice?,
    val extraText: Map<String, NativeComponent.ExtraText?>,
) : Parcelable {

    /**
     * Link object that is passed to every component's factory; curl and furl must both be non-null
     * when a Link is restored from a parcel.
     */
    data class Link(
        val curl: String,
        val furl: String,
        val trackers: List<NonProgressEventTracker>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is curl, furl, the tracker count, then each tracker's fields inline with no
         * presence flag, so LinkParcelCreator must read in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(curl)
            parcel.writeString(furl)
            parcel.writeInt(trackers.size)
            trackers.forEach { tracker ->
                tracker.writeToParcel(parcel, flags)
            }
        }

        internal class LinkParcelCreator : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                val curl = parcel.readString()
                val furl = parcel.readString()
                // The count tells how many tracker records follow; for example, 2 means two
                // NonProgressEventTracker records are read back to back.
                val size = parcel.readInt()
                val trackers = ArrayList<NonProgressEventTracker>(size)
                repeat(size) {
                    trackers.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }
                // checkNotNull throws IllegalStateException if either string was written as null,
                // instead of building a Link with missing URLs.
                return Link(
                    curl = checkNotNull(curl),
                    furl = checkNotNull(furl),
                    trackers = trackers,
                )
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }

        companion object : JsonObjectReader<Link> {
            const val KEY_CURL = "curl"
            const val KEY_FURL = "furl"
            const val KEY_TRACKERS = "trackers"

            @JvmField
            val CREATOR: Parcelable.Creator<Link> = LinkParcelCreator()

            /**
             * Returns null for a null object, or when building the Link throws, because
             * runCatching swallows any exception from reading the tracker array.
             */
            override fun createFromJSONObject(json: JSONObject?): Link? {
                if (json == null) return null

                return runCatching {
                    Link(
                        curl = json.optString(KEY_CURL),
                        furl = json.optString(KEY_FURL),
                        trackers = json.optJSONArray(KEY_TRACKERS).toStringList()
                            .map {
                                // Each tracker string becomes a repeatable tracker (oneTime false)
                                // with the default fired and postfixPath.
                                NonProgressEventTracker(
                                    uri = it,
                                    oneTime = false,
                                )
                            }.toList(),
                    )
                }.getOrNull()
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: eight flagged components, then the extra-text count
     * and key/value pairs. Reordering one side without the other misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullable(link, flags)
        parcel.writeNullable(title, flags)
        parcel.writeNullable(media, flags)
        parcel.writeNullable(desc, flags)
        parcel.writeNullable(icon, flags)
        parcel.writeNullable(sponsor, flags)
        parcel.writeNullable(cta, flags)
        parcel.writeNullable(notice, flags)
        // For extraText of {desc2 -> x}, this writes the count 1, then "desc2", then flag 1 and
        // x's fields; a null value writes flag 0 and no payload.
        parcel.writeInt(extraText.size)
        for ((key, value) in extraText) {
            parcel.writeString(key)
            parcel.writeNullable(value, flags)
        }
    }

    internal class NativeDataParcelCreator : Parcelable.Creator<NativeData> {

        override fun createFromParcel(parcel: Parcel): NativeData {
            return NativeData(
                link = parcel.getParcelableOrNull(Link.CREATOR),
                title = parcel.getParcelableOrNull(NativeComponent.Title.CREATOR),
                media = parcel.getParcelableOrNull(NativeComponent.Media.CREATOR),
                desc = parcel.getParcelableOrNull(NativeComponent.Desc.CREATOR),
                icon = parcel.getParcelableOrNull(NativeComponent.Icon.CREATOR),
                sponsor = parcel.getParcelableOrNull(NativeComponent.Sponsor.CREATOR),
                cta = parcel.getParcelableOrNull(NativeComponent.Cta.CREATOR),
                notice = parcel.getParcelableOrNull(NativeComponent.Notice.CREATOR),
                extraText = run {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    val extraText = LinkedHashMap<String, NativeComponent.ExtraText?>(size)
                    repeat(size) {
                        // A null key string fails checkNotNull and aborts the whole read.
                        extraText[checkNotNull(parcel.readString())] =
                            parcel.getParcelableOrNull(NativeComponent.ExtraText.CREATOR)
                    }
                    extraText
                },
            )
        }

        override fun newArray(size: Int): Array<NativeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonObjectReader<NativeData> {
        const val KEY_LINK = "link"
        const val KEY_TITLE = "title"
        const val KEY_MEDIA = "media"
        const val KEY_DESC = "desc"
        const val KEY_ICON = "icon"
        const val KEY_SPONSOR = "sponsor"
        const val KEY_CTA = "cta"
        const val KEY_NOTICE = "notice"

        /**
         * Only these keys are checked for extra text, in this order, which also becomes the
         * iteration order of the resulting map.
         */
        private val EXTRA_TEXT_KEYS = arrayOf("desc2", "desc3")

        @JvmField
        val CREATOR: Parcelable.Creator<NativeData> = NativeDataParcelCreator()

        /**
         * Returns null for null input, or if any component factory throws, so one malformed part
         * drops the whole object rather than a single field.
         */
        @JvmStatic
        override fun createFromJSONObject(json: JSONObject?): NativeData? {
            if (json == null) return null

            return runCatching {
                // The Link is parsed first because every component factory below receives it; if
                // the link key is absent or fails to parse, the components get null.
                val link = Link.createFromJSONObject(json.optJSONObject(KEY_LINK))
                NativeData(
                    link = link,
                    title = NativeComponent.Title.from(json.optJSONObject(KEY_TITLE), link),
                    media = NativeComponent.Media.from(json.optJSONObject(KEY_MEDIA), link),
                    desc = NativeComponent.Desc.from(json.optJSONObject(KEY_DESC), link),
                    icon = NativeComponent.Icon.from(json.optJSONObject(KEY_ICON), link),
                    sponsor = NativeComponent.Sponsor.from(json.optJSONObject(KEY_SPONSOR), link),
                    cta = NativeComponent.Cta.from(json.optJSONObject(KEY_CTA), link),
                    notice = NativeComponent.Notice.from(json.optJSONObject(KEY_NOTICE), link),
                    extraText = createExtraText(json, link),
                )
            }.getOrNull()
        }

        /** Collects the extra text components present under the extra text keys. */
        fun createExtraText(json: JSONObject?, link: Link?): Map<String, NativeComponent.ExtraText> {
            val extraText = LinkedHashMap<String, NativeComponent.ExtraText>()
            for (key in EXTRA_TEXT_KEYS) {
                val text = NativeComponent.ExtraText.from(json?.optJSONObject(key), link)
                // Keys whose factory returns null are left out, so the map may be empty.
                if (text != null) {
                    extraText[key] = text
                }
            }
            // toMap returns a read-only copy that keeps the key order.
            return extraText.toMap()
        }
    }
}

/** Writes a presence flag followed by the value, if any. */
private fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    // Flag 0 means absent and nothing else is written; flag 1 is followed by the value's own
    // fields.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/** Reads a value written by [writeNullable]. */
private fun <T> Parcel.getParcelableOrNull(creator: Parcelable.Creator<T>): T? {
    // Any non-zero flag is treated as present.
    return if (readInt() == 0) null else creator.createFromParcel(this)
}
