/*
 * Puts a dot under each calendar day that has a recorded scan, asking ScanSummaryRepository about
 * that day's 24-hour window. The dot's radius and colour come from the history fragment's
 * resources, so the fragment must be attached when days are drawn.
 */
package antivirus.history;

import app.scan5.ScanSummaryRepository;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import app.resource.ResourceUtils;

import com.dorvira.alyac.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.concurrent.TimeUnit;

public final class CalendarDotDecorator implements DayViewDecorator {
    public final AntivirusScanHistoryFragment fragment;

    public CalendarDotDecorator(AntivirusScanHistoryFragment  fragment) {
        this.fragment = fragment;
    }

    // Marks days that have at least one recorded scan.
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The window is the day's calendar time plus one day in milliseconds, the same span the
        // fragment queries to fill its list.
        return ScanSummaryRepository.INSTANCE.isRecordedInTimeRange(day.getCalendar().getTimeInMillis(), day.getCalendar().getTimeInMillis() + TimeUnit.DAYS.toMillis(1));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(fragment.getResources().getDimension(R.dimen.calendar_dot_radius), ResourceUtils.getColor(fragment.getContext(), R.color.calendar_green_dot)));
    }
}
