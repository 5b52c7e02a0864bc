package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A {@link TitleFormatter} that uses a {@link SimpleDateFormat} to get a month and year date.
 */
public class MonthYearFormatter implements TitleFormatter {

    public final DateFormat monthYearFormat;

    public MonthYearFormatter(DateFormat monthYearFormat) {
        this.monthYearFormat = monthYearFormat;
    }

    public MonthYearFormatter() {
        // "LLLL" is the standalone full month name, followed by a four-digit year.
        this(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()));
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return monthYearFormat.format(day.getDate());
    }


}
