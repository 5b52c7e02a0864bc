/*
 * Copies the three required child views of a permission-group row into the matching fields of a
 * DraleNoPermissionItem.ViewHolder when built, and clears them again on unbind. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary class name, so the two names
 * must stay in step.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.fishing_app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class DraleNoPermissionItem$ViewHolder_ViewBinding implements Unbinder {
    public DraleNoPermissionItem.ViewHolder target;

    public DraleNoPermissionItem$ViewHolder_ViewBinding(DraleNoPermissionItem.ViewHolder target,
                                                           View source) {
        this.target = target;

        // Each lookup throws if the row has no view with that ID or the view has another type, and
        // the quoted field name is used in that error message.
        target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'summary'", TextView.class);
    }

    @Override
    public void unbind() {
        DraleNoPermissionItem.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.summary = null;
    }
}
