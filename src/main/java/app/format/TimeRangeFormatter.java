/*
 * Splits a packed int back into begin and end hours and minutes with integer division and
 * remainder, and offers makeValue to build one.
 */
package app.format;

import android.content.Context;

import text.BuilderAppender;

import provider.IconProvider;

// A value packs a time range as decimal digits: begin hour, begin minute, end hour, end minute.
public class TimeRangeFormatter implements IconProvider {
    /**
     * Trace: 9301800 gives begin hour 9, begin minute 930 % 100 = 30, end hour 1800 / 100 = 18 and
     * end minute 0; every part except the begin hour must stay below 100.
     */
    public static int getBeginHour(int value) {
        return value/1000000;
    }

    public static int getBeginMinute(int value) {
        return value/10000 % 100;
    }

    public static int getEndHour(int value) {
        return value%10000/100;
    }

    public static int getEndMinute(int value) {
        return value%10000%100;
    }

    public static int makeValue(int beginHour, int beginMinute, int endHour, int endMinute) {
        return BuilderAppender.multiplyAdd(endHour, 100, beginMinute*10000+beginHour*1000000, endMinute);
    }

    @Override
    public Object get(Context context, Object value) {
        return get(context, (Integer) value);
    }

    public String get(Context context, Integer value) {
        return "";
    }
}
