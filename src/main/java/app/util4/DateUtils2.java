/*
 * Static helpers that format epoch milliseconds with SimpleDateFormat patterns, parse text back to
 * millis, and compare instants with the current clock in the default time zone and locale. Most
 * checks build a Calendar from the given millis, shift or truncate it, and compare it with a fresh
 * Calendar.getInstance(). Same-day and same-month checks instead format both instants with
 * getSimpleFormatterTime and compare the strings. No state is kept between calls; each call
 * creates its own formatter or Calendar objects.
 */
package app.util4;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2
{
	/**
	 * The colon-separated date layout is the one EXIF date fields use; the dash form that follows
	 * is the same instant in a more common layout.
	 */
	public static final String FORMANT_EXIF = "yyyy:MM:dd HH:mm:ss";

	public static final String FORMANT_EXIF_2 = "yyyy-MM-dd HH:mm:ss";

	public static final String FORMANT_YEAR_MONTH_DAY = "yyyy-MM-dd";

	public static final String FORMANT_MONTH_DAY = "MM/dd";

	public static final String FORMANT_MONTH_DAY_2 = "MM/dd";

	public static final String FORMAT_TIME = "aa hh:mm";

	/**
	 * 'Z' reads and writes an RFC 822 offset such as +0900; the third ISO form carries no offset,
	 * so parsing it falls back to the default zone.
	 */
	public static final String FORMAT_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";

	public static final String FORMAT_ISO_8601_2 = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

	public static final String FORMAT_ISO_8601_3 = "yyyy-MM-dd'T'HH:mm:ss";

	public static final String FORMAT_FULL_DOT = "yyyy.MM.dd aa hh:mm";

	public static final String FORMAT_FULL_DOT_WITHOUT_YEAR = "MM.dd aa hh:mm";

	public static final String FORMAT_FULL_DATE = "yyyy.MM.dd";

	public static final String FORMAT_YEAR_MONTH = "yyyy.MM";

	public static final String FORMAT_FULL_DOT_2 = "yyyy. MM. dd";

	/**
	 * MMM gives month text and "a" the AM/PM marker, both in the formatter's locale, so the result
	 * differs between languages.
	 */
	public static final String FORMAT_SELVEZA = "yyyyMMMddahmm";

	public static final String FORMAT_CAPTURE = "yyyyMMdd-HHmmss";

	public static final String FORMAT_MINUTE_SEC = "mm:ss";

	public static final String FORMAT_DATE_WITH_HOUR_MINUTE = "MM.dd HH:mm";

	public static final String FORMAT_FULL_DATE_WITH_HOUR_MINUTE = "yyyy.MM.dd HH:mm";

	public static final String FORMAT_FULL_DATE_WITH_WEEKDAY = "yyyy.MM.dd EEEE";

	public static long addDay(final int days)
	{
		// Keeps the current time of day and moves the date by days; a negative value goes back,
		// and the change crosses month and year ends.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, days);
		return cal.getTimeInMillis();
	}

	public static long formatterTimeToTime(String firstDateSplit, String format)
	{
		try
		{
			// Parsing uses the default locale and zone, and a ParseException returns 0. A null
			// string or a bad pattern is not caught and throws.
			return new SimpleDateFormat(format, Locale.getDefault()).parse(firstDateSplit).getTime();
		}
		catch(ParseException e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	public static long getBeforeDay(int beforeDay)
	{
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -beforeDay);
		// Truncates to the start of that day. Milliseconds are not cleared, so the result can lie
		// up to 999 ms after midnight.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);   

		return cal.getTimeInMillis();
	}

	public static String getBestDateTimePatten(final long millis, final String skeleton) 
	{
		Locale locale = Locale.getDefault();
		// The field order is chosen for Locale.getDefault(), while the text is formatted with
		// LocaleUtils.getDefault().
		String bestDateTimePatten = DateFormat.getBestDateTimePattern(locale, skeleton);
		return new SimpleDateFormat(bestDateTimePatten, LocaleUtils.getDefault()).format(millis);
	}

	public static String getCurrentIso8601Timestamp()
	{
		// XXX writes an ISO 8601 offset with a colon, such as +09:00, or Z when the offset is
		// zero.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
		sdf.setTimeZone(TimeZone.getDefault());
		Date currentTime = new Date();
		return sdf.format(currentTime);
	}

	public static int getDayOfWeek()
	{
		// Calendar numbers the days from 1 for Sunday through 7 for Saturday.
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

	public static String getFormatAmPmTime(final long millis)
	{
		return getSimpleFormatterTime(millis, "aa");
	}

	public static String getFormatHourMinuteTime(final long millis)
	{
		// 12-hour clock running 01 to 12 with no AM/PM marker; pair it with getFormatAmPmTime.
		return getSimpleFormatterTime(millis, "hh:mm");
	}

	public static String getFormatHourMinuteTime24(final long millis)
	{
		return getSimpleFormatterTime(millis, "HH:mm");
	}

	public static String getInstallIso8601Timestamp(final long millis)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
		sdf.setTimeZone(TimeZone.getDefault());
		Date InstallTime = new Date(millis);
		return sdf.format(InstallTime);
	}

	public static int getMonth()
	{
		// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getPassedDays(long installTime)
	{
		long now = System.currentTimeMillis();
		if(installTime > now)
			return -1;
		// Counts whole 24-hour periods, truncated, not calendar days. An install 47 hours ago
		// gives 1. A future install time gives -1.
		return (int) ((now - installTime) / (1000 * 60 * 60 * 24)); 
	}

	public static String getSimpleFormatterTime(final long millis, final String pattern) 
	{
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
		// format receives the millis boxed as a Long, which SimpleDateFormat accepts as a Number.
		return simpleDateFormat.format(millis);
	}

	/**
	 * True once today's date is at least days after the date of time, in the default time zone.
	 */
	public static boolean isAfterDayOfDate(final long time, final int days)
	{
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(time);
		// Truncating to midnight makes the check count calendar days. A time at 23:59 on the 1st
		// with days = 1 becomes due at 00:00 on the 2nd.
		date.set(Calendar.HOUR_OF_DAY, 0);
		date.set(Calendar.MINUTE, 0);
		date.set(Calendar.SECOND, 0);
		date.set(Calendar.MILLISECOND, 0);
		date.add(Calendar.DAY_OF_YEAR, days);
		// Using !before lets the exact due instant count as reached.
		return !Calendar.getInstance().before(date);
	}

	public static boolean isAnotherDay(final long calledLong, final long reciviedLong)
	{
		return !isSameDay(calledLong, reciviedLong);
	}

	public static boolean isEqualYearMonth(final long calledLong, final long receivedLong)
	{
		// Compares "yyyy.MM" strings in the default zone, so the time of day and the day of the
		// month are ignored.
		String calledString = getSimpleFormatterTime(calledLong, FORMAT_YEAR_MONTH);
		String receivedString = getSimpleFormatterTime(receivedLong, FORMAT_YEAR_MONTH);
		return calledString.equals(receivedString);
	}

	public static boolean isOverDay(final long comparedTime, final int limitDay)
	{
		// True only when comparedTime is positive and now lies after comparedTime plus limitDay
		// days. A time at noon Monday with limitDay 2 becomes true just after noon Wednesday. Zero
		// or a negative value always gives false.
		Calendar now = Calendar.getInstance();
		Calendar compareCal = Calendar.getInstance();
		compareCal.setTimeInMillis(comparedTime);
		compareCal.add(Calendar.DAY_OF_YEAR, limitDay);
		return (comparedTime > 0) && now.after(compareCal);
	}

	public static boolean isOverDay(final long comparedTime)
	{        
		Calendar now = Calendar.getInstance();
		Calendar compareCal = Calendar.getInstance();
		compareCal.setTimeInMillis(comparedTime);
		// Without an offset, this is true once a positive comparedTime lies in the past.
		return (comparedTime > 0) && now.after(compareCal);
	}

	public static boolean isOverHours(final long comparedTime, final int limitHours)
	{
		Calendar now = Calendar.getInstance();
		Calendar compareCal = Calendar.getInstance();
		compareCal.setTimeInMillis(comparedTime);
		// Adding to HOUR_OF_DAY rolls into later days. 22:00 plus 3 hours compares against 01:00
		// the next day.
		compareCal.add(Calendar.HOUR_OF_DAY, limitHours);
		return (comparedTime > 0) && now.after(compareCal);
	}

	public static boolean isSameDay(final long time1, final long time2)
	{
		// Compares the local dates as strings. Two instants an hour apart on either side of
		// midnight count as different days.
		String calledString = getSimpleFormatterTime(time1, FORMAT_FULL_DATE);
		String receivedString = getSimpleFormatterTime(time2, FORMAT_FULL_DATE);
		return calledString.equals(receivedString);
	}

	public static boolean isUnderDay(final long comparedTime)
	{
		Calendar now = Calendar.getInstance();
		Calendar compareCal = Calendar.getInstance();
		compareCal.setTimeInMillis(comparedTime);
		// True only for a positive time that still lies in the future.
		return (comparedTime > 0) && now.before(compareCal);
	}

	public static boolean isUnderOneDay(final long comparedTime)
	{
		// Today's time.
		long now = System.currentTimeMillis();

		// Day start time.
		Calendar d = Calendar.getInstance();
		d.setTimeInMillis(now);
		d.set(Calendar.HOUR_OF_DAY, 0);
		d.set(Calendar.MINUTE, 0);
		d.set(Calendar.SECOND, 0);
		long dayStartTime = d.getTimeInMillis();

		// Both ends are inclusive. A future time or any time before today's local midnight gives
		// false.
		return dayStartTime <= comparedTime && comparedTime <= now;
	}

	public static boolean isUnderWednesdayInWeek(final long comparedTime)
	{
		Calendar now = Calendar.getInstance();
		Calendar compareCal = Calendar.getInstance();
		compareCal.setTimeInMillis(comparedTime);

		// Move back to the most recent Wednesday.
		switch(now.get(Calendar.DAY_OF_WEEK))
		{
			// Each case steps back to the latest Wednesday: 4 days from Sunday through 1 day from
			// Thursday. On Wednesday the default case keeps today.
			case Calendar.SUNDAY :
			now.add(Calendar.DAY_OF_MONTH, -4);
			break;
			case Calendar.MONDAY :
			now.add(Calendar.DAY_OF_MONTH, -5);
			break;
			case Calendar.TUESDAY :
			now.add(Calendar.DAY_OF_MONTH, -6);
			break;
			case Calendar.THURSDAY :
			now.add(Calendar.DAY_OF_MONTH, -1);
			break;
			case Calendar.FRIDAY :
			now.add(Calendar.DAY_OF_MONTH, -2);
			break;
			case Calendar.SATURDAY :
			now.add(Calendar.DAY_OF_MONTH, -3);
			break;
			default: break; // Nothing to do.
		}

		// Clears the time to midnight. For example, on a Monday, now becomes the previous
		// Wednesday at 00:00, so a time on Thursday gives true.
		now.set(Calendar.HOUR_OF_DAY, 0);
		now.set(Calendar.MINUTE, 0);
		now.set(Calendar.SECOND, 0);

		// compareTo compares the two instants, and a non-positive comparedTime always gives false.
		return (comparedTime > 0) && now.compareTo(compareCal) < 0;
	}
	
	/**
	 * Gives the full weekday name when LocaleUtils.isKorea() is true, otherwise the
	 * abbreviated one. A null argument throws when unboxed.
	 */
	public static String getDayOfWeek(Long inputTimeUTC) {
		String timeFormat = "EEE";
		String timeString = "";
		if(LocaleUtils.isKorea())
			timeFormat = "EEEE";

		// Weekday names come from the default locale.
		timeString = DateUtils2.getSimpleFormatterTime(inputTimeUTC, timeFormat);

		return timeString;
	}
	
}
