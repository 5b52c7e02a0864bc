/*
 * Connects a TotalMenuItem holder to three views in its layout: the label TextView, the icon
 * ImageView and the new-mark ImageView. Each is looked up by id and cast to its type. unbind nulls
 * all three fields and the target.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class TotalMenuItem$ViewHolder_ViewBinding implements Unbinder {
    public TotalMenuItem.ViewHolder target;

    public TotalMenuItem$ViewHolder_ViewBinding(TotalMenuItem.ViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field \'textView\'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field \'imageView\'", ImageView.class);
        // The icon and the new mark are both ImageViews, so they differ only by id. Swapping these
        // ids would show the badge where the icon should be.
        target.newMark = Utils.findRequiredViewAsType(source, R.id.new_mark, "field \'newMark\'", ImageView.class);
    }

    @Override
    public void unbind() {
        TotalMenuItem.ViewHolder target = this.target;
        // Once target has been nulled, a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.imageView = null;
        target.newMark = null;
    }
}
