/*
 * Calendar helpers that read date fields and return them as one-based month numbers, zero-padded
 * strings or day names.
 */
package com.bd.android.shared.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.getFullDayName(): String {
    // Locale.US keeps day names in English, such as "Monday", whatever the device language.
    return getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).orEmpty()
}

/**
 * Calendar.MONTH counts from 0, so January becomes 1.
 */
fun Calendar.getMonth(): Int = get(Calendar.MONTH) + 1

fun Calendar.getTwoDigitsDay(): String {
    val day = get(Calendar.DAY_OF_MONTH)
    // Pads single digits, so day 7 gives "07".
    return if (day < 10) "0$day" else "$day"
}

fun Calendar.getTwoDigitsMonth(): String {
    val month = getMonth()
    return  if (month < 10) "0$month" else "$month"
}

fun Calendar.getDayOfWeekLetter(): String {
    // EEEEE asks for the narrow day name in the device locale, and take(1) keeps at most its first
    // character.
    return SimpleDateFormat("EEEEE", Locale.getDefault()).format(time).take(1)
}
