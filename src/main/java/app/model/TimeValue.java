/*
 * Packs a clock time into one integer as hour * 100 + minute, so 9:05 becomes 905 and 23:59
 * becomes 2359. Equality, hashing and ordering all go through that integer, and the order matches
 * clock order while minutes stay below 100.
 */
package app.model;

import androidx.annotation.NonNull;

import java.util.Calendar;

public class TimeValue  implements Comparable<TimeValue> {

    /**
     * The value is boxed, so the Integer constructor can store null, and then getValue, equals,
     * hashCode and compareTo throw.
     */
    public final Integer value;

    public TimeValue(Calendar calendar) {
        value = getValue(calendar);
    }

    public TimeValue(Integer value) {
        this.value = value;
    }

    public TimeValue(Integer hour, Integer minute) {
        this.value = getValue(hour, minute);
    }

    public int getValue() {
        return value;
    }


    public int getHour() {
        return getHour(value);
    }

    public int getMinute() {
        return getMinute(value);
    }

    public static Integer getValue(Calendar calendar) {
        return getValue(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public static Integer getValue(Integer hour, Integer minute) {
        // There is no range check: hour 25 and minute 70 give 2570, which splits back into 25 and
        // 70.
        return hour * 100 + minute;
    }

    public static int getHour(int value) {
        // Integer division drops the minutes: 1345 / 100 = 13.
        return value / 100;
    }

    public static int getMinute(int value) {
        return value % 100;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeValue && value.equals(((TimeValue) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int compareTo(@NonNull TimeValue another) {
        return value.compareTo(another.value);
    }
}
