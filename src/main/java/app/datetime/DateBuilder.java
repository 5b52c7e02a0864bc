/*
 * Collects the parts of a date-time in nullable fields, set through the public fields or the
 * setters, and turns them into a GMTDate with build(), which passes them to a_2.GMTDate. Every
 * part must be set before build() is called. A missing month raises an uninitialized-property
 * error through getMonth(); any other missing part raises a null check failure.
 */
package app.datetime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.datetime.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class DateBuilder {
    @Nullable
    public Integer seconds;
    @Nullable
    public Integer minutes;
    @Nullable
    public Integer hours;
    @Nullable
    public Integer dayOfMonth;
    @Nullable
    public Month month;
    @Nullable
    public Integer year;

    /**
     * Unboxes each part in a fixed order (seconds, minutes, hours, day, month, year), so the first
     * unset part in that order is the one reported. Reading month through getMonth() gives it a
     * different exception from the other parts.
     */
    @NotNull
    public final GMTDate build() {
        Integer value = this.seconds;
        Intrinsics.checkNotNull(value);
        int seconds = value;
        value = this.minutes;
        Intrinsics.checkNotNull(value);
        int minutes = value;
        value = this.hours;
        Intrinsics.checkNotNull(value);
        int hours = value;
        value = this.dayOfMonth;
        Intrinsics.checkNotNull(value);
        int dayOfMonth = value;
        Month month = this.getMonth();
        value = this.year;
        Intrinsics.checkNotNull(value);
        return a_2.GMTDate(seconds, minutes, hours, dayOfMonth, month, value);
    }

    @Nullable
    public final Integer getSeconds() {
        return this.seconds;
    }

    public final void setSeconds(@Nullable Integer seconds) {
        this.seconds = seconds;
    }

    @Nullable
    public final Integer getMinutes() {
        return this.minutes;
    }

    public final void setMinutes(@Nullable Integer minutes) {
        this.minutes = minutes;
    }

    @Nullable
    public final Integer getHours() {
        return this.hours;
    }

    public final void setHours(@Nullable Integer hours) {
        this.hours = hours;
    }

    @Nullable
    public final Integer getDayOfMonth() {
        return this.dayOfMonth;
    }

    public final void setDayOfMonth(@Nullable Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Unlike the other getters, this one never returns null: an unset month throws instead of
     * being returned.
     */
    @NotNull
    public final Month getMonth() {
        Month month = this.month;
        if (month == null) {
            Intrinsics.throwUninitializedPropertyAccessException("month");
        }

        return month;
    }

    /**
     * Null is rejected here, so month can only go back to null by assigning the public field
     * directly.
     */
    public final void setMonth(@NotNull Month month) {
        Intrinsics.checkNotNullParameter(month, "<set-?>");
        this.month = month;
    }

    @Nullable
    public final Integer getYear() {
        return this.year;
    }

    public final void setYear(@Nullable Integer year) {
        this.year = year;
    }
}
