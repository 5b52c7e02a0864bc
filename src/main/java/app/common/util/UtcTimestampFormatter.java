package app.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time of a tracking event and its ISO 8601 form in UTC, as written into the event JSON.
 */
public final class UtcTimestampFormatter {
    private UtcTimestampFormatter() {
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
