/*
 * Binds the permission page's title, setting button and list by id into the fragment's fields and
 * sends the button's clicks to a SettingButtonClickListener built with the fragment. unbind nulls
 * those fields and detaches the listener. A layout missing any of these ids fails during binding,
 * and a second unbind throws because target is already null.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

public class PermissionSettingPageFragment_ViewBinding implements Unbinder {

    public PermissionSettingPageFragment target;
    public View                          clickableView;

    @UiThread
    public PermissionSettingPageFragment_ViewBinding(PermissionSettingPageFragment target, View source) {
        this.target = target;

        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);

        // The button's view is kept so unbind can clear its click listener later.
        clickableView = Utils.findRequiredView(source, R.id.button_setting, "field 'mSettingButton' and method 'onSettingButtonClicked'");
        target.mSettingButton = Utils.castView(clickableView, R.id.button_setting, "field 'mSettingButton'", PrimaryProcessButton.class);
        clickableView.setOnClickListener(new SettingButtonClickListener(target));

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PermissionSettingPageFragment target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mTextViewTitle = null;
        target.mSettingButton = null;
        target.mRecyclerView = null;

        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
