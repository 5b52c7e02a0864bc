/*
 * Carries one ad's data: provider and connection details, optional ad info and event tracking,
 * creative, render and layout types, video output and VAST options. The companion implements the
 * JSON reader interface to build it from a JSON object. An Ad can also be written to and restored
 * from a Parcel, where the write and read sequences must mirror each other exactly.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo?,
    val eventTracking: EventTracking?,
    val creativeType: String,
    val renderType: String,
    val layoutType: String,
    val videoOutput: String,
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format, and createFromParcel reads the same sequence, so
     * adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.encrypted)
        dest.writeString(this.connectionType)
        dest.writeString(this.adProviderName)
        // A leading int flags presence: 0 means null and nothing follows, and 1 means the nested
        // object's fields come next. A missing adInfo writes only 0, and the reader then goes
        // straight to the eventTracking flag.
        if (adInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adInfo.writeToParcel(dest, flags)
        }
        if (eventTracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eventTracking.writeToParcel(dest, flags)
        }
        dest.writeString(this.creativeType)
        dest.writeString(this.renderType)
        dest.writeString(this.layoutType)
        dest.writeString(this.videoOutput)
        // The boolean goes out as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (this.vastSkippable) 1 else 0)
        dest.writeInt(this.vastMaxRedirect)
    }

    companion object Companion : JsonObjectReader<Ad> {
        const val KEY_ENCRYPTED = "encrypted"
        const val KEY_CONNECTION_TYPE = "connectionType"
        const val KEY_AD_PROVIDER_NAME = "adProviderName"
        const val KEY_AD_INFO = "adInfo"
        const val KEY_EVENT_TRACKING = "eventTracking"
        const val KEY_CREATIVE_TYPE = "creativeType"
        const val KEY_RENDER_TYPE = "renderType"
        const val KEY_LAYOUT_TYPE = "layoutType"
        const val KEY_VIDEO_OUTPUT = "videoOutput"
        const val KEY_VAST_SKIPPABLE = "vastSkippable"
        const val KEY_VAST_MAX_REDIRECT = "vastMaxRedirect"
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ad> {
            override fun createFromParcel(source: Parcel): Ad {
                return Ad(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    when (source.readInt()) {
                        // Flag 0 maps back to null, and any other value means AdInfo's fields
                        // follow and are read by its parcel creator.
                        0 -> null
                        else -> AdInfo.PARCEL_CREATOR.createFromParcel(source)
                    },
                    when (source.readInt()) {
                        0 -> null
                        else -> EventTracking.CREATOR.createFromParcel(source)
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Ad?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static entry point for Java callers that only delegates to createFromJSONObject.
         */
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): Ad? {
            return createFromJSONObject(jsonObject)
        }

        override fun createFromJSONObject(jsonObject: JSONObject?): Ad? {
            return jsonObject?.let {
                // A null object returns null directly. Any exception thrown while building the Ad,
                // including one from the nested AdInfo or EventTracking parsers, is caught and
                // also becomes null. Missing scalar keys take the opt defaults, such as false for
                // vastSkippable and 0 for vastMaxRedirect.
                runCatching {
                    Ad(
                        it.optString(KEY_ENCRYPTED),
                        it.optString(KEY_CONNECTION_TYPE),
                        it.optString(KEY_AD_PROVIDER_NAME),
                        AdInfo.createFromJSONObject(it.optJSONObject(KEY_AD_INFO)),
                        EventTracking.createFromJSONObject(it.optJSONObject(KEY_EVENT_TRACKING)),
                        it.optString(KEY_CREATIVE_TYPE),
                        it.optString(KEY_RENDER_TYPE),
                        it.optString(KEY_LAYOUT_TYPE),
                        it.optString(KEY_VIDEO_OUTPUT),
                        it.optBoolean(KEY_VAST_SKIPPABLE),
                        it.optInt(KEY_VAST_MAX_REDIRECT)
                    )
                }.getOrNull()
            }
        }
    }
}
