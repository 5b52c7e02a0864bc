/*
 * Fills the seven view fields of one scan history row holder from the row's layout and sets them
 * back to null on unbind. Each lookup uses findRequiredViewAsType, so a row layout missing any of
 * these ids fails at binding time rather than when bindViewHolder later sets text. unbind may be
 * called only once; the cleared target makes a second call throw IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AntivirusScanHistoryPageFragment$HistoryItem$ViewHolder_ViewBinding implements Unbinder {
    public AntivirusScanHistoryPageFragment.HistoryItem.ViewHolder target;

    @UiThread
    public AntivirusScanHistoryPageFragment$HistoryItem$ViewHolder_ViewBinding(AntivirusScanHistoryPageFragment.HistoryItem.ViewHolder target, View source) {
        this.target = target;

        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
        target.textViewAmPm = Utils.findRequiredViewAsType(source, R.id.text_view_am_pm, "field 'textViewAmPm'", TextView.class);
        target.textViewScannedCount = Utils.findRequiredViewAsType(source, R.id.text_view_scanned_count, "field 'textViewScannedCount'", TextView.class);
        // Field names and ids differ here: textViewScannedType maps to text_view_scan_type and
        // textViewSpentTime to text_view_scanned_time, so renaming a layout id means changing this
        // pair, not the field.
        target.textViewScannedType = Utils.findRequiredViewAsType(source, R.id.text_view_scan_type, "field 'textViewScannedType'", TextView.class);
        target.textViewSpentTime = Utils.findRequiredViewAsType(source, R.id.text_view_scanned_time, "field 'textViewSpentTime'", TextView.class);
        target.textViewDetectedCount = Utils.findRequiredViewAsType(source, R.id.text_view_detected_count, "field 'textViewDetectedCount'", TextView.class);
        target.imageMore = Utils.findRequiredViewAsType(source, R.id.image_view_more, "field 'imageMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AntivirusScanHistoryPageFragment.HistoryItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTime = null;
        target.textViewAmPm = null;
        target.textViewScannedCount = null;
        target.textViewScannedType = null;
        target.textViewSpentTime = null;
        target.textViewDetectedCount = null;
        target.imageMore = null;
    }
}
