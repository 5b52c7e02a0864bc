/*
 * Small helpers on lists, strings, numbers and org.json types, with no state shared between them.
 * Most JSON helpers turn a missing key, a null receiver or malformed input into null, an empty
 * list or an empty container instead of throwing, so callers test for emptiness rather than catch
 * exceptions. toStringList differs and lets JSONException reach the caller. The number helpers add
 * digit grouping or round to a given count of decimals.
 */
package com.bd.android.shared.extensions

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.round
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun List<Any?>.areEqual(newList: List<Any?>): Boolean {
    // Sizes are checked first because zip stops at the shorter list, which would otherwise let [1,
    // 2] equal [1, 2, 3].
    if (size != newList.size) return false
    val zip = this.zip(newList)

    if (zip.isEmpty()) return true

    for (s in zip) {
        // Pairs are compared with equals in order, so [1, 2] and [2, 1] are not equal.
        if (s.first != s.second) return false
    }
    return true
}

fun List<Any?>.areNotEqual(newList: List<Any?>
): Boolean {
    return !this.areEqual(newList)
}

/**
 * Tests every delimiter and keeps the earliest match in text; on a tie the delimiter listed first
 * wins, since only a strictly smaller index replaces it. With no match it returns (text.length,
 * ""). For example, "a;b,c" with [",", ";"] gives (1, ";").
 */
fun String.firsIndexOfBetween(text: String, delimiters: List<String>): Pair<Int, String> {
    var firstIndex = text.length
    var usedDelimiter = ""
    for (delimiter in delimiters) {
        val index = text.indexOf(delimiter)
        if (index != -1 && index < firstIndex) {
            firstIndex = index
            usedDelimiter = delimiter
        }
    }
    return Pair(firstIndex, usedDelimiter)
}

fun Locale.getFullLanguage(): String {
    // Joins language and country with a dash, so en and US give "en-US"; a locale with no country
    // gives "en-".
    return "$language-$country"
}

fun Long.getStringWithSeparators() : String {
    // Groups digits in threes with the default locale's separator, so 1234567 becomes "1,234,567"
    // where that separator is a comma.
    return DecimalFormat("#,###").format(this)
}

fun String?.isNotNullOrEmpty(): Boolean {
    return this?.isNotEmpty() == true
}

/**
 * Checks if current String is different from [otherString]
 * @param allowNullOrEmpty if set to true, empty strings are checked as well.
 */
fun String?.isNotTheSame(otherString: String, allowNullOrEmpty: Boolean = false): Boolean {
    // When allowNullOrEmpty is false, a null or empty receiver always gives false: null against
    // "a" is false, but with true it is true.
    return if (allowNullOrEmpty) {
        otherString != this
    } else {
        isNotNullOrEmpty() && otherString != this
    }
}

fun JSONObject.optIntIfExists(key: String): Int? {
    // has is also true for a key mapped to JSON null, and optInt then gives 0, so only a missing
    // key yields null.
    return if (has(key)) optInt(key) else null
}

fun JSONObject.optLongIfExists(key: String): Long? {
    return if (has(key)) optLong(key) else null
}

fun JSONObject.optStringIfExists(key: String): String? {
    return if (has(key)) optString(key) else null
}

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // A negative count leaves multiplier at 1, which rounds to a whole number. For example,
    // 3.14159 with 2 gives round(314.159) / 100 = 3.14.
    return round(this * multiplier) / multiplier
}

inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    // An empty iterable gives 0, and a sum past Long.MAX_VALUE wraps around without any error.
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun List<String>?.toJSONArray(): JSONArray {
    val jsonArray = JSONArray()
    // A null list yields an empty array, not null.
    this?.forEach {
        jsonArray.put(it)
    }
    return jsonArray
}

fun JSONArray?.toListOfStrings(): List<String> {
    val result = ArrayList<String>()
    // If a JSONException occurs partway through, the items read before it are kept, so the result
    // can be a prefix of the array.
    try {
        this?.let { jsonArray ->
            val size = jsonArray.length()
            for (i in 0 until size) {
                val item = jsonArray.getString(i)
                result.add(item)
            }
        }
    } catch (e: JSONException) {
    }

    return result
}

fun String.toSafeJSONArray(): JSONArray {
    // Malformed text gives an empty array, which looks the same as parsing "[]".
    return try {
        JSONArray(this)
    } catch (e: JSONException) {
        JSONArray()
    }
}

fun String.toSafeJSONObject(): JSONObject {
    return try {
        JSONObject(this)
    } catch (e: JSONException) {
        JSONObject()
    }
}

/**
 * Unlike toListOfStrings, a JSONException from getString is not caught here and reaches the
 * caller.
 */
fun JSONArray?.toStringList(): List<String> {
    // Check if this JSONArray is null and return an empty list if it is
    if (this == null) return emptyList()

    // Create an empty list to store the strings
    val strings = mutableListOf<String>()

    // Iterate over each element of the JSONArray
    for (i in 0 until length()) {
        // Extract the String value and add it to the list
        val element = getString(i)
        strings.add(element)
    }

    // Return the list of Strings
    return strings
}
