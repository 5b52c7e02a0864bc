// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the parsed native-ad components that NativeData holds (a name the in-tree copy lacks).
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * One native-ad component. Its link is its own "link" object, else the ad's link; an
 * "unclickable" component has none.
 */
sealed class NativeComponent : Parcelable {
    abstract val link: NativeData.Link?

    override fun describeContents(): Int = 0

    /** A text component: title, description, sponsor, call to action, notice or extra text. */
    abstract class TextComponent : NativeComponent() {
        abstract val text: String

        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeLink(dest, link, flags)
            dest.writeString(text)
        }
    }

    /** An image component: the media or the icon. */
    abstract class ImageComponent : NativeComponent() {
        abstract val src: String
        abstract val width: Int
        abstract val height: Int

        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeLink(dest, link, flags)
            dest.writeString(src)
            dest.writeInt(width)
            dest.writeInt(height)
        }
    }

    data class Title(override val link: NativeData.Link?, override val text: String) : TextComponent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = textCreator(::Title)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): Title? = parseText(json, link, ::Title)
        }
    }

    data class Desc(override val link: NativeData.Link?, override val text: String) : TextComponent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Desc> = textCreator(::Desc)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): Desc? = parseText(json, link, ::Desc)
        }
    }

    data class Sponsor(override val link: NativeData.Link?, override val text: String) : TextComponent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sponsor> = textCreator(::Sponsor)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): Sponsor? = parseText(json, link, ::Sponsor)
        }
    }

    data class Cta(override val link: NativeData.Link?, override val text: String) : TextComponent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cta> = textCreator(::Cta)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): Cta? = parseText(json, link, ::Cta)
        }
    }

    data class Notice(override val link: NativeData.Link?, override val text: String) : TextComponent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Notice> = textCreator(::Notice)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): Notice? = parseText(json, link, ::Notice)
        }
    }

    data class ExtraText(override val link: NativeData.Link?, override val text: String) : TextComponent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtraText> = textCreator(::ExtraText)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): ExtraText? = parseText(json, link, ::ExtraText)
        }
    }

    data class Media(
        override val link: NativeData.Link?,
        override val src: String,
        override val width: Int,
        override val height: Int,
        val ext: Ext? = null,
    ) : ImageComponent() {
        /** The media's "ext" object: its alternative text and its rich media type code. */
        data class Ext(val alt: String?, val type: Int?) {
            companion object {
                @JvmStatic
                fun from(json: JSONObject?): Ext? = json?.let {
                    Ext(it.optString("alt").takeIf { alt -> alt.isNotEmpty() }, if (it.has("type")) it.optInt("type") else null)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Media> = imageCreator(::Media)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): Media? =
                parseImage(json, link, ::Media)?.copy(ext = Ext.from(json?.optJSONObject("ext")))
        }
    }

    data class Icon(
        override val link: NativeData.Link?,
        override val src: String,
        override val width: Int,
        override val height: Int,
        val ext: Media.Ext? = null,
    ) : ImageComponent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Icon> = imageCreator(::Icon)

            @JvmStatic
            fun from(json: JSONObject?, link: NativeData.Link?): Icon? =
                parseImage(json, link, ::Icon)?.copy(ext = Media.Ext.from(json?.optJSONObject("ext")))
        }
    }
}

private fun writeLink(dest: Parcel, link: NativeData.Link?, flags: Int) {
    if (link == null) {
        dest.writeInt(0)
    } else {
        dest.writeInt(1)
        link.writeToParcel(dest, flags)
    }
}

private fun readLink(parcel: Parcel): NativeData.Link? =
    if (parcel.readInt() == 0) null else NativeData.Link.CREATOR.createFromParcel(parcel)

private fun componentLink(json: JSONObject, link: NativeData.Link?): NativeData.Link? =
    if (json.optBoolean("unclickable")) null
    else NativeData.Link.createFromJSONObject(json.optJSONObject("link")) ?: link

private inline fun <T> parseText(json: JSONObject?, link: NativeData.Link?, make: (NativeData.Link?, String) -> T): T? {
    json ?: return null
    return runCatching { make(componentLink(json, link), json.optString("text")) }.getOrNull()
}

private inline fun <T> parseImage(json: JSONObject?, link: NativeData.Link?, make: (NativeData.Link?, String, Int, Int) -> T): T? {
    json ?: return null
    return runCatching {
        make(componentLink(json, link), json.optString("src"), json.optInt("w"), json.optInt("h"))
    }.getOrNull()
}

private inline fun <reified T> textCreator(crossinline make: (NativeData.Link?, String) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = make(readLink(parcel), parcel.readString().orEmpty())
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

private inline fun <reified T> imageCreator(crossinline make: (NativeData.Link?, String, Int, Int) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T =
            make(readLink(parcel), parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
