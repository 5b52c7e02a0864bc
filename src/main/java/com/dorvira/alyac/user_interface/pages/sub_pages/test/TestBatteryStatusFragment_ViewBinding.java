/*
 * Connects TestBatteryStatusFragment to its layout. The two edit fields are stored into the
 * fragment, the debug switch is both stored and given a click listener, and the Apply button gets
 * a listener. unbind undoes all of it once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

public class TestBatteryStatusFragment_ViewBinding implements Unbinder {
    public TestBatteryStatusFragment target;

    public View viewDebugSwitch;
    public View viewApply;

    @UiThread
    public TestBatteryStatusFragment_ViewBinding(final TestBatteryStatusFragment target, View source) {
        this.target = target;

        target.mTemperatureEdit = Utils.findRequiredViewAsType(source, R.id.edit_battery_debug_temperature, "field 'mTemperatureEdit'", EditText.class);
        target.mPercentageEdit = Utils.findRequiredViewAsType(source, R.id.edit_battery_debug_percentage, "field 'mPercentageEdit'", EditText.class);

        // One lookup serves both the field and the handler, so the description names both.
        // castView then checks that the view is a SwitchCompatEx before assigning it.
        View view = Utils.findRequiredView(source, R.id.switch_battery_debug_mode, "field 'mDebugSwitch' and method 'onCheckedDebugSwitch'");
        target.mDebugSwitch = Utils.castView(view, R.id.switch_battery_debug_mode, "field 'mDebugSwitch'", SwitchCompatEx.class);
        viewDebugSwitch = view;
        // A click listener responds to taps rather than to checked-state changes made in code.
        view.setOnClickListener(new DebugSwitchClickListener(target));

        view = Utils.findRequiredView(source, R.id.button_battery_debug_apply, "method 'onClickApply'");
        viewApply = view;
        view.setOnClickListener(new ApplyBatteryClickListener(target));
    }

    @CallSuper
    @Override
    public void unbind() {
        TestBatteryStatusFragment target = this.target;
        // A second call throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTemperatureEdit = null;
        target.mPercentageEdit = null;
        target.mDebugSwitch = null;

        viewDebugSwitch.setOnClickListener(null);
        viewDebugSwitch = null;
        viewApply.setOnClickListener(null);
        viewApply = null;
    }
}
