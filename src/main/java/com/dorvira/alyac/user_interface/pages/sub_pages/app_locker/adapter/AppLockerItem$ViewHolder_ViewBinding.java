/*
 * Connects the three views of an app locker list row to the matching fields of
 * AppLockerItem.ViewHolder and later detaches them. The constructor looks up each view by id in
 * the row and casts it to the field's type. unbind must then be called at most once, because the
 * holder reference it clears is what marks the bindings as live.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class AppLockerItem$ViewHolder_ViewBinding implements Unbinder {
    public AppLockerItem.ViewHolder holder;

    @UiThread
    public AppLockerItem$ViewHolder_ViewBinding(AppLockerItem.ViewHolder holder, View view) {
        this.holder = holder;

        // Each lookup throws if the row layout has no view with that id or the view is of another
        // type, and the quoted field name appears in that error.
        holder.imageViewAppIcon = Utils.findRequiredViewAsType(view, R.id.image_view_app_icon, "field 'imageViewAppIcon'", ImageView.class);
        holder.textViewAppName = Utils.findRequiredViewAsType(view, R.id.text_view_app_name, "field 'textViewAppName'", TextView.class);
        holder.mCheckableImageView = Utils.findRequiredViewAsType(view, R.id.image_view_check, "field 'mCheckableImageView'", CheckableImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppLockerItem.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.imageViewAppIcon = null;
        holder.textViewAppName = null;
        holder.mCheckableImageView = null;
    }
}
