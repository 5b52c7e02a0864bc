package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binds the scan history page's four views, the daily list container, calendar, recycler view and
 * empty message container, from the source view, and sets them back to null on unbind. The empty
 * container is found with findRequiredView and no type, because its field is a plain View. A
 * missing id fails during binding. unbind clears target first, so a second call throws
 * IllegalStateException instead of touching the fragment again.
 */
public class AntivirusScanHistoryPageFragment_ViewBinding implements Unbinder {
    public AntivirusScanHistoryPageFragment target;

    @UiThread
    public AntivirusScanHistoryPageFragment_ViewBinding(AntivirusScanHistoryPageFragment target, View source) {
        this.target = target;

        target.mFrameLayoutDailyHistory = Utils.findRequiredViewAsType(source, R.id.frame_layout_daily_history, "field 'mFrameLayoutDailyHistory'", FrameLayout.class);
        target.mMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mMaterialCalendarView'", MaterialCalendarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyHistoryContainer = Utils.findRequiredView(source, R.id.linear_layout_empty_view, "field 'mEmptyHistoryContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AntivirusScanHistoryPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayoutDailyHistory = null;
        target.mMaterialCalendarView = null;
        target.mRecyclerView = null;
        target.mEmptyHistoryContainer = null;
    }
}
