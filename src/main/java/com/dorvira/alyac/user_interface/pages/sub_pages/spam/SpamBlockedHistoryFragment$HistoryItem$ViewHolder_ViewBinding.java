/*
 * Fills the five child-view fields of one blocked-history row holder from the row layout and nulls
 * them again on unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

public class SpamBlockedHistoryFragment$HistoryItem$ViewHolder_ViewBinding implements Unbinder {
    public SpamBlockedHistoryFragment.HistoryItem.ViewHolder target;

    public SpamBlockedHistoryFragment$HistoryItem$ViewHolder_ViewBinding(SpamBlockedHistoryFragment.HistoryItem.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout mismatch surfaces as soon as the row is bound.
        target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ShapedBackgroundIconView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.text_view_number, "field 'number'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'date'", TextView.class);
        // The delete icon and new marker stay plain View, so no type is checked for them.
        target.deleteIcon = Utils.findRequiredView(source, R.id.image_view_delete, "field 'deleteIcon'");
        target.newMarker = Utils.findRequiredView(source, R.id.image_view_new_marker, "field 'newMarker'");
    }

    @Override
    public void unbind() {
        SpamBlockedHistoryFragment.HistoryItem.ViewHolder target = this.target;
        // target doubles as the bound flag, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.icon = null;
        target.number = null;
        target.date = null;
        target.deleteIcon = null;
        target.newMarker = null;
    }
}
