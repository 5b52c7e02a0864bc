/*
 * Binds the battery mode fragment's recycler view on top of the base card page binding, and clears
 * that field again on unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.BaseCardViewPageFragment_ViewBinding;

public class BatteryModePageFragment_ViewBinding extends BaseCardViewPageFragment_ViewBinding {
    public BatteryModePageFragment target;

    public BatteryModePageFragment_ViewBinding(BatteryModePageFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks R.id.recycler_view or if that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BatteryModePageFragment target = this.target;
        // A second unbind throws here, because the first unbind set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
