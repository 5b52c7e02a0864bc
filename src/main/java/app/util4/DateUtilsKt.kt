/*
 * Date and time helpers: they turn epoch milliseconds or Date values into formatted strings, parse
 * strings back to epoch milliseconds, and shift or reset fields on java.util.Calendar. Every
 * formatter and parser is created per call, so nothing is shared between calls. Most failures turn
 * into "" or null instead of an exception. The Calendar helpers change the receiver and return it
 * so calls can be chained, but the day, month and year offsets return a shifted copy.
 */
@file:JvmName("DateUtilsKt")

package app.util4

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 轉換日期格式，失敗時回傳空字串
 * */
fun Long.convertDateFormat(format: String): String {
  // An invalid pattern makes the SimpleDateFormat constructor throw, which comes back as "".
  return try {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    sdf.format(Date(toLong()))
  } catch (e: Exception) {
    ""
  }
}

/**
 * The pattern is read with the default locale and is lenient, so out-of-range fields roll over
 * instead of failing.
 */
fun String.ofPatternToDate(pattern: String = "yyyy:MM:dd HH:mm:ss"): Long? {
  return try {
    val formatter = SimpleDateFormat(pattern)
    // parse date
    val date = formatter.parse(
      this
    ) ?: return null
    // parse(String) reads from the start of the text and throws ParseException when it cannot read
    // it, so the elvis above only guards the platform type.
    date.time
  } catch (e: NullPointerException) {
    null
  } catch (e: IllegalArgumentException) {
    // A malformed pattern lands here rather than in the fallback.
    null
  } catch (e: ParseException) {
    // 解析失敗時改用 "yyyy-MM-dd HH:mm:ss" 再試一次
    if (pattern != "yyyy-MM-dd HH:mm:ss") ofPatternToDate("yyyy-MM-dd HH:mm:ss") else null
  } catch (e: Exception) {
    // The retry parses the same text with the dash pattern. The recursion ends after one step
    // because the second call already uses that pattern. For example, dash-separated text fails
    // the default colon pattern and is parsed on the second try.
    null
  }
}

/**
 * 若當前時間已經超過 這個Calendar的時間，就會加上一天
 */
fun Calendar.plusOneDayIfPassed(): Calendar {
  // Strictly later only: a calendar equal to now is left alone. It adds just one day, so a time
  // several days past is still past afterwards.
  return if (Calendar.getInstance().timeInMillis > this.timeInMillis) {
    // The receiver itself is moved, so any caller holding the same instance sees the change.
    this.add(Calendar.DATE, 1)
    this
  } else {
    this
  }
}

/**
 * 設定該日期的小時
 *
 * @param hour 24小時制的小時
 */
fun Calendar.setHourOfDay(hour: Int): Calendar {
  set(Calendar.HOUR_OF_DAY, hour)
  // Calendar is lenient by default, so hour 25 rolls into 01 on the next day when the fields are
  // next computed.
  return this
}

/**
 * 設定該日期的分鐘
 */
fun Calendar.setMinute(minute: Int): Calendar {
  set(Calendar.MINUTE, minute)
  return this
}

/**
 * 設定該日期的秒數
 */
fun Calendar.setSecond(second: Int): Calendar {
  set(Calendar.SECOND, second)
  return this
}

/**
 * 設定該日期的毫秒
 */
fun Calendar.setMillisecond(millisecond: Int): Calendar {
  set(Calendar.MILLISECOND, millisecond)
  return this
}

fun Calendar.theMonthBefore(before: Int = 1): Calendar {
  set(Calendar.HOUR_OF_DAY, 0)
  set(Calendar.MINUTE, 0)
  set(Calendar.SECOND, 0)
  set(Calendar.MILLISECOND, 0)
  // The receiver has already been cut to midnight above, so only the month shift stays off the
  // caller's instance. The copy keeps the midnight time.
  val cal = this.clone() as Calendar
  cal.add(Calendar.MONTH, -before)
  return cal
}

fun Calendar.theYearBefore(before: Int = 1): Calendar {
  set(Calendar.HOUR_OF_DAY, 0)
  set(Calendar.MINUTE, 0)
  set(Calendar.SECOND, 0)
  set(Calendar.MILLISECOND, 0)
  val cal = this.clone() as Calendar
  // Uses the same steps as theMonthBefore, but with YEAR.
  cal.add(Calendar.YEAR, -before)
  return cal
}

fun Calendar.theDayAfter(after: Int = 1): Calendar {
  set(Calendar.HOUR_OF_DAY, 0)
  set(Calendar.MINUTE, 0)
  set(Calendar.SECOND, 0)
  set(Calendar.MILLISECOND, 0)
  val cal = this.clone() as Calendar
  // A negative after moves backward, so theDayAfter(-1) equals theDayBefore(1).
  cal.add(Calendar.DATE, after)
  return cal
}

fun Calendar.theDayBefore(before: Int = 1): Calendar {
  set(Calendar.HOUR_OF_DAY, 0)
  set(Calendar.MINUTE, 0)
  set(Calendar.SECOND, 0)
  set(Calendar.MILLISECOND, 0)
  val cal = this.clone() as Calendar
  cal.add(Calendar.DATE, -before)
  return cal
}

/**
 * 轉成帶有目前時區資訊的時間字串
 */
fun Long.toZoneDateTime(): String {
  return try {
    // The date and time are followed by the zone offset that the Z letters produce for the zone
    // set on the next line.
    val c = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
    c.timeZone = TimeZone.getDefault()
    c.format(Date(toLong()))
  } catch (e: RuntimeException) {
    ""
  }
}

fun Date.convertDateFormat(format: String): String {
  return try {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    sdf.format(this)
  } catch (e: Exception) {
    ""
  }
}

fun String.setDateFormatToFormat(from: String, to: String): String {
  return try {
    val sdf = SimpleDateFormat(from, Locale.getDefault())
    val date = sdf.parse(this)
    val expectedFormat = SimpleDateFormat(to, Locale.getDefault())
    // Any failure, whether from the input text or from either pattern, gives "".
    expectedFormat.format(date!!)
  } catch (e: Exception) {
    ""
  }
}

/**
 * The time [days] days from now, in epoch milliseconds.
 */
fun addDay(days: Int): Long = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.timeInMillis

/**
 * True once the given time, in epoch milliseconds, has passed.
 */
fun isOverDay(time: Long): Boolean = System.currentTimeMillis() >= time
