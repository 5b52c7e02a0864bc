/*
 * Turns offset strings into milliseconds and turns milliseconds back into clock text. parseTime
 * and parseTimeOrPercent reject null or blank input. parseClock then picks the regex that matches
 * and passes the string, with the matching SimpleDateFormat pattern, to parseWithPattern, which
 * reads it in UTC. Any failure yields INVALID_TIME rather than an exception.
 */
package ads.vast

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.roundToLong

object TimeParser {
  /**
   * Negative sentinel, so a check of >= 0 separates failures from real offsets, including zero.
   */
  const val INVALID_TIME = -1L
  /**
   * Accepts 0 to 99 with optional decimals, or exactly 100, followed by a percent sign.
   */
  @JvmField val PERCENT_PATTERN: Pattern = Pattern.compile("^(\\d?\\d(\\.\\d*)?|100(?:\\.0*)?)%$")
  @JvmField val FULL_TIMESTAMP_PATTERN: Pattern =
      Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d(:|\\.)\\d{1,3}$)")
  @JvmField val TIMESTAMP_PATTERN: Pattern = Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d$)")
  @JvmField val MINUTES_SECONDS_PATTERN: Pattern = Pattern.compile("^([0-5]\\d(:|\\.)[0-5]\\d$)")
  @JvmField val SECONDS_PATTERN: Pattern = Pattern.compile("^([0-5]\\d$)")

  @JvmStatic
  fun parseTime(s: String?): Long = if (s.isNullOrBlank()) INVALID_TIME else parseClock(s)

  @JvmStatic
  fun parseClock(offset: String): Long {
    return when {
      FULL_TIMESTAMP_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "HH:mm:ss:SSS")
      TIMESTAMP_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "HH:mm:ss")
      // Two fields are read as minutes and seconds, not hours and minutes, so "01:30" gives 90000.
      MINUTES_SECONDS_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "mm:ss")
      SECONDS_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "ss")
      else -> INVALID_TIME
    }
  }

  /** Parses a clock offset, or a percentage of [total] such as "50%". */
  @JvmStatic
  fun parseTimeOrPercent(s: String?, total: Long): Long {
    if (s.isNullOrBlank()) return INVALID_TIME
    // The clock form is tried first, and a percentage is resolved against total only if that
    // fails; for example "50%" of 30000 gives 15000.
    return parseClock(s).takeIf { it >= 0 }
        ?: if (PERCENT_PATTERN.matcher(s).matches()) {
          val percent = s.replace("%", "").toFloatOrNull()
          if (percent != null) {
            (total.toDouble() / 100.0 * percent).roundToLong()
          } else {
            INVALID_TIME
          }
        } else {
          INVALID_TIME
        }
  }

  @JvmStatic
  fun formatMillis(millis: Long): String {
    // The sign is printed separately and the parts come from the absolute value, so -1500 gives
    // "-00:00:01.500"; hours do not wrap at 24.
    val negative = millis < 0L
    val absMillis = if (negative) -millis else millis
    val hours: Long = TimeUnit.MILLISECONDS.toHours(absMillis)
    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(absMillis) % TimeUnit.HOURS.toMinutes(1)
    val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(absMillis) % TimeUnit.MINUTES.toSeconds(1)
    val ms = absMillis % 1_000L
    return "%s%02d:%02d:%02d.%03d".format(Locale.US, if (negative) "-" else "", hours, minutes, seconds, ms)
  }

  @JvmStatic
  fun formatSeconds(millis: Long): String {
    // Milliseconds are truncated to whole seconds, and the hour field appears only when nonzero:
    // 3725000 gives "01:02:05" and 65000 gives "01:05".
    if (millis < 0) return ""
    val seconds = millis / TimeUnit.SECONDS.toMillis(1)
    val secondsToDisplay =
        seconds - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))
    val minutesToDisplay =
        TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(
            TimeUnit.SECONDS.toHours(seconds)
        )
    val hoursToDisplay = TimeUnit.SECONDS.toHours(seconds)
    return if (hoursToDisplay > 0) {
      "%02d:%02d:%02d".format(Locale.US, hoursToDisplay, minutesToDisplay, secondsToDisplay)
    } else {
      "%02d:%02d".format(Locale.US, minutesToDisplay, secondsToDisplay)
    }
  }

  // Parses in UTC so the result is the offset in milliseconds; '.' separators are treated as ':'.
  fun parseWithPattern(s: String, pattern: String): Long {
    // A new formatter is built for each call, so no instance is shared across threads.
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
      format.parse(s.replace('.', ':'))?.time ?: INVALID_TIME
    } catch (ignored: Exception) {
      INVALID_TIME
    }
  }
}
