/*
 * Room type converters that store Date and Calendar as epoch milliseconds and turn a long back
 * into a Date. A Calendar keeps only its instant, not its time zone.
 */
package converter;

import androidx.room.TypeConverter;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateConverters {
    @TypeConverter
    public final long dateToTimestamp(@NotNull Date date) {
        // A null Date throws NullPointerException here.
        Intrinsics.checkNotNullParameter(date, "date");
        return date.getTime();
    }

    @TypeConverter
    public final long calendarToLong(@NotNull Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        return calendar.getTimeInMillis();
    }

    @TypeConverter
    @NotNull
    public final Date timestampToDate(long timestamp) {
        return new Date(timestamp);
    }
}
