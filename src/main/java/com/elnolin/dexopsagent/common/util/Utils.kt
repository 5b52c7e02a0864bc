/*
 * Bundles helpers for JSON configuration, URI component encoding, date formatting and launching
 * VIEW intents. getDate uses java.time on API 26 and above, and SimpleDateFormat with a Korean
 * locale below that. openAppScheme and openChromeBrowser both go through runIntent. It parses the
 * URL, starts the activity and returns a Pair of a success flag with either the launched URI or an
 * error message.
 */
package com.elnolin.dexopsagent.common.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Pair
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json

class Utils {

    @JvmName("kotlinJsonOf")
    fun getKotlinJson(): Json = kotlinJson

    /**
     * URLEncoder does form encoding, so the plus signs it uses for spaces become %20 and the
     * escapes for ! ' ( ) ~ are turned back into literal characters; for example "a b(c)" encodes
     * to "a+b%28c%29" and ends as "a%20b(c)".
     */
    fun encodeURIComponent(value: String): String? {
        return try {
            URLEncoder.encode(value, "UTF-8")
                .replace(Regex("\\+"), "%20")
                .replace(Regex("\\%21"), "!")
                .replace(Regex("\\%27"), "'")
                .replace(Regex("\\%28"), "(")
                .replace(Regex("\\%29"), ")")
                .replace(Regex("\\%7E"), "~")

        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is a standard charset in Java, so this branch is not expected to run.
            null
        }
    }

    fun getDate(time: Long, format: String): String {

        val stringDate: String
        // Both branches use the device's default time zone, but only the older one fixes the
        // locale, so month or day names can differ between them; time 0 with "yyyy-MM-dd" in a UTC
        // zone gives "1970-01-01".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val instant = Instant.ofEpochMilli(time)
            val localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
            val formatter =
                DateTimeFormatter.ofPattern(format)
            stringDate = formatter.format(localDateTime)
        } else {
            val date = Date(time)
            val sdf = SimpleDateFormat(format, Locale("ko", "KR"))
            stringDate = sdf.format(date)
        }
        return stringDate
    }

    val kotlinJson: Json
        get() = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }


    private fun parseUri(url: String?): Uri? = url?.let {
        runCatching {
            Uri.parse(it)
        }.getOrNull()
    }

    private fun runIntent(context: Context, url: String?, isChrome: Boolean): Pair<Boolean, String?> {
        val uri = parseUri(url)
        return uri?.let {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // An Application context has no task of its own, so NEW_TASK is added for it; other
            // contexts are used as given.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (isChrome) {
                // Restricts resolution to Chrome; if it is not installed, startActivity throws and
                // the catch returns false.
                intent.setPackage("com.android.chrome")
            }
            try {
                context.startActivity(intent)
                Pair.create(true, intent.data?.toString())
            } catch (e: Exception) {
                Pair.create(false, e.localizedMessage)
            }
        } ?: Pair.create(false, "URL is Null or Uri Create Error")
    }

    fun openAppScheme(context: Context, url: String?): Pair<Boolean, String?> {
        return runIntent(context, url, false)
    }

    fun openChromeBrowser(context: Context, url: String?): Pair<Boolean, String?> {
        return runIntent(context, url, true)
    }
}
