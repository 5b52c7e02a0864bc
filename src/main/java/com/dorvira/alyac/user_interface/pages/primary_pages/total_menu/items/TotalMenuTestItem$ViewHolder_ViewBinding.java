/*
 * Connects a TotalMenuTestItem holder to its layout. The constructor finds the label TextView by
 * id, and unbind nulls both that field and the target.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class TotalMenuTestItem$ViewHolder_ViewBinding implements Unbinder {
    public TotalMenuTestItem.ViewHolder target;

    public TotalMenuTestItem$ViewHolder_ViewBinding(TotalMenuTestItem.ViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field \'textView\'", TextView.class);
    }

    @Override
    public void unbind() {
        TotalMenuTestItem.ViewHolder target = this.target;
        // After the first unbind the target is null, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
