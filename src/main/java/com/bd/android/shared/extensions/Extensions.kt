/*
 * Extension helpers grouped inside an object, so callers must bring them into scope from
 * Extensions before using them. They cover in-place list replacement, null-aware collection and
 * map access, conditional chaining, rounding, removing underlines from link spans, and number and
 * date formatting in the default locale. The Joda-Time helpers build on each other: start of week
 * calls midnight, midnight calls getUtcTime, and getUtcTime adds the offset from getTimeZoneOffset
 * to the current UTC time.
 */
package com.bd.android.shared.extensions

import android.net.Uri
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import kotlin.math.round
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object Extensions {

    fun <T> MutableList<T>.addNew(newList: List<T>) {
        // The list is cleared and refilled in place, so anyone holding this same list sees the new
        // contents; if newList is this list itself, it ends up empty.
        clear()
        addAll(newList)
    }

    inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
        if (condition) block(this)
        return this
    }

    fun <K, V> Map<K, V>.getOrThrow(key: K): V {
        // A key mapped to a null value also throws, because the elvis operator cannot tell it from
        // a missing key.
        return this[key] ?: throw NoSuchElementException("Key $key not found in map")
    }

    fun <T> Collection<T>?.notEmpty(): Boolean {
        return (this != null && this.isNotEmpty())
    }

    private val utc: DateTimeZone get() = DateTimeZone.UTC

    fun DateTime.getTimeZoneOffset(): Int {
        // Returns the default zone's offset in milliseconds at the current instant; the receiver's
        // own time is not used.
        return DateTimeZone.getDefault().getOffset(DateTime.now().millis)
    }

    fun DateTime.getUtcTime(): DateTime {
        // Adds the local offset to the current UTC instant. For example, a +2 h zone adds
        // 7,200,000 ms, so the fields read as local wall-clock time while the zone stays UTC.
        return DateTime.now(utc).plusMillis(getTimeZoneOffset())
    }

    fun DateTime.getUtcMidnightTime(): DateTime {
        return getUtcTime().withTimeAtStartOfDay()
    }

    fun DateTime.getUtcStartOfWeekTime(): DateTime {
        // Joda numbers Monday as 1, so this gives midnight on the Monday of the current ISO week.
        return getUtcMidnightTime().withDayOfWeek(1).withTimeAtStartOfDay()
    }

    fun Double.round(decimals: Int): Double {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        // Rounds the same way as the top-level Double.round, so 2.71828 with 3 gives 2.718.
        return round(this * multiplier) / multiplier
    }

    fun Spannable.removeAllUrlSpanUnderline() {
        val spans = getSpans(0, length, URLSpan::class.java)
        spans.forEach { urlSpan ->
            setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.isUnderlineText = false
                    }
                },
                getSpanStart(urlSpan),
                getSpanEnd(urlSpan),
                0
            )
        }
    }

    fun <T, R> T?.withNotNull(block: T.() -> R): R? {
        // Runs block with the value as its receiver only when the value is non-null; otherwise it
        // returns null.
        return this?.block()
    }

    fun String.toUri(): Uri = Uri.parse(this)

    fun Int.toFormattedString(): String {
        // Uses the default locale's grouping, so 1234 may come out as "1,234" or "1.234".
        return NumberFormat.getInstance().format(this)
    }

    fun Long.toFormattedString(): String {
        return NumberFormat.getInstance().format(this)
    }

    fun String.toSafeInt(fallback: Int = 0): Int {
        // Any text that toInt rejects returns fallback, including values outside Int range such as
        // "3000000000".
        return try {
            this.toInt()
        } catch (e: NumberFormatException) {
            fallback
        }
    }

    fun Date.toFormattedString(): String {
        // Formats the date alone, without a time, in the default style and locale.
        return DateFormat.getDateInstance().format(this)
    }
}
