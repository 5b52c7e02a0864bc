/*
 * Inclusive time-of-day window parsed from strings with their colons removed, so "09:30" becomes
 * 930. isInRange converts a timestamp to local calendar time and checks min ≤ value ≤ max.
 */
package app.core2;

import app.model.TimeValue;

import java.util.Calendar;

public final class TimeRange {
    public final TimeValue min;
    public final TimeValue max;

    public TimeRange(String str, String str2) {
        this.min = new TimeValue(Integer.valueOf(str.replace(":", "")));
        this.max = new TimeValue(Integer.valueOf(str2.replace(":", "")));
    }

    public boolean isInRange(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        TimeValue timeValue = new TimeValue(instance);
        return this.min.compareTo(timeValue) <= 0 && this.max.compareTo(timeValue) >= 0;
    }
}
