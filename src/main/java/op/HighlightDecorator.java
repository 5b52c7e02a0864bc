package op;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.AntivirusScanHistoryPageFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.concurrent.TimeUnit;

import app.resource.ResourceUtils;
import app.scan5.ScanSummaryRepository;

/**
 * Marks with a dot each calendar day on which a scan was recorded.
 */
public final class HighlightDecorator implements DayViewDecorator {
    public final AntivirusScanHistoryPageFragment fragment;

    public HighlightDecorator(AntivirusScanHistoryPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        long dayStart = day.getCalendar().getTimeInMillis();
        return ScanSummaryRepository.INSTANCE.isRecordedInTimeRange(dayStart, dayStart + TimeUnit.DAYS.toMillis(1));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(fragment.getResources().getDimension(R.dimen.calendar_dot_radius),
                ResourceUtils.getColor(fragment.getContext(), R.color.calendar_green_dot)));
    }
}
