package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarUtils;

/**
 * Implementations of this interface are used to convert days of the week into strings.
 */
public interface WeekdayFormatter {
    /**
     * @param dayOfWeek An int representing a day of the week, as in {@link java.util.Calendar#DAY_OF_WEEK}
     * @return anything to display
     */
    CharSequence format(int dayOfWeek);

    /**
     * Built once and shared; every format call mutates its Calendar.
     */
    WeekdayFormatter DEFAULT = new WeekdayCalendarFormatter(CalendarUtils.getInstance());
}
