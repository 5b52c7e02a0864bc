package calendar.format;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The default implementation of {@link DayFormatter}.
 * Simply uses a {@link SimpleDateFormat} to get only the day of month.
 */
public class DayOfMonthFormatter implements DayFormatter {

    public final DateFormat dateFormat;

    public DayOfMonthFormatter(@NonNull DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public DayOfMonthFormatter() {
        // Pattern "d" gives the unpadded day of month, e.g. 5 rather than 05.
        this(new SimpleDateFormat("d", Locale.getDefault()));
    }

    @NonNull
    @Override
    public String format(@NonNull CalendarDay day) {
        // DateFormat is not thread-safe, so the shared DEFAULT instance needs single-threaded use.
        return dateFormat.format(day.getDate());
    }


}
