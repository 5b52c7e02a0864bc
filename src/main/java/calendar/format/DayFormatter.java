package calendar.format;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Implementations of this interface are used to convert calendar days into strings.
 */
public interface DayFormatter {

    /**
     * Format a Day.
     *
     * @param day the day to format
     * @return the label for the day
     */

    @NonNull
    String format(@NonNull CalendarDay day);
    /**
     * The default formatter; day of month
     */
    DayFormatter DEFAULT = new DayOfMonthFormatter();
}
