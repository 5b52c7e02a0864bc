/*
 * ButterKnife binding for BaseMenuAdvertise.ViewHolder that finds the ad layout view and stores it
 * in the holder's field. unbind clears that field and the target, and throws if called a second
 * time.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;

public final class BaseMenuAdvertise$ViewHolder_ViewBinding implements Unbinder {
    
    public BaseMenuAdvertise.ViewHolder target;

    public BaseMenuAdvertise$ViewHolder_ViewBinding(BaseMenuAdvertise.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType fails if the view has no child with this id or it is not a
        // DisplayAdLayout.
        viewHolder.displayAdLayout = Utils.findRequiredViewAsType(view, R.id.display_advertisement_layout_card, "field 'displayAdLayout'", DisplayAdLayout.class);
    }

    @Override
    public void unbind() {
        BaseMenuAdvertise.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so the second call reaches the throw below.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.displayAdLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
