package appusage.battery;

import java.util.Calendar;

/**
 * The time range of the battery usage list; getCalendar gives its start, counted back from now.
 */
public enum BottomSheetBuilder {
    LAST_THREE_HOURS(3);

    private final int hours;

    BottomSheetBuilder(int hours) {
        this.hours = hours;
    }

    public final Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        return calendar;
    }
}
