/*
 * Supplies a from/to date range; every ScanPeriod constant implements it.
 */
package app.imagecompare5;

import org.jetbrains.annotations.NotNull;

public interface DateRangeProvider {
    @NotNull
    DateSortComparison getFromDateToDate();
}
