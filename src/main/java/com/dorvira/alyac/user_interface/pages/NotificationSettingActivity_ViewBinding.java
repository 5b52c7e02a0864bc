/*
 * Connects the toolbar, its bottom line view and the title text view in a notification settings
 * activity's layout to that activity's fields, and later clears them. The one-argument constructor
 * uses the window's decor view as the root for the lookups. Each lookup goes through Butter
 * Knife's `Utils`, which throws if the id is absent or the view has the wrong type. `unbind` works
 * only once per binding.
 */
package com.dorvira.alyac.user_interface.pages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class NotificationSettingActivity_ViewBinding implements Unbinder {

    public NotificationSettingActivity target;

    @UiThread
    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
        // The decor view is the top of the window's hierarchy, so every view set by the activity's
        // content layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View view) {
        this.target = target;

        // The quoted strings appear only in the exception message when a lookup fails.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarBottomLine = Utils.findRequiredView(view, R.id.toolbar_bottom_line, "field 'mToolbarBottomLine'");
        target.actionBarTitleText = Utils.findRequiredViewAsType(view, R.id.action_bar_title_text, "field 'mTextViewTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationSettingActivity target = this.target;
        // `target` is nulled before the fields are cleared, so a second `unbind` call hits this
        // check and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarBottomLine = null;
        target.actionBarTitleText = null;
    }
}
