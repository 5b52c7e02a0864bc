/*
 * Choices for how far back an image scan reaches, each with a string resource id for its label.
 * Every period except ALL builds a DateSortComparison whose fromDate is the current time and whose
 * toDate comes from a DateUtilsKt helper applied to another current Calendar. ALL returns null for
 * both dates. Each call computes fresh Calendars. The Companion maps a displayed label back to its
 * period and compares two periods by ordering all of them on their toDate.
 */
package app.imagecompare5;

import android.content.Context;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.imagecompare4.StringResources;
import app.util4.DateUtilsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanPeriod implements DateRangeProvider {
    SEVEN_DAYS(StringResources.image_comparison_period_seven_days) {
        @Override
        @NotNull
        public DateSortComparison getFromDateToDate() {
            // fromDate is the current moment. toDate is a separate Calendar passed through
            // theDayBefore with 7, so each call reflects the time at which it is made.
            final Calendar fromDate = Calendar.getInstance();
            final Calendar toDate = DateUtilsKt.theDayBefore(Calendar.getInstance(), 7);
            return new DateSortComparison(fromDate, toDate);
        }
    },

    THIRTY_DAYS(StringResources.image_comparison_period_thirty_days) {
        @Override
        @NotNull
        public DateSortComparison getFromDateToDate() {
            final Calendar fromDate = Calendar.getInstance();
            final Calendar toDate = DateUtilsKt.theDayBefore(Calendar.getInstance(), 30);
            return new DateSortComparison(fromDate, toDate);
        }
    },

    SIX_MONTHS(StringResources.image_comparison_period_six_month) {
        @Override
        @NotNull
        public DateSortComparison getFromDateToDate() {
            final Calendar fromDate = Calendar.getInstance();
            final Calendar toDate = DateUtilsKt.theMonthBefore(Calendar.getInstance(), 6);
            return new DateSortComparison(fromDate, toDate);
        }
    },

    ONE_YEARS(StringResources.image_comparison_period_one_year) {
        @Override
        @NotNull
        public DateSortComparison getFromDateToDate() {
            final Calendar fromDate = Calendar.getInstance();
            final Calendar toDate = DateUtilsKt.theYearBefore(Calendar.getInstance(), 1);
            return new DateSortComparison(fromDate, toDate);
        }
    },

    ALL(StringResources.image_comparison_period_all) {
        @Override
        @NotNull
        public DateSortComparison getFromDateToDate() {
            // Both ends are null, which the sort in isOverTime places after every period that has
            // a toDate.
            return new DateSortComparison(null, null);
        }
    };

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * A string resource id; findByText resolves it with the Context to match a label.
     */
    private final int periodName;


    ScanPeriod(int periodName) {
        this.periodName = periodName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getPeriodName() {
        return this.periodName;
    }

    @Override
    @NotNull
    public abstract DateSortComparison getFromDateToDate();

    public static final class Companion {

        @Nullable
        public final ScanPeriod findByText(@NotNull Context context, @NotNull String string) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(string, "string");
            final ScanPeriod[] periods = ScanPeriod.values();

            for (int i = 0; i < periods.length; ++i) {
                ScanPeriod period = periods[i];
                if (Intrinsics.areEqual(context.getString(period.getPeriodName()), string)) {
                    return period;
                }
            }

            return null;
        }

        public final boolean isOverTime(@NotNull ScanPeriod src, @NotNull ScanPeriod dest) {
            Intrinsics.checkNotNullParameter(src, "src");
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Sorts every period by its toDate in natural Calendar order, with null (ALL) last.
            List fragmentList = ArraysKt.sortedWith(values(), new ToDateComparator(ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder())));
            // Returns true only when src sorts strictly before dest, meaning src has the earlier
            // toDate. The same period for both gives false, and ALL as src is never before any
            // other period.
            return fragmentList.indexOf(src) < fragmentList.indexOf(dest);
        }

        /**
         * Adapts a Calendar comparator to ScanPeriod values by comparing each period's freshly
         * computed toDate.
         */
        public final class ToDateComparator implements Comparator {

            public ToDateComparator(Comparator comparator) {
                this.comparator = comparator;
            }

            @Override
            public final int compare(Object first, Object second) {
                Calendar toDate = ((ScanPeriod) first).getFromDateToDate().getToDate();
                Calendar toDate2 = ((ScanPeriod) second).getFromDateToDate().getToDate();
                return comparator.compare(toDate, toDate2);
            }

            private final Comparator comparator;

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * The single Companion instance; the static findByText below delegates to it.
     */
    @NotNull
    public static final ScanPeriod.Companion Companion = new ScanPeriod.Companion((DefaultConstructorMarker) null);

    /** The period whose label is the given text, or null; for Kotlin callers. */
    @Nullable
    public static ScanPeriod findByText(@NotNull Context context, @NotNull String string) {
        return Companion.findByText(context, string);
    }
}
