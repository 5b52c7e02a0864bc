/*
 * Holds user targeting data (id, gender, year of birth, country, language, cookies, device IP and
 * user agent) and carries it across Parcel boundaries. The constructor is private, so instances
 * come only from the companion create functions or ParcelCreator, and buildUpon hands the current
 * values to a UserPropertiesBuilder. The user agent is resolved lazily on first read and then
 * cached. writeToParcel and createFromParcel must keep the same field order and flag layout.
 */
package com.naver.gfpsdk.internal.properties

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebSettings
import androidx.annotation.Keep
import ads.mediation2.Gender as GenderType
import com.naver.gfpsdk.UserPropertiesBuilder
import com.naver.gfpsdk.internal.GfpLogger
import com.naver.gfpsdk.internal.InternalGfpSdk
import java.text.Normalizer
import parcel.ParcelIntegerWriter

@Keep
class UserProperties private constructor(
    internal var _userAgent: String? = null,
    val id: String? = null,
    val gender: GenderType? = null,
    val yob: Int? = null,
    val country: String? = null,
    val language: String? = null,
    val cookies: Map<String, String> = emptyMap(),
    val deviceIp: String? = null,
) : Parcelable {

    /**
     * Resolution order: the stored value, else the sanitized WebView default when an application
     * context is available, else DEFAULT_USER_AGENT. The result is written back to _userAgent so
     * later reads skip the lookup.
     */
    val userAgent: String
        get() = (_userAgent ?: InternalGfpSdk.safeGetApplicationContext()
            ?.let { loadDefaultUserAgent(it) } ?: DEFAULT_USER_AGENT)
            .also { _userAgent = it }

    fun buildUpon(): UserPropertiesBuilder {
        return UserPropertiesBuilder(this)
    }

    /**
     * Drops pairs with blank keys or values and joins the rest with ';' plus the fixed domain
     * suffix. For example, {a=1, b=2, c=" "} becomes "a=1;b=2" followed by the suffix. Returns
     * null when no pairs remain.
     */
    internal val cookieString: String?
        get() = cookies
            .filterKeys { it.isNotBlank() }
            .filterValues { it != null && it.isNotBlank() }
            .map { "${it.key}=${it.value}" }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = ";", postfix = "; domain=*.adserver.example")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // userAgent
        parcel.writeString(_userAgent)
        // id
        parcel.writeString(id)
        // gender
        if (gender != null) {
            // Gender is written as a 0/1 presence flag followed by the enum name, which
            // createFromParcel turns back into the enum with valueOf.
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        } else {
            parcel.writeInt(0)
        }
        // yob
        if (yob != null) {
            // createFromParcel reads a nonzero int flag and then the int value here, so this
            // writer has to emit that same layout.
            ParcelIntegerWriter.writeFlagAndInt(parcel, 1, yob)
        } else {
            parcel.writeInt(0)
        }
        // country
        parcel.writeString(country)
        // language
        parcel.writeString(language)
        // cookies
        parcel.writeInt(cookies.size)
        // The count is written first, then the key and value of each entry, matching the countdown
        // loop on the read side.
        cookies.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }

        parcel.writeString(deviceIp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<UserProperties> {
        override fun createFromParcel(p: Parcel): UserProperties {
            val userAgent = p.readString()
            val id = p.readString()
            val gender = p.run {
                if (readInt() != 0) {
                    GenderType.valueOf(readString()!!)
                } else {
                    null
                }
            }
            val yob = p.run {
                if (readInt() != 0) {
                    readInt()
                } else {
                    null
                }
            }
            val country = p.readString()
            val language = p.readString()

            @Suppress("UNCHECKED_CAST")
            val cookies = p.run {
                var cookieCount = readInt()
                val map = mutableMapOf<String?, String?>()
                while(cookieCount != 0) {
                    val key = readString()
                    val value = readString()
                    map[key] = value
                    --cookieCount
                }
                // The entries were written from a Map<String, String>, so the keys and values read
                // back are treated as non-null; the cast is unchecked.
                map as Map<String, String>
            }

            val deviceIp = p.readString()

            return UserProperties(userAgent, id, gender, yob, country, language, cookies, deviceIp)
        }

        override fun newArray(size: Int): Array<UserProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val LOG_TAG = "UserProperties"
        private val DEFAULT_USER_AGENT = runCatching { System.getProperty("http.agent", "") }.getOrDefault("")

        @JvmField
        val CREATOR: Parcelable.Creator<UserProperties> = ParcelCreator()

        internal fun loadDefaultUserAgent(context: Context): String {
            return runCatching { WebSettings.getDefaultUserAgent(context) }
                .onFailure { GfpLogger.w(LOG_TAG, "Failed to load user agent.") }
                .getOrDefault(DEFAULT_USER_AGENT)
                .sanitizeUserAgent()
        }

        internal fun String?.sanitizeUserAgent(): String {
            return try {
                // NFD splits accented letters into a base letter plus a combining mark, and the
                // regex then strips every non-ASCII character, so "é" becomes "e". On any
                // exception the input is returned unchanged, or "" for null.
                Normalizer.normalize(this, Normalizer.Form.NFD)
                    .replace("[^\\x00-\\x7F]".toRegex(), "")
            } catch (e: Exception) {
                this ?: ""
            }
        }

        @JvmStatic
        internal fun create(
            userAgent: String?,
            id: String? = null,
            gender: GenderType? = null,
            yob: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String> = emptyMap(),
            deviceIp: String? = null,
        ) = UserProperties(userAgent, id, gender, yob, country, language, cookies, deviceIp)

        @JvmStatic
        internal fun create() = UserProperties()
    }
}
