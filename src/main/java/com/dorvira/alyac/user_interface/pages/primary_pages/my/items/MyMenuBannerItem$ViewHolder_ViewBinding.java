/*
 * ButterKnife binding for MyMenuBannerItem.ViewHolder that finds the event banner view and stores
 * it in the holder. unbind nulls that field and the target, and calling it again throws
 * IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.primary_pages.common.EventBannerLayout;

public final class MyMenuBannerItem$ViewHolder_ViewBinding implements Unbinder {
    
    public MyMenuBannerItem.ViewHolder target;

    public MyMenuBannerItem$ViewHolder_ViewBinding(MyMenuBannerItem.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Fails if the view has no child with this id or it is not an EventBannerLayout.
        viewHolder.eventBanner = Utils.findRequiredViewAsType(view, R.id.banner_event, "field 'eventBanner'", EventBannerLayout.class);
    }

    @Override
    public void unbind() {
        MyMenuBannerItem.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran once.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.eventBanner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
