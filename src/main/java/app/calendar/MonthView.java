/*
 * Lays out one month page of the calendar by adding 42 days (six weeks of seven) starting from the
 * calendar passed in. A day counts as inside the month when its month field matches that of the
 * first view day, which also serves as the page's month.
 */
package app.calendar;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthView extends CalendarPage {

    // Fills a grid of 6 weeks by 7 days
    @Override
    public final void buildDays(ArrayList days, Calendar calendar) {
        for (int i = 0; i < 6; ++i) {
            for (int j = 0; j < 7; ++j) {
                this.addDay(days, calendar);
            }
        }
    }

    @Override
    public final boolean isInMonth(CalendarDay calendarDay) {
        CalendarDay firstDay = this.getFirstViewDay();
        // Only the month field is compared, not the year.
        return calendarDay.getMonth() == firstDay.getMonth();
    }

    public CalendarDay getMonth() {
        return this.getFirstViewDay();
    }

    @Override
    public final int getRows() {
        return 7;
    }

    public MonthView(@NonNull MaterialCalendarView mcv, CalendarDay firstDayOfMonth, int firstDayOfWeek) {
        super(mcv, firstDayOfMonth, firstDayOfWeek);
    }
}
