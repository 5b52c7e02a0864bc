/*
 * Fills a permission row's holder with its icon, title and summary views, each looked up by id and
 * checked against its widget type, and clears all three on unbind. unbind may be called only once:
 * the first call nulls target, so a second call throws IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class PermissionSettingPageFragment$PermissionInfoItem$ViewHolder_ViewBinding implements Unbinder {

    public PermissionSettingPageFragment.PermissionInfoItem.ViewHolder target;

    @UiThread
    public PermissionSettingPageFragment$PermissionInfoItem$ViewHolder_ViewBinding(PermissionSettingPageFragment.PermissionInfoItem.ViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'summary'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PermissionSettingPageFragment.PermissionInfoItem.ViewHolder target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.icon = null;
        target.title = null;
        target.summary = null;
    }
}
