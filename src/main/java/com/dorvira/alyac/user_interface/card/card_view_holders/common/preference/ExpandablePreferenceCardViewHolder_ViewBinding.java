/*
 * Adds the expandable area and layout fields to the default binding. The base constructor runs
 * first and binds the shared views and click listeners. Unbind clears this class's fields, then
 * hands off to the base.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

public class ExpandablePreferenceCardViewHolder_ViewBinding extends DefaultPreferenceCardViewHolder_ViewBinding {
    public ExpandablePreferenceCardViewHolder target4;

    @UiThread
    public ExpandablePreferenceCardViewHolder_ViewBinding(
            ExpandablePreferenceCardViewHolder target4,
            View source
    ) {

        super(target4, source);

        this.target4 = target4;

        target4.mExpandableArea = Utils.findRequiredViewAsType(source, R.id.layout_expandable_area, "field 'mExpandableArea'", ViewGroup.class);
        target4.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.layout_expandable_layout, "field 'mExpandableLayout'", ExpandableLinearLayout.class);
    }

    @Override
    public void unbind() {
        ExpandablePreferenceCardViewHolder target = this.target4;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws here, before super.unbind runs again.
        this.target4 = null;

        target.mExpandableArea = null;
        target.mExpandableLayout = null;

        super.unbind();
    }
}
