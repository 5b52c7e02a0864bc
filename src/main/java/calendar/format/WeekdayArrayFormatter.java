package calendar.format;

/**
 * Weekday formatter that wraps an array of 7 {@link CharSequence}s, indexed by
 * {@link java.util.Calendar#DAY_OF_WEEK} values passed to {@link #format(int)}.
 */
public class WeekdayArrayFormatter implements WeekdayFormatter {

    public final CharSequence[] dayNames;

    public WeekdayArrayFormatter(final CharSequence[] dayNames) {
        if(dayNames == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        // Stored by reference; index 0 is used for Calendar.SUNDAY.
        if(dayNames.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.dayNames = dayNames;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // DAY_OF_WEEK runs from 1 to 7, so subtract one. Any other value throws.
        return dayNames[dayOfWeek -1];
    }


}
