/*
 * Handles a date selection in the scan history calendar by writing straight into the fragment's
 * fields. Selecting a day stores it as the fragment's current day and loads that day's history;
 * deselecting clears the list that is already held. In either case the empty view is hidden, and
 * the wrapped items are pushed into the adapter and redrawn.
 */
package antivirus.history;

import android.view.View;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class CalendarDateSelectedListener implements OnDateSelectedListener {

    public final AntivirusScanHistoryFragment dialog;

    public CalendarDateSelectedListener(AntivirusScanHistoryFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget,
                               @NonNull CalendarDay date, boolean selected) {
        AntivirusScanHistoryFragment fragment = dialog;
        if (selected) {
            // selected day
            fragment.today = date;
            fragment.historyItems = AntivirusScanHistoryFragment.queryHistoryForDay(fragment.today);
        } else {
            // unselected day
            fragment.historyItems.clear();
        }

        //noinspection ConstantConditions
        fragment.emptyView.setVisibility(View.GONE);
        // The update runs with animation off, and notifyDataSetChanged then forces a full rebind
        // of every row.
        fragment.adapter.updateDataSet(fragment.wrapHistoryItems(fragment.historyItems), false);
        fragment.adapter.notifyDataSetChanged();
    }
}
