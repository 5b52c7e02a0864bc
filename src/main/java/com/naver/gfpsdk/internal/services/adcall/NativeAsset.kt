/*
 * Parses native ad assets from org.json objects and writes them to and reads them from Android
 * Parcels. Each NativeAsset subtype (Media, Icon, Title, Desc, Cta, Sponsor) has a companion
 * factory that first resolves the shared unclickable flag and link through
 * parseUnclickableAndLink, then reads its own fields with opt getters, so missing keys become 0,
 * empty strings, false or null instead of errors. Media and Icon hold optional ext objects built
 * by their own factories, and MediaExt in turn holds lists of MediaExtAsset. Every factory wraps
 * its work in runCatching and returns null on any exception. Each writeToParcel has a Creator that
 * must read the same fields in the same order, with a 1 or 0 flag int ahead of every nullable
 * nested object.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link
import com.naver.gfpsdk.internal.util.JSONObjectExtensions
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import java.util.Locale
import org.json.JSONObject

/**
 * Keys read from the JSON objects; KEY_TYPE is read as an int for Media but as a string for
 * MediaExtAsset, and KEY_ALT is read by both ext types.
 */
private const val KEY_UNCLICKABLE = "unclickable"
private const val KEY_LINK = "link"
private const val KEY_TEXT = "text"
private const val KEY_TYPE = "type"
private const val KEY_TSRC = "tsrc"
private const val KEY_SRC = "src"
private const val KEY_BODY = "body"
private const val KEY_WIDTH = "w"
private const val KEY_HEIGHT = "h"
private const val KEY_EXT = "ext"
private const val KEY_KEY = "key"
private const val KEY_VALUE = "value"
private const val KEY_CURL = "curl"
private const val KEY_TRACKERS = "trackers"
private const val KEY_ALT = "alt"
/**
 * MediaExt reads its own type from rtype rather than type, and its grouped asset lists from the
 * rassets object.
 */
private const val KEY_RTYPE = "rtype"
private const val KEY_RASSETS = "rassets"

/**
 * Keep stops code shrinkers from removing or renaming these classes. This matters for the CREATOR
 * fields, which Android finds by name, and for AssetKey, whose constant names go into parcels.
 */
@Keep
sealed class NativeAsset {
    /**
     * After JSON parsing, a true value here always comes with a null link, because
     * parseUnclickableAndLink discards the link for unclickable assets.
     */
    abstract val unclickable: Boolean
    /**
     * Holds either the asset's own parsed link or the fallback link passed to its factory. It is
     * null when the asset is unclickable or when neither link is present.
     */
    abstract val link: Link?

    @Keep
    data class Media(
        override val unclickable: Boolean,
        override val link: Link?,
        val type: Int,
        val src: String,
        val body: String,
        val tsrc: String,
        val width: Int,
        val height: Int,
        val ext: MediaExt?
    ) :
        NativeAsset(), Parcelable {
        companion object : JSONObjectExtensions {
            /**
             * JvmField makes CREATOR a static field on Media itself, the name and place where
             * Android's Parcelable machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Media> = MediaCreator

            /**
             * The factory takes a fallback link as a second argument, so it is a plain static
             * function and not a JSONUnmarshallable override like the ones on the ext classes.
             */
            @JvmStatic
            fun createFromJSONObject(json: JSONObject?, link: Link?): Media? {
                json ?: return null
                // An exception thrown anywhere inside, including in a nested ext factory, is
                // caught here and returned as null instead of propagating to the caller.
                return runCatching {
                    val (unclickable, linkInfo) = NativeAsset.parseUnclickableAndLink(json, link)

                    // Missing keys do not fail: type, width and height default to 0, src, body and
                    // tsrc to empty strings, and a missing ext object gives a null ext.
                    Media(
                        unclickable,
                        linkInfo,
                        json.optInt(KEY_TYPE),
                        json.optString(KEY_SRC),
                        json.optString(KEY_BODY),
                        json.optString(KEY_TSRC),
                        json.optInt(KEY_WIDTH),
                        json.optInt(KEY_HEIGHT),
                        MediaExt.createFromJSONObject(
                            json.optJSONObject(KEY_EXT)
                        )
                    )
                }.getOrNull()
            }
        }

        // Returns 0 because no file descriptors or other special objects are written into the
        // parcel.
        override fun describeContents(): Int = 0

        // This order is the contract with MediaCreator: unclickable as 1 or 0, a presence flag
        // then the link, type, src, body, tsrc, width, height, then a presence flag then the ext.
        // Changing one side alone misreads every later field.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                dest.writeInt(1)
                link.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(type)
            dest.writeString(src)
            dest.writeString(body)
            dest.writeString(tsrc)
            dest.writeInt(width)
            dest.writeInt(height)
            if (ext != null) {
                dest.writeInt(1)
                ext.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        // Reads each value in the order writeToParcel wrote it. A nested object is read only when
        // the flag int before it is non-zero, so a 0 flag leaves the parcel at the next field.
        object MediaCreator : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media =
                Media(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) MediaExt.CREATOR.createFromParcel(parcel) else null,
                )

            /**
             * Gives an array of the requested size filled with nulls, as the Parcelable.Creator
             * contract expects.
             */
            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the alt string, the rtype value and only the non-empty asset lists, grouped by
     * AssetKey.
     */
    @Keep
    data class MediaExt(
        val alt: String,
        val type: Int,
        val assets: Map<AssetKey, List<MediaExtAsset>>,
    ) :
        Parcelable {
        /**
         * Lowercased constant names are the JSON keys inside rassets, and the exact names are
         * written to parcels. Renaming a constant therefore changes both formats.
         */
        @Keep
        enum class AssetKey { IMAGES, VASTS, TEXTS, TRACKINGS }

        companion object : JSONUnmarshallable<MediaExt?> {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaExt> = MediaExtCreator

            override fun createFromJSONObject(json: JSONObject?): MediaExt? {
                json ?: return null

                return runCatching {
                    MediaExt(
                        json.optString(KEY_ALT),
                        json.optInt(KEY_RTYPE),
                        json.optJSONObject(KEY_RASSETS)?.let { optJSONObject ->
                            AssetKey.values()
                                .map { assetKey ->
                                    assetKey to toList(
                                        optJSONObject.optJSONArray(
                                            assetKey.name.lowercase(Locale.US)
                                        ),
                                        MediaExtAsset.Companion::createFromJSONObject
                                    )
                                }
                                .filter { (_, list) -> list.isNotEmpty() }
                                .toMap()
                        } ?: emptyMap(),

                    )
                }.getOrNull()
            }

        }

        override fun describeContents(): Int = 0

        /**
         * Writes alt, type and the entry count, then for each entry the enum name, the list size
         * and every item. MediaExtCreator reads them back in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(alt)
            dest.writeInt(type)
            dest.writeInt(assets.size)
            // Entries go out in the map's iteration order, which the LinkedHashMap built by
            // MediaExtCreator keeps on reading.
            assets.forEach { (key, value) ->
                dest.writeString(key.name)
                dest.writeInt(value.size)
                value.forEach { it.writeToParcel(dest, 0) }
            }
        }

        object MediaExtCreator : Parcelable.Creator<MediaExt> {
            override fun createFromParcel(parcel: Parcel): MediaExt =
                MediaExt(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt().let { mapSize ->
                        LinkedHashMap<AssetKey, List<MediaExtAsset>>(mapSize).apply {
                            // Reads mapSize entries. AssetKey.valueOf throws
                            // IllegalArgumentException when the written name is not a current
                            // constant.
                            repeat(mapSize) {
                                put(
                                    AssetKey.valueOf(parcel.readString()),
                                    parcel.readInt().let { listSize ->
                                        ArrayList<MediaExtAsset>(listSize).apply {
                                            // Each list is read as a count followed by that many
                                            // MediaExtAsset records, matching the nested loop in
                                            // writeToParcel.
                                            repeat(listSize) {
                                                add(
                                                    MediaExtAsset.CREATOR.createFromParcel(parcel)
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                )

            override fun newArray(size: Int): Array<MediaExt?> = arrayOfNulls(size)

        }
    }

    /**
     * Nested inside MediaExt lists and not a NativeAsset subtype, so it has no unclickable flag
     * and no link.
     */
    @Keep
    data class MediaExtAsset(
        val key: String,
        val type: String,
        val value: String,
        val curl: String,
        val trackers: List<NonProgressEventTracker>
    ) : Parcelable {
        companion object : JSONUnmarshallable<MediaExtAsset?> {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaExtAsset> = MediaExtAssetCreator

            override fun createFromJSONObject(json: JSONObject?): MediaExtAsset? {
                json ?: return null
                return runCatching {
                    // Missing strings become empty. Each string that toStringList returns for the
                    // trackers array is wrapped as NonProgressEventTracker(it, false), in the same
                    // order.
                    MediaExtAsset(
                        json.optString(KEY_KEY),
                        json.optString(KEY_TYPE),
                        json.optString(KEY_VALUE),
                        json.optString(KEY_CURL),
                        json.optJSONArray(KEY_TRACKERS).toStringList()
                            .map { NonProgressEventTracker(it, false) }
                    )
                }.getOrNull()


            }

        }

        override fun describeContents(): Int = 0

        /**
         * Trackers are written as a count followed by each tracker's own parcel form, which the
         * loop in MediaExtAssetCreator reads back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(type)
            dest.writeString(value)
            dest.writeString(curl)
            dest.writeInt(trackers.size)
            trackers.forEach { it.writeToParcel(dest, 0) }
        }

        object MediaExtAssetCreator : Parcelable.Creator<MediaExtAsset> {
            /**
             * With with(parcel), the bare readString and readInt calls read from parcel in the
             * write order: key, type, value, curl, then the tracker count.
             */
            override fun createFromParcel(parcel: Parcel): MediaExtAsset = with(parcel) {
                MediaExtAsset(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt().let { size ->
                        ArrayList<NonProgressEventTracker>(size).apply {
                            // Reads exactly size trackers. A count that differs from what was
                            // written shifts every later read from this parcel.
                            repeat(size) {
                                add(
                                    NonProgressEventTracker.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MediaExtAsset?> =
                arrayOfNulls(size)

        }
    }

    /**
     * Shares the unclickable and link fields with Media but has no type, body or tsrc. Its parcel
     * layout differs from Media's, so the two creators cannot read each other's data.
     */
    @Keep
    data class Icon(
        override val unclickable: Boolean,
        override val link: Link?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: IconExt?,
    ) : NativeAsset(), Parcelable {
        companion object : JSONObjectExtensions {
            @JvmField
            val CREATOR: Parcelable.Creator<Icon> = IconCreator

            /**
             * Follows the same steps as Media's factory: null input gives null, the flag and link
             * come from parseUnclickableAndLink, and any thrown exception gives null.
             */
            @JvmStatic
            fun createFromJSONObject(json: JSONObject?, link: Link?): Icon? {
                json ?: return null

                return runCatching {
                    val (unclickable, linkInfo) = NativeAsset.parseUnclickableAndLink(json, link)

                    // A missing src gives an empty string, a missing w or h gives 0, and a missing
                    // ext object gives a null ext.
                    Icon(
                        unclickable,
                        linkInfo,
                        json.optString(KEY_SRC),
                        json.optInt(KEY_WIDTH),
                        json.optInt(KEY_HEIGHT),
                        IconExt.createFromJSONObject(
                            json.optJSONObject(KEY_EXT)
                        )
                    )
                }.getOrNull()
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Layout: unclickable as 1 or 0, the link flag and link, src, width, height, then the ext
         * flag and ext. IconCreator must read the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                dest.writeInt(1)
                link.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(src)
            dest.writeInt(width)
            dest.writeInt(height)
            if (ext != null) {
                dest.writeInt(1)
                ext.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        object IconCreator : Parcelable.Creator<Icon> {
            override fun createFromParcel(parcel: Parcel): Icon =
                Icon(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) IconExt.CREATOR.createFromParcel(parcel) else null
                )

            override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
        }
    }

    /**
     * Parceled as a single string, and parsed with optString, so a missing alt key gives an empty
     * string.
     */
    @Keep
    data class IconExt(val alt: String) : Parcelable {
        companion object : JSONUnmarshallable<IconExt?> {
            @JvmField
            val CREATOR: Parcelable.Creator<IconExt> = IconExtCreator

            override fun createFromJSONObject(json: JSONObject?): IconExt? {
                json ?: return null

                return runCatching {
                    IconExt(
                        json.optString(KEY_ALT)
                    )
                }.getOrNull()
            }

        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(alt)
        }

        object IconExtCreator : Parcelable.Creator<IconExt> {
            override fun createFromParcel(parcel: Parcel): IconExt =
                IconExt(parcel.readString())

            override fun newArray(size: Int): Array<IconExt?> = arrayOfNulls(size)
        }
    }

    /**
     * Title, Desc, Cta and Sponsor have the same fields and the same parcel layout: the
     * unclickable int, the link flag and link, then one text string.
     */
    @Keep
    data class Title(
        override val unclickable: Boolean,
        override val link: Link?,
        val text: String
    ) :
        NativeAsset(), Parcelable {
        companion object : JSONObjectExtensions {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = TitleCreator

            /**
             * A missing text key gives an empty string. The link handling is the same as in every
             * other asset factory.
             */
            @JvmStatic
            fun createFromJSONObject(json: JSONObject?, link: Link?): Title? {
                json ?: return null

                return runCatching {
                    val (unclickable, linkInfo) = NativeAsset.parseUnclickableAndLink(json, link)

                    Title(
                        unclickable,
                        linkInfo,
                        json.optString(KEY_TEXT)
                    )
                }.getOrNull()
            }

        }

        override fun describeContents(): Int = 0

        /**
         * Writes unclickable, then the link behind its presence flag, then text. TitleCreator
         * reads them back in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                dest.writeInt(1)
                link.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(text)
        }

        object TitleCreator : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title =
                Title(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class Desc(
        override val unclickable: Boolean,
        override val link: Link?,
        val text: String
    ) :
        NativeAsset(), Parcelable {
        companion object : JSONObjectExtensions {
            @JvmField
            val CREATOR: Parcelable.Creator<Desc> = DescCreator

            @JvmStatic
            fun createFromJSONObject(json: JSONObject?, link: Link?): Desc? {
                json ?: return null

                return runCatching {
                    val (unclickable, linkInfo) = NativeAsset.parseUnclickableAndLink(json, link)

                    Desc(
                        unclickable,
                        linkInfo,
                        json.optString(KEY_TEXT)
                    )
                }.getOrNull()
            }

        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                dest.writeInt(1)
                link.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(text)
        }

        /**
         * Reads the unclickable int, then a link only when its flag is non-zero, then the text.
         */
        object DescCreator : Parcelable.Creator<Desc> {
            override fun createFromParcel(parcel: Parcel): Desc =
                Desc(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Desc?> = arrayOfNulls(size)

        }
    }

    @Keep
    data class Cta(
        override val unclickable: Boolean,
        override val link: Link?,
        val text: String
    ) :
        NativeAsset(), Parcelable {
        companion object : JSONObjectExtensions {
            @JvmField
            val CREATOR: Parcelable.Creator<Cta> = CtaCreator

            @JvmStatic
            fun createFromJSONObject(json: JSONObject?, link: Link?): Cta? {
                json ?: return null

                return runCatching {
                    val (unclickable, linkInfo) = NativeAsset.parseUnclickableAndLink(json, link)

                    Cta(
                        unclickable,
                        linkInfo,
                        json.optString(KEY_TEXT)
                    )
                }.getOrNull()
            }

        }

        override fun describeContents(): Int = 0

        /**
         * The text goes last, after the optional link, so a link written with a wrong flag would
         * break the reading of the text.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                dest.writeInt(1)
                link.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(text)
        }

        object CtaCreator : Parcelable.Creator<Cta> {
            override fun createFromParcel(parcel: Parcel): Cta =
                Cta(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Cta?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class Sponsor(
        override val unclickable: Boolean,
        override val link: Link?,
        val text: String
    ) :
        NativeAsset(), Parcelable {
        companion object : JSONObjectExtensions {
            @JvmField
            val CREATOR: Parcelable.Creator<Sponsor> = SponsorCreator

            @JvmStatic
            fun createFromJSONObject(json: JSONObject?, link: Link?): Sponsor? {
                json ?: return null

                return runCatching {
                    // Example: for {"text":"x"} with fallback link L, this yields (false, L), so
                    // the Sponsor is clickable through L.
                    val (unclickable, linkInfo) = NativeAsset.parseUnclickableAndLink(json, link)

                    Sponsor(
                        unclickable,
                        linkInfo,
                        json.optString(KEY_TEXT)
                    )
                }.getOrNull()
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                dest.writeInt(1)
                link.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(text)
        }

        object SponsorCreator : Parcelable.Creator<Sponsor> {
            /**
             * Mirrors writeToParcel field for field, so the parcel position after reading is just
             * past this Sponsor.
             */
            override fun createFromParcel(parcel: Parcel): Sponsor =
                Sponsor(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Sponsor?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * An unclickable asset has no link; otherwise the asset's own link is used,
         * falling back to the given one.
         */
        private fun parseUnclickableAndLink(json: JSONObject, link: Link?): Pair<Boolean, Link?> =
            runCatching {
                // optBoolean treats a missing key as false. Example: {"unclickable":true} yields
                // (true, null) whatever fallback is given. {"link":{...}} yields the parsed link
                // when Link's factory returns non-null, and the fallback otherwise. If anything
                // here throws, getOrDefault returns (false, null), which drops the fallback link
                // too.
                json.optBoolean(KEY_UNCLICKABLE).let { unclickable ->
                    Pair(
                        unclickable,
                        if (unclickable) null else (Link.createFromJSONObject(json.optJSONObject(KEY_LINK))
                            ?: link),
                    )
                }
            }.getOrDefault(Pair(false, null))

    }
}
