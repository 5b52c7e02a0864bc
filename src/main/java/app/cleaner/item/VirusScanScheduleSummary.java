/*
 * Display item for scheduled virus scans. The summary reads the reserved days, as a set of day
 * numbers, and the reserved time from CommonPreferences. It formats the time in the short style,
 * then picks a wording: none, every day, weekdays, weekend, one named day or a count of days.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import app.model.TimeValue;
import app.prefs.CommonPreferences;
import app.prefs.DayOfWeek;
import app.resource.ResourceUtils;
import app.trigger.DailyAlarmTrigger;
import kotlin.collections.SetsKt;

public final class VirusScanScheduleSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.title_text_scan_virus_reservation);
    }

    @Override
    public CharSequence getSummary(Context context) {
        Set<Integer> set = CommonPreferences.INSTANCE.getScanReservedDayOfWeekAsSet();
        // An empty set means no schedule, and in that case the time is not read.
        if (set.isEmpty()) {
            return context.getString(R.string.status_text_virus_scan_reserved_not);
        }
        DailyAlarmTrigger.CalendarBuilder date = new DailyAlarmTrigger.CalendarBuilder();
        TimeValue time = new TimeValue(CommonPreferences.INSTANCE.getScanReservedTime());
        // The builder sets the stored hour and minute so that DateFormat can render them, and only
        // the time of day is shown.
        Date d = new Date(date.setHourOfDay(time.getHour()).setMinute(time.getMinute()).build().getTimeInMillis());
        // Style 3 is DateFormat.SHORT, which gives, for example, 9:30 AM in an English locale.
        String text = DateFormat.getTimeInstance(3).format(d);

        // A set with as many days as DayOfWeek has constants counts as every day, and this test
        // runs before the weekday and weekend tests.
        if (set.size() == DayOfWeek.values().length) {
            return context.getString(R.string.status_text_virus_scan_reserved_everyday, text);
        } else if (set.equals(SetsKt.hashSetOf(DayOfWeek.MON.getDay(), DayOfWeek.TUE.getDay(), DayOfWeek.WED.getDay(), DayOfWeek.THU.getDay(), DayOfWeek.FRI.getDay()))) {
            return context.getString(R.string.status_text_virus_scan_reserved_weekday, text);
        } else if (set.equals(SetsKt.hashSetOf(DayOfWeek.SAT.getDay(), DayOfWeek.SUN.getDay()))) {
            return context.getString(R.string.status_text_virus_scan_reserved_weekend, text);
        } else if (set.size() == 1) {
            StringBuilder dayOfString = new StringBuilder();
            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            // The set holds one element, so the loop appends one weekday name. The stored day
            // number indexes getWeekdays directly, so it must be a valid index there, as
            // Calendar's day numbers 1 to 7 are.
            for (Integer dayOfWeek : set) {
                dayOfString.append(symbols.getWeekdays()[dayOfWeek]);
            }
            return context.getString(R.string.status_text_virus_scan_reserved, dayOfString, text);
        } else {
            // Any other set of two or more days is shown as a plural count. For example, three
            // days gives the count form for 3, placed where the day name would otherwise go.
            String counts = ResourceUtils.getQuantityString(context,
                    R.plurals.status_text_virus_scan_reserved_count,
                    set.size());

            return context.getString(R.string.status_text_virus_scan_reserved, counts, text);
        }
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }
}
