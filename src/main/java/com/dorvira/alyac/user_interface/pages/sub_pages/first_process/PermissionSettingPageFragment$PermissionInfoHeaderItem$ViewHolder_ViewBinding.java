/*
 * Fills a permission header row's holder with its title text view and its divider view, both
 * looked up by id in the row view, and clears both on unbind, which throws if called a second
 * time. The divider is looked up as a plain View, so no type is checked for it.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class PermissionSettingPageFragment$PermissionInfoHeaderItem$ViewHolder_ViewBinding implements Unbinder {

    public PermissionSettingPageFragment.PermissionInfoHeaderItem.ViewHolder target;

    @UiThread
    public PermissionSettingPageFragment$PermissionInfoHeaderItem$ViewHolder_ViewBinding(PermissionSettingPageFragment.PermissionInfoHeaderItem.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PermissionSettingPageFragment.PermissionInfoHeaderItem.ViewHolder target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.title = null;
        target.divider = null;
    }
}
