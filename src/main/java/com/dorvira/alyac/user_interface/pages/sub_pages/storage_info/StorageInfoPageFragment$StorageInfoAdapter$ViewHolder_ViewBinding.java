/*
 * Connects the six views of one storage-info list row to its ViewHolder fields, and drops those
 * references again on unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.storage_info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

public class StorageInfoPageFragment$StorageInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; unbind uses the null to detect a second call.
     */
    public StorageInfoPageFragment.StorageInfoAdapter.ViewHolder target;

    /**
     * Looks up each row view by id in source. findRequiredViewAsType throws when an id is absent
     * or the view has a different type, and names the field from the description string.
     */
    public StorageInfoPageFragment$StorageInfoAdapter$ViewHolder_ViewBinding(StorageInfoPageFragment.StorageInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ShapedBackgroundIconView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.text_view_size, "field 'size'", TextView.class);
        target.vertical = Utils.findRequiredViewAsType(source, R.id.text_view_vertical_bar, "field 'vertical'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'count'", TextView.class);
        target.showDetailButton = Utils.findRequiredViewAsType(source, R.id.button_show_detail, "field 'showDetailButton'", ButtonTypefaceTextView.class);
    }

    @Override
    public void unbind() {
        // Nulls the holder's view references so they are no longer retained. A second call throws
        // IllegalStateException because target is cleared before the views are.
        StorageInfoPageFragment.StorageInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.size = null;
        target.vertical = null;
        target.count = null;
        target.showDetailButton = null;
    }
}
