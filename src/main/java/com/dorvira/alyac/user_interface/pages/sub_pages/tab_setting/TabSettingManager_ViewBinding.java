/*
 * Wires the layout's reset button to TabSettingManager.onResetButtonClicked when constructed.
 * unbind() removes that wiring and may run only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.tab_setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class TabSettingManager_ViewBinding implements Unbinder {
    public TabSettingManager target;

    public View resetButtonView;

    @UiThread
    public TabSettingManager_ViewBinding(final TabSettingManager target, View source) {
        this.target = target;

        View view;
        // Fails if source has no button_reset view. The text names the bound method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.button_reset, "method 'onResetButtonClicked'");
        resetButtonView = view;
        view.setOnClickListener(new ResetButtonClickListener(target));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        resetButtonView.setOnClickListener(null);
        resetButtonView = null;
    }
}
