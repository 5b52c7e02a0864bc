package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.view.View;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Reloads the scan history list for the day picked on the calendar; a cleared selection empties
 * the list.
 */
public final class SolvingActionLauncher implements OnDateSelectedListener {
    public final AntivirusScanHistoryPageFragment fragment;

    public SolvingActionLauncher(AntivirusScanHistoryPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        if (selected) {
            fragment.selectedDay = date;
            fragment.historyList = AntivirusScanHistoryPageFragment.getHistoryForDay(date);
        } else {
            fragment.historyList.clear();
        }

        // The adapter's update shows the empty view again when the new day has no scans.
        fragment.mEmptyHistoryContainer.setVisibility(View.GONE);
        fragment.adapter.updateDataSet(fragment.toHistoryItems(fragment.historyList), false);
        fragment.adapter.notifyDataSetChanged();
    }
}
