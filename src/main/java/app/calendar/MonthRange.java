/*
 * Maps between page indexes and months for a calendar range. Both ends are normalized to the first
 * day of their month, and indexes count months from the first month. Each month built is cached by
 * its index.
 */
package app.calendar;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class MonthRange implements RangeIndex {

    public final int count;
    public final CalendarDay firstMonth;
    // Months already built, keyed by their index in the range
    public final SparseArrayCompat cache = new SparseArrayCompat();

    public MonthRange(@NonNull CalendarDay first, @NonNull CalendarDay last) {
        CalendarDay month = CalendarDay.from(first.getYear(), first.getMonth(), 1);
        this.firstMonth = month;
        month = CalendarDay.from(last.getYear(), last.getMonth(), 1);
        // The count includes both ends. For example, if the last month is two months after the
        // first, indexOf gives 2 and the count is 3.
        this.count = (this.indexOf(month) + 1);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public CalendarDay getItem(int index) {
        SparseArrayCompat cache = this.cache;
        CalendarDay month = (CalendarDay) cache.get(index);
        if (month != null) {
            return month;
        }

        // Splits the index into whole years and leftover months. For example, with a first month
        // field of 10, index 14 gives 1 year and 2 months. Since 10 + 2 = 12, the year rises once
        // more and the field becomes 0.
        int yearOffset = index / 12;
        int minimumMonth = index % 12;

        int year = this.firstMonth.getYear() + yearOffset;
        int monthField = this.firstMonth.getMonth() + minimumMonth;
        if (monthField >= 12) {
            year += 1;
            monthField -= 12;
        }

        month = CalendarDay.from(year, monthField, 1);
        cache.put(index, month);
        return month;
    }

    @Override
    public int indexOf(CalendarDay month) {
        // This is the inverse of getItem and ignores the day of month. Months before the first
        // month give negative indexes.
        int yearDiff = month.getYear() - this.firstMonth.getYear();
        int monthDiff = month.getMonth() - this.firstMonth.getMonth();
        return yearDiff * 12 + monthDiff;
    }
}
