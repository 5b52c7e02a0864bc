/*
 * Formats the calendar header as year and month by passing the day's time to DateUtils2 with the
 * yyyy.MM pattern.
 */
package antivirus.history;

import app.util4.DateUtils2;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

public final class DateTitleFormatter implements TitleFormatter {
    @Override
    public CharSequence format(CalendarDay day) {
        return DateUtils2.getBestDateTimePatten(day.getCalendar().getTimeInMillis(), "yyyy.MM");
    }
}
