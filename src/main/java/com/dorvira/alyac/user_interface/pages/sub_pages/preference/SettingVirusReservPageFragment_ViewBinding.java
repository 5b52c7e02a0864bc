/*
 * Connects SettingVirusReservPageFragment to its inflated layout. The constructor looks up each
 * view by id and casts it to the field's type. It attaches click listeners on the switch and the
 * save button that forward to the fragment's handlers. unbind nulls the fragment's fields and
 * detaches those two listeners, and refuses to run twice.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.custom_views.WeekPickerLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class SettingVirusReservPageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null marks the binding as already released.
   */
  public SettingVirusReservPageFragment target;

  public View viewSave;

  public View viewSwitch;

  @UiThread
  public SettingVirusReservPageFragment_ViewBinding(final SettingVirusReservPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'mTimePickerLayout'", TimePicker.class);
    // The switch is found and cast separately because it is both stored in mSwitch and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.right_switch, "field 'mSwitch' and method 'onSwitchClicked'");
    target.mSwitch = Utils.castView(view, R.id.right_switch, "field 'mSwitch'", SwitchCompatEx.class);
    viewSwitch = view;
    // Clicks on the switch go through SwitchClickListener to onSwitchClicked.
    view.setOnClickListener(new SwitchClickListener(target));
    target.mSelectedDayText = Utils.findRequiredViewAsType(source, R.id.selectedDayText, "field 'mSelectedDayText'", TextView.class);
    target.mWeekPicker = Utils.findRequiredViewAsType(source, R.id.linear_layout_weekdays, "field 'mWeekPicker'", WeekPickerLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onSaveClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", PrimaryProcessButton.class);
    viewSave = view;
    // Clicks on save go through SaveClickListener to onSaveClicked.
    view.setOnClickListener(new SaveClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingVirusReservPageFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.mTimePickerLayout = null;
    target.mSwitch = null;
    target.mSelectedDayText = null;
    target.mWeekPicker = null;
    target.mBtnSave = null;

    // Only the two views given listeners in the constructor need their listeners removed.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
