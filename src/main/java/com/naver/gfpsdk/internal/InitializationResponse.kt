/*
 * Holds the parsed result of the SDK init API and converts it between a JSONObject, a hand-built
 * JSON string and an Android Parcel. The companion's createFromJSONObject builds the top-level
 * response and hands each nested object to the matching nested companion reader. toJsonString
 * writes back the same keys that reader looks for. writeToParcel and InitializationResponseCreator
 * must agree on one field order: uid, provider count and providers, a presence flag then
 * LogConfig, a presence flag then Error, and finally the timestamp.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

/**
 *  SDK init API를 호출한 결과를 가지고 있는 데이터 클래스
 *
 * @property uid UID
 * @property providers 패키지 init이 필요한 외부 서비스 목록
 * @property logConfig 로그 설정 값
 * @property error 초기화 API 응답의 오류 정보
 * @property lastTimestamp 마지막 API 호출 시간
 */
internal data class InitializationResponse(
    val uid: String?,
    val providers: List<Provider>,
    val logConfig: LogConfig?,
    val error: Error?,
    val lastTimestamp: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format, because
     * InitializationResponseCreator.createFromParcel reads in exactly this order. Adding or
     * reordering a field needs the same change on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.uid)
        // 개수를 먼저 쓰고 각 항목을 표시 없이 이어서 쓴다
        parcel.writeInt(this.providers.size)
        this.providers.forEach { it.writeToParcel(parcel, flags) }

        // A 0/1 int marks presence so the reader knows whether a LogConfig follows. For example, a
        // null logConfig writes only 0, and the next int read is the Error flag.
        if (logConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logConfig.writeToParcel(parcel, flags)
        }

        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }

        parcel.writeLong(this.lastTimestamp)
    }

    /**
     *  SDK init 을 위해 필요한 외부 서비스 정보
     *
     * @property type 서비스 식별자
     * @property initPlaceId 외부 서비스 초기화에 필요한 아이디
     */
    data class Provider(
        val type: String,
        val initPlaceId: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The CREATOR reads these two strings back with !!, so they must be written in this order
         * and never as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.type)
            parcel.writeString(this.initPlaceId)
        }

        companion object : JsonObjectReader<Provider?> {
            const val TYPE_KEY = "type"
            const val INIT_PLACE_ID_KEY = "initPlaceId"

            @JvmField
            val CREATOR = object : Parcelable.Creator<Provider> {
                // Reads type, then initPlaceId, mirroring writeToParcel; the !! assertions throw
                // if a null string comes out of the parcel.
                override fun createFromParcel(parcel: Parcel): Provider =
                    Provider(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<Provider?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Provider? {
                // A null jsonObject gives null, and runCatching turns any thrown exception into
                // null. Missing keys do not fail, because optString returns an empty string, so a
                // JSON object without these keys still yields a Provider with empty fields.
                return jsonObject?.runCatching {
                    Provider(
                        optString(TYPE_KEY),
                        optString(INIT_PLACE_ID_KEY)
                    )
                }?.getOrNull()
            }
        }
    }

    /**
     *  Init API 응답에 대한 로그 설정
     *
     * @property crashReportEnable 크래시 로그를 전송해야 하는지 여부
     */
    data class LogConfig(
        val crashReportEnable: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as the int 1 or 0, and the CREATOR maps any nonzero int back
            // to true.
            parcel.writeInt(if (this.crashReportEnable) 1 else 0)
        }

        companion object : JsonObjectReader<LogConfig?> {
            const val CRASH_REPORT_ENABLED_KEY = "crashReportEnable"

            @JvmField
            val CREATOR = object : Parcelable.Creator<LogConfig> {
                override fun createFromParcel(parcel: Parcel): LogConfig =
                    LogConfig(parcel.readInt() != 0)

                override fun newArray(size: Int): Array<LogConfig?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): LogConfig? {
                // optBoolean yields false when the key is missing or cannot be read as a boolean,
                // so crash reporting stays off unless the JSON enables it.
                return jsonObject?.runCatching {
                    LogConfig(
                        optBoolean(CRASH_REPORT_ENABLED_KEY)
                    )
                }?.getOrNull()
            }
        }
    }

    /**
     *  Init API 응답 오류
     *
     * @property code 응답 코드
     * @property message 메시지
     */
    data class Error(
        val code: Int,
        val message: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes code before message; the CREATOR below reads them in the same order.
            parcel.writeInt(this.code)
            parcel.writeString(this.message)
        }

        companion object : JsonObjectReader<Error?> {
            const val CODE_KEY = "code"
            const val MESSAGE_KEY = "message"

            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error =
                    Error(
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Error? {
                // A missing code becomes 0 through optInt, and a missing message becomes an empty
                // string.
                return jsonObject?.runCatching {
                    Error(
                        optInt(CODE_KEY),
                        optString(MESSAGE_KEY)
                    )
                }?.getOrNull()
            }
        }
    }

    companion object : JsonObjectReader<InitializationResponse?> {
        const val EMPTY_JSON = "{}"

        const val UID_KEY = "uid"
        const val PROVIDERS_KEY = "providers"
        const val LOG_CONFIG_KEY = "logConfig"
        const val ERROR_KEY = "error"
        const val SDK_INIT_LAST_UPDATE_MILLIS_KEY = "sdkInitLastUpdateMillis"

        @JvmField
        val CREATOR = InitializationResponseCreator()

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): InitializationResponse? {
            // Absent logConfig or error objects make optJSONObject return null, and the nested
            // readers map null to null, so those fields stay null. A missing uid becomes an empty
            // string rather than null, and a missing timestamp becomes 0. Any exception inside
            // makes the whole result null.
            return jsonObject?.runCatching {
                InitializationResponse(
                    optString(UID_KEY),
                    toList(optJSONArray(PROVIDERS_KEY)) { Provider.createFromJSONObject(it) },
                    LogConfig.createFromJSONObject(optJSONObject(LOG_CONFIG_KEY)),
                    Error.createFromJSONObject(optJSONObject(ERROR_KEY)),
                    optLong(SDK_INIT_LAST_UPDATE_MILLIS_KEY, 0L)
                )
            }?.getOrNull()
        }
    }

    /**
     * Strings go through JSONObject.quote, so embedded quotes and control characters are escaped.
     * Each optional section ends with a comma, and the timestamp is always written last without
     * one, which closes the object whatever sections were skipped. Example: uid "a", no providers,
     * logConfig or error, and lastTimestamp 5 give {"uid":"a", "sdkInitLastUpdateMillis":5}.
     */
    internal fun toJsonString(): String {
        val jsonStringBuilder = StringBuilder("{")

        // A null uid and an empty uid are both omitted, so reading the string back gives an empty
        // uid.
        uid?.takeIf { it.isNotEmpty() }?.let {
            jsonStringBuilder.append("\"${UID_KEY}\":${JSONObject.quote(it)}, ")
        }

        providers.takeIf { it.isNotEmpty() }?.let {
            jsonStringBuilder.append("\"${PROVIDERS_KEY}\": [")
            // A separator goes before every item except the first, so two providers produce
            // [{...}, {...}].
            it.forEachIndexed { index, provider ->
                if (index > 0) {
                    jsonStringBuilder.append(", ")
                }

                jsonStringBuilder.append("{\"${Provider.TYPE_KEY}\":${JSONObject.quote(provider.type)},\"${Provider.INIT_PLACE_ID_KEY}\":${JSONObject.quote(provider.initPlaceId)}}")
            }

            jsonStringBuilder.append("], ")
        }

        logConfig?.let {
            // The boolean is written unquoted, as true or false.
            jsonStringBuilder.append("\"${LOG_CONFIG_KEY}\": {\"${LogConfig.CRASH_REPORT_ENABLED_KEY}\": ${it.crashReportEnable}}, ")
        }

        error?.let {
            // The code is written as a bare number and the message as a quoted string.
            jsonStringBuilder.append("\"${ERROR_KEY}\": {\"${Error.CODE_KEY}\": ${it.code}, \"${Error.MESSAGE_KEY}\": ${JSONObject.quote(it.message)}},")
        }

        return jsonStringBuilder.append("\"${SDK_INIT_LAST_UPDATE_MILLIS_KEY}\":${lastTimestamp}}")
            .toString()
    }

    class InitializationResponseCreator : Parcelable.Creator<InitializationResponse> {
        /**
         * Arguments are evaluated left to right, which matches the write order in writeToParcel.
         * The provider count is read first, sizes the list, and sets how many Provider reads
         * follow.
         */
        override fun createFromParcel(parcel: Parcel): InitializationResponse =
            InitializationResponse(
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<Provider>(size).apply {
                        // Each Provider consumes exactly the two strings its own writeToParcel
                        // wrote, keeping the parcel position aligned for the LogConfig flag that
                        // comes next.
                        repeat(size) { add(Provider.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else LogConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Error.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<InitializationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
