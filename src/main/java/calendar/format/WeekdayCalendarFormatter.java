package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarUtils;

import java.util.Calendar;
import java.util.Locale;

/** The default implementation of {@link WeekdayFormatter}. Uses {@link Calendar} and {@link Locale} directly
 *  to get day names using {@link Calendar#getDisplayName(int, int, Locale)} */
public class WeekdayCalendarFormatter implements WeekdayFormatter {

    public final Calendar calendar;

    public WeekdayCalendarFormatter(Calendar calendar) {
        // forces the calendar to compute its fields
        final int minDay = calendar.get(Calendar.DAY_OF_WEEK);
        this.calendar = calendar;
    }

    public WeekdayCalendarFormatter() {
        this(CalendarUtils.getInstance());
    }



    @Override
    public CharSequence format(int dayOfWeek) {
        // This mutates the passed calendar. Formatters sharing one Calendar, including DEFAULT,
        // affect each other and must not format concurrently.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

}
