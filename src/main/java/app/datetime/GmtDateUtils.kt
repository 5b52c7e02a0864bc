/*
 * Converts between Calendar state in the GMT zone held in a and GMTDate values. Both GMTDate
 * factories end in Calendar.toDate, which may first move the calendar to a timestamp and then
 * copies its fields out; toJvmDate converts back through the stored timestamp.
 */
@file:JvmName("a_2")

package app.datetime

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@JvmField
val a: TimeZone = TimeZone.getTimeZone("GMT")

fun GMTDate(timestamp: Long? = null): GMTDate {
    return Calendar.getInstance(a, Locale.ROOT).toDate(timestamp)
}

fun getTimeMillis(): Long = System.currentTimeMillis()

fun Calendar.toDate(timestamp: Long?): GMTDate {
    timestamp?.let { timeInMillis = it }

    // The zone and DST offsets are added to the stored timestamp; in the GMT zone both are 0, so
    // the result equals timeInMillis.
    val offset = get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET)
    val timestamp = timeInMillis + offset

    // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting 2 and taking mod 7 gives Monday
    // 0 and Sunday 6.
    return GMTDate(
        get(Calendar.SECOND),
        get(Calendar.MINUTE),
        get(Calendar.HOUR_OF_DAY),
        WeekDay.from(get(Calendar.DAY_OF_WEEK).minus(2).mod(7)),
        get(Calendar.DAY_OF_MONTH),
        get(Calendar.DAY_OF_YEAR),
        Month.from(get(Calendar.MONTH)),
        get(Calendar.YEAR),
        timestamp
    )
}

fun GMTDate.toJvmDate(): Date = Date(timestamp)

fun GMTDate(
    seconds: Int,
    minutes: Int,
    hours: Int,
    dayOfMonth: Int,
    month: Month,
    year: Int
): GMTDate {
    val calendar = Calendar.getInstance(a, Locale.ROOT)
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month.ordinal)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, hours)
    calendar.set(Calendar.MINUTE, minutes)
    calendar.set(Calendar.SECOND, seconds)
    calendar.set(Calendar.MILLISECOND, 0)

    return calendar.toDate(null)
}
