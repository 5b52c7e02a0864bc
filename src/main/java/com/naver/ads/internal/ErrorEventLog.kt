/*
 * Holds one recorded error event as plain strings and converts it to and from a JSON object and an
 * Android Parcel. The secondary constructor flattens the map and queue to text, so every later
 * path (toJson, fromJson, writeToParcel, CREATOR) deals only in strings plus the long timestamp.
 * Stored logs are read back through fromFile, which looks the file up with CacheFiles and then
 * calls fromJson. The JSON key constants and the parcel field order are the two formats that
 * writers and readers must agree on.
 */
package com.naver.ads.internal

import android.os.Parcel
import android.os.Parcelable
import app.breadcrumb.TrackingEvent
import java.io.File
import java.util.Queue
import org.json.JSONException
import org.json.JSONObject
import ads.util.CacheFiles

data class ErrorEventLog constructor(
    val nasUserId: String,
    val timestamp: Long,
    val projectName: String,
    val projectVersion: String,
    val extras: String,
    val neloUrl: String,
    val breadcrumbs: String,
    val stackTrace: String,
    val cause: String?,
    val message: String?
) : Parcelable {
    /**
     * The timestamp is cut to whole units of 1000 before naming, so 12345678 gives
     * "error_event_log_12345.json", and two events within the same 1000 units share one name.
     */
    val fileName: String = "error_event_log_${(timestamp / 1000)}.json"

    /**
     * Extras and breadcrumbs are kept only as their toString text, so fromJson returns them as
     * strings and cannot rebuild the map or queue.
     */
    constructor(
        nasUserId: String,
        timestamp: Long,
        projectName: String,
        projectVersion: String,
        extras: Map<String, String>,
        neloUrl: String,
        breadcrumbs: Queue<TrackingEvent>,
        stackTrace: String,
        cause: String?,
        message: String?
    ) : this(
        nasUserId,
        timestamp,
        projectName,
        projectVersion,
        extras.toString(),
        neloUrl,
        breadcrumbs.toString(),
        stackTrace,
        cause,
        message
    )

    /**
     * Pretty-prints the JSON form with two-space indent; if toJson throws, the fixed fallback text
     * is returned instead of the exception.
     */
    override fun toString(): String {
        return runCatching {
            this.toJson().toString(2)
        }.getOrElse {
            "Error forming toString output."
        }
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val errorEventLogJson = JSONObject()
        errorEventLogJson.put(USER_ID_KEY, nasUserId)
        errorEventLogJson.put(TIMESTAMP_KEY, timestamp)
        errorEventLogJson.put(PROJECT_NAME_KEY, projectName)
        errorEventLogJson.put(PROJECT_VERSION_KEY, projectVersion)
        errorEventLogJson.put(EXTRAS_KEY, extras)
        errorEventLogJson.put(NELO_URL_KEY, neloUrl)
        errorEventLogJson.put(BREADCRUMBS_KEY, breadcrumbs)
        errorEventLogJson.put(STACK_TRACE_KEY, stackTrace)
        // On Android's org.json, putting a null value removes the key, so a null cause or message
        // is left out of the JSON entirely.
        errorEventLogJson.put(CAUSE_KEY, cause)
        errorEventLogJson.put(MESSAGE_KEY, message)
        return errorEventLogJson
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    /**
     * Fields are written in constructor order, and CREATOR must read them back in exactly this
     * order or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nasUserId)
        out.writeLong(timestamp)
        out.writeString(projectName)
        out.writeString(projectVersion)
        out.writeString(extras)
        out.writeString(neloUrl)
        out.writeString(breadcrumbs)
        out.writeString(stackTrace)
        out.writeString(cause)
        out.writeString(message)
    }

    companion object {
        /**
         * These names are the on-disk JSON keys; renaming one makes older stored logs fail in
         * fromJson.
         */
        const val USER_ID_KEY = "NAS_USER_ID"
        const val TIMESTAMP_KEY = "TIMESTAMP"
        const val PROJECT_NAME_KEY = "PROJECT_NAME"
        const val PROJECT_VERSION_KEY = "PROJECT_VERSION"
        const val EXTRAS_KEY = "EXTRAS"
        const val NELO_URL_KEY = "NELO_URL"
        const val BREADCRUMBS_KEY = "BREADCRUMBS"
        const val STACK_TRACE_KEY = "STACK_TRACE"
        const val CAUSE_KEY = "CAUSE"
        const val MESSAGE_KEY = "MESSAGE"

        @JvmStatic
        fun fromFile(file: File): ErrorEventLog? {
            return runCatching {
                // The lookup passes only the file's name, not its path. The return exits fromFile
                // with null when nothing is read, and any exception from reading or parsing also
                // becomes null.
                val json: JSONObject = CacheFiles.readJson(file.name) ?: return null
                fromJson(json)
            }.getOrNull()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): ErrorEventLog {
            // getString and getLong throw JSONException when a key is missing, so each of these
            // eight fields is required.
            val nasUserId: String = jsonObject.getString(USER_ID_KEY)
            val timestamp: Long = jsonObject.getLong(TIMESTAMP_KEY)
            val projectName: String = jsonObject.getString(PROJECT_NAME_KEY)
            val projectVersion: String = jsonObject.getString(PROJECT_VERSION_KEY)
            val initializerExtras: String = jsonObject.getString(EXTRAS_KEY)
            val neloUrl: String = jsonObject.getString(NELO_URL_KEY)
            val breadcrumbs: String = jsonObject.getString(BREADCRUMBS_KEY)
            val stackTrace: String = jsonObject.getString(STACK_TRACE_KEY)
            // optString gives an empty string for an absent key, so a null cause or message
            // written by toJson comes back as "" rather than null.
            val cause: String = jsonObject.optString(CAUSE_KEY)
            val message: String = jsonObject.optString(MESSAGE_KEY)
            return ErrorEventLog(
                nasUserId,
                timestamp,
                projectName,
                projectVersion,
                initializerExtras,
                neloUrl,
                breadcrumbs,
                stackTrace,
                cause,
                message
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorEventLog> = object : Parcelable.Creator<ErrorEventLog> {
            override fun createFromParcel(parcel: Parcel): ErrorEventLog {
                // The eight required strings are asserted non-null, and a null there throws; only
                // cause and message may be read back as null.
                return ErrorEventLog(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Array slots start as null, as the Parcelable contract expects.
            override fun newArray(size: Int): Array<ErrorEventLog?> = arrayOfNulls(size)
        }
    }
}
