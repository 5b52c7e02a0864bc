package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

/**
 * Connects a TotalMenuHeaderItem holder to its layout. The constructor finds the header TextView
 * by id, and unbind nulls both that field and the target.
 */
public final class TotalMenuHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    public TotalMenuHeaderItem.ViewHolder target;

    public TotalMenuHeaderItem$ViewHolder_ViewBinding(TotalMenuHeaderItem.ViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field \'textView\'", TextView.class);
    }

    @Override
    public void unbind() {
        TotalMenuHeaderItem.ViewHolder target = this.target;
        // Because target is nulled on the first call, a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
