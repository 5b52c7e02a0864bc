/*
 * Carries an initialization result (uid, provider list, optional log config, optional error and a
 * timestamp) and converts it between three forms. JSON objects are parsed through the companion
 * `createFromJSONObject` methods, and each nested type parses its own fields. `toJsonString`
 * builds a JSON string by hand. `writeToParcel` and the creator classes round-trip the object
 * through a `Parcel`. Each `writeToParcel` must write fields in exactly the order its creator
 * reads them.
 */
package com.naver.gfpsdk.internal.services.initialization

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import org.json.JSONObject

@Keep
data class InitializationResponse(
    val uid: String?,
    val providers: List<Provider>,
    val logConfig: LogConfig?,
    val error: Error?,
    val lastTimestamp: Long
) : Parcelable {

    @Keep
    data class LogConfig(
        val crashReportEnable: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean travels as an int, and `createFromParcel` treats any nonzero value as
            // true.
            parcel.writeInt(if (crashReportEnable) 1 else 0)
        }

        companion object : JSONUnmarshallable<LogConfig> {
            const val KEY_CRASH_REPORT_ENABLE = "crashReportEnable"

            @JvmStatic
            override fun createFromJSONObject(obj: JSONObject?): LogConfig? = obj?.let { jsonObject ->
                runCatching {
                    // `optBoolean` falls back to false when the key is absent or not coercible, so
                    // a config object without this key still yields a LogConfig with reporting
                    // disabled.
                    LogConfig(jsonObject.optBoolean(KEY_CRASH_REPORT_ENABLE))
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<LogConfig> = LogConfigParcelCreator()
        }

        class LogConfigParcelCreator : Parcelable.Creator<LogConfig> {
            override fun createFromParcel(parcel: Parcel): LogConfig {
                return LogConfig(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LogConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Provider(
        val type: String,
        val initPlaceId: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes `type` before `initPlaceId`; `ProviderParcelCreator` reads them back in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(initPlaceId)
        }

        companion object : JSONUnmarshallable<Provider> {
            const val KEY_TYPE = "type"
            const val KEY_INIT_PLACE_ID = "initPlaceId"

            @JvmStatic
            override fun createFromJSONObject(obj: JSONObject?): Provider? = obj?.let { jsonObject ->
                runCatching {
                    // `optString` supplies the library default for missing keys instead of null,
                    // so the non-null properties can always be filled.
                    Provider(
                        jsonObject.optString(KEY_TYPE),
                        jsonObject.optString(KEY_INIT_PLACE_ID)
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Provider> = ProviderParcelCreator()
        }

        class ProviderParcelCreator : Parcelable.Creator<Provider> {
            override fun createFromParcel(parcel: Parcel): Provider {
                // The `!!` relies on `writeToParcel` having written two strings from non-null
                // properties.
                return Provider(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Provider?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Error(
        val code: Int,
        val message: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
        }

        companion object : JSONUnmarshallable<Error> {
            const val KEY_CODE = "code"
            const val KEY_MESSAGE = "message"

            @JvmStatic
            override fun createFromJSONObject(obj: JSONObject?): Error? = obj?.let { jsonObject ->
                runCatching {
                    // A missing or non-numeric code becomes 0 through `optInt`'s default.
                    Error(
                        jsonObject.optInt(KEY_CODE),
                        jsonObject.optString(KEY_MESSAGE)
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorParcelCreator()
        }

        class ErrorParcelCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    internal fun toJsonString(): String {
        val jsonStringBuilder = StringBuilder()

        with(jsonStringBuilder) {
            append("{")

            // An empty list is treated like an absent one, so the providers key is left out
            // entirely.
            val validProviders = providers.takeIf { it.isNotEmpty() }
            // A uid that is null or empty is omitted. `JSONObject.quote` escapes the value and
            // wraps it in quotes.
            if (uid.isNullOrEmpty().not()) {
                append("\"$KEY_UID\":${JSONObject.quote(uid)}, ")
            }
            // `joinTo` appends straight into the builder. Each optional segment ends with a
            // separator because the timestamp is always written last. With uid "a", one provider
            // and nothing else, the result is {"uid":"a", "providers":
            // [{"type":"t","initPlaceId":"p"}], "sdkInitLastUpdateMillis":5}.
            validProviders?.joinTo(this@with, separator = ", ", prefix = "\"$KEY_PROVIDERS\": [", postfix = "], ") {
                "{\"type\":${JSONObject.quote(it.type)},\"initPlaceId\":${JSONObject.quote(it.initPlaceId)}}"
            }

            logConfig?.let { logConfig ->
                append("\"$KEY_LOG_CONFIG\": {\"${LogConfig.KEY_CRASH_REPORT_ENABLE}\": ${logConfig.crashReportEnable}}, ")
            }

            error?.let { error ->
                append("\"$KEY_ERROR\": {\"${Error.KEY_CODE}\": ${error.code}, ")
                append("\"${Error.KEY_MESSAGE}\": ${JSONObject.quote(error.message)}},")
            }
            // Unconditional and last, so the trailing separators above never end up before the
            // closing brace.
            append("\"$KEY_LAST_TIMESTAMP\":$lastTimestamp")
            append('}')
        }

        return jsonStringBuilder.toString()
    }

    @Keep
    companion object : JSONUnmarshallable<InitializationResponse> {

        @JvmField
        val CREATOR: Parcelable.Creator<InitializationResponse> = ParcelCreator()

        @JvmStatic
        override fun createFromJSONObject(obj: JSONObject?): InitializationResponse? = obj?.let { jsonObject ->
            runCatching {
                // Nested objects that fail to parse or are absent become null. A missing timestamp
                // becomes 0.
                InitializationResponse(
                    jsonObject.optString(KEY_UID),
                    toList(jsonObject.optJSONArray(KEY_PROVIDERS)) { Provider.createFromJSONObject(it) },
                    LogConfig.createFromJSONObject(jsonObject.optJSONObject(KEY_LOG_CONFIG)),
                    Error.createFromJSONObject(jsonObject.optJSONObject(KEY_ERROR)),
                    jsonObject.optLong(KEY_LAST_TIMESTAMP, 0L),
                )
            }.getOrNull()
        }

        private const val KEY_UID = "uid"
        private const val KEY_PROVIDERS = "providers"
        private const val KEY_LOG_CONFIG = "logConfig"
        private const val KEY_ERROR = "error"
        /**
         * The JSON key name differs from the `lastTimestamp` property name.
         */
        private const val KEY_LAST_TIMESTAMP = "sdkInitLastUpdateMillis"

        const val EMPTY_RESPONSE_JSON_STRING = "{}"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        // Providers are written as a count followed by each entry.
        parcel.writeInt(providers.size)
        for (provider in providers) {
            provider.writeToParcel(parcel, 0)
        }
        // A 1/0 presence flag precedes each nullable nested object so the reader knows whether a
        // body follows.
        if (logConfig != null) {
            parcel.writeInt(1)
            logConfig.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (error != null) {
            parcel.writeInt(1)
            error.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The timestamp is written last and must be read last.
        parcel.writeLong(lastTimestamp)
    }

    class ParcelCreator : Parcelable.Creator<InitializationResponse> {

        override fun newArray(size: Int): Array<InitializationResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): InitializationResponse {
            val uid = parcel.readString()
            // The count written first tells the reader how many Provider entries follow. A count
            // of 2 runs the loop twice and consumes exactly two Provider bodies before the
            // log-config flag.
            var providerCount = parcel.readInt()
            val providers = ArrayList<Provider>(providerCount)
            while (providerCount != 0) {
                providers.add(Provider.CREATOR.createFromParcel(parcel))
                providerCount--
            }
            // Kotlin evaluates arguments left to right, so the reads happen as log-config flag and
            // body, error flag and body, then timestamp. This matches the order used by
            // `writeToParcel`.
            return InitializationResponse(
                uid,
                providers,
                if (parcel.readInt() != 0) LogConfig.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Error.CREATOR.createFromParcel(parcel) else null,
                parcel.readLong()
            )
        }
    }
}
