/*
 * Connects TestAppLockerFragment to its layout. It fills the switch and edit text fields, attaches
 * the switch's checked-change listener and three button click listeners, and keeps those views so
 * that unbind can detach them.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;


public class TestAppLockerFragment_ViewBinding implements Unbinder {
  public TestAppLockerFragment target;

  public View appLockerSwitch;

  public View changeIntervalButton;

  public View resetButton;

  public View setAllTargetButton;

  @UiThread
  public TestAppLockerFragment_ViewBinding(final TestAppLockerFragment target, View source) {
    this.target = target;

    View view;
    // The switch is both a field and an event source. Its listener uses CompoundButton's
    // checked-change hook rather than a click, so it fires on state changes made in code as well
    // as by touch.
    view = Utils.findRequiredView(source, R.id.switch_app_locker_enable, "field 'mAppLockerEnable' and method 'onLockerEnable'");
    target.mAppLockerEnable = Utils.castView(view, R.id.switch_app_locker_enable, "field 'mAppLockerEnable'", SwitchCompatEx.class);
    appLockerSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new LockerEnableCheckedChangeListener(target));
    // The edit text has no listener, so it gets no View field here and unbind only nulls the
    // fragment's field.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_scan_interval, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_change_scan_interval, "method 'onClickChangeInterval'");
    changeIntervalButton = view;
    view.setOnClickListener(new ChangeIntervalClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_reset, "method 'onClickReset'");
    resetButton = view;
    view.setOnClickListener(new ResetClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_set_all_target, "method 'onClickSetAllTarget'");
    setAllTargetButton = view;
    view.setOnClickListener(new SetAllTargetClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAppLockerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The checked-change listener below must be removed through the same CompoundButton cast that
    // was used to set it.
    target.mAppLockerEnable = null;
    target.mEditText = null;

    ((CompoundButton) appLockerSwitch).setOnCheckedChangeListener(null);
    appLockerSwitch = null;
    changeIntervalButton.setOnClickListener(null);
    changeIntervalButton = null;
    resetButton.setOnClickListener(null);
    resetButton = null;
    setAllTargetButton.setOnClickListener(null);
    setAllTargetButton = null;
  }
}
