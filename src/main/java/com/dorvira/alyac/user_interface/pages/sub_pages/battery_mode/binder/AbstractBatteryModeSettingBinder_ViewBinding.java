/*
 * Connects an AbstractBatteryModeSettingBinder to its views: the constructor finds each required
 * view under source, puts the typed view into the binder's fields and attaches listeners built
 * around the binder, and unbind reverses all of it. Each view that gets a listener is also kept in
 * a field of this object, so unbind can detach that listener later. The click handlers, spinner
 * handlers and ringer touch handler named in the lookup descriptions match the annotated methods
 * of the binder. unbind may be called only once, and the views it touches must still be the ones
 * found at construction.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;


public class AbstractBatteryModeSettingBinder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public AbstractBatteryModeSettingBinder target;

  public View viewModeOnOff;

  public View viewAutoRun;

  public View viewWifi;

  public View viewAutoSync;

  public View viewScreenOff;

  public View viewRinger;

  public View viewModeGroup;

  public View viewAutoGroup;

  public View viewBrightnessIgnore;

  public View viewModeValueReset;

  /**
   * Lookups run in field order. A required view that is missing stops construction, and the
   * description string names the field or method that needed it.
   */
  @UiThread
  public AbstractBatteryModeSettingBinder_ViewBinding(
      final AbstractBatteryModeSettingBinder target, View source) {
    this.target = target;

    View view;
    target.mModeSummary = Utils.findRequiredViewAsType(source, R.id.text_view_battery_mode_info_summary, "field 'mModeSummary'", TextView.class);
    target.mModeTitle = Utils.findRequiredViewAsType(source, R.id.text_view_text_mode_title, "field 'mModeTitle'", TextView.class);
    target.mModeContent = Utils.findRequiredViewAsType(source, R.id.text_view_text_mode_title_content, "field 'mModeContent'", TextView.class);
    // The on/off switch is both a field and a click target, so it is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.switch_mode_on_off, "field 'mModeSwitch' and method 'onClickModeOnOff'");
    target.mModeSwitch = Utils.castView(view, R.id.switch_mode_on_off, "field 'mModeSwitch'", SwitchCompatEx.class);
    viewModeOnOff = view;
    view.setOnClickListener(new ModeOnOffClickListener(target));
    target.mAutoRunTitle = Utils.findRequiredViewAsType(source, R.id.text_view_text_mode_auto_run_title, "field 'mAutoRunTitle'", TextView.class);
    target.mAutoRunContent = Utils.findRequiredViewAsType(source, R.id.text_view_text_mode_auto_run_content, "field 'mAutoRunContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_mode_auto_run, "field 'mAutoRunSwitch' and method 'onClickSwitch'");
    target.mAutoRunSwitch = Utils.castView(view, R.id.switch_mode_auto_run, "field 'mAutoRunSwitch'", SwitchCompatEx.class);
    viewAutoRun = view;
    view.setOnClickListener(new AutoRunSwitchClickListener(target));
    target.mWifiSettingLayout = Utils.findRequiredViewAsType(source, R.id.layout_battery_system_setting_wifi, "field 'mWifiSettingLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.spinner_battery_mode_preference_wifi, "field 'mSpinnerWifi' and method 'onItemSelectedWifi'");
    target.mSpinnerWifi = Utils.castView(view, R.id.spinner_battery_mode_preference_wifi, "field 'mSpinnerWifi'", Spinner.class);
    viewWifi = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new WifiItemSelectedListener(target));
    view = Utils.findRequiredView(source, R.id.spinner_battery_mode_preference_auto_sync, "field 'mSpinnerAutoSync' and method 'onItemSelectedAutoSync'");
    target.mSpinnerAutoSync = Utils.castView(view, R.id.spinner_battery_mode_preference_auto_sync, "field 'mSpinnerAutoSync'", Spinner.class);
    viewAutoSync = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AutoSyncItemSelectedListener(target));
    view = Utils.findRequiredView(source, R.id.spinner_battery_mode_preference_screen_off, "field 'mSpinnerScreenOff' and method 'onItemSelectedAutoScreenOff'");
    target.mSpinnerScreenOff = Utils.castView(view, R.id.spinner_battery_mode_preference_screen_off, "field 'mSpinnerScreenOff'", Spinner.class);
    viewScreenOff = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new ScreenOffItemSelectedListener(target));
    // The ringer spinner carries two listeners, one for item selection and one for touch, and
    // unbind clears both.
    view = Utils.findRequiredView(source, R.id.spinner_battery_mode_preference_ringer, "field 'mSpinnerRinger', method 'onItemSelectedSound', and method 'onTouchRingerSpinner'");
    target.mSpinnerRinger = Utils.castView(view, R.id.spinner_battery_mode_preference_ringer, "field 'mSpinnerRinger'", Spinner.class);
    viewRinger = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new RingerItemSelectedListener(target));
    view.setOnTouchListener(new RingerTouchListener(target));
    target.mCheckBoxBrightnessIgnore = Utils.findRequiredViewAsType(source, R.id.check_box_brightness_ignore, "field 'mCheckBoxBrightnessIgnore'", CheckableImageView.class);
    target.mBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_battery_system_setting_brightness, "field 'mBrightnessSeekBar'", SeekBar.class);
    // The row views have no binder field and are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.switch_mode_view_group, "method 'onClickModeOnOff'");
    viewModeGroup = view;
    view.setOnClickListener(new ModeGroupClickListener(target));
    view = Utils.findRequiredView(source, R.id.switch_mode_auto_view_group, "method 'onClickSwitch'");
    viewAutoGroup = view;
    view.setOnClickListener(new AutoGroupClickListener(target));
    // The brightness ignore row is the click target. The checkbox inside it is bound separately as
    // a field.
    view = Utils.findRequiredView(source, R.id.linear_layout_brightness_ignore, "method 'onClickBrightnessIgnore'");
    viewBrightnessIgnore = view;
    view.setOnClickListener(new BrightnessIgnoreClickListener(target));
    view = Utils.findRequiredView(source, R.id.text_view_mode_value_reset, "method 'onClickModeValueReset'");
    viewModeValueReset = view;
    view.setOnClickListener(new ModeValueResetClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractBatteryModeSettingBinder target = this.target;
    // A second call fails here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the binder's view fields means later use of them after unbinding fails instead of
    // touching old views.
    target.mModeSummary = null;
    target.mModeTitle = null;
    target.mModeContent = null;
    target.mModeSwitch = null;
    target.mAutoRunTitle = null;
    target.mAutoRunContent = null;
    target.mAutoRunSwitch = null;
    target.mWifiSettingLayout = null;
    target.mSpinnerWifi = null;
    target.mSpinnerAutoSync = null;
    target.mSpinnerScreenOff = null;
    target.mSpinnerRinger = null;
    target.mCheckBoxBrightnessIgnore = null;
    target.mBrightnessSeekBar = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the binder.
    viewModeOnOff.setOnClickListener(null);
    viewModeOnOff = null;
    viewAutoRun.setOnClickListener(null);
    viewAutoRun = null;
    ((AdapterView<?>) viewWifi).setOnItemSelectedListener(null);
    viewWifi = null;
    ((AdapterView<?>) viewAutoSync).setOnItemSelectedListener(null);
    viewAutoSync = null;
    ((AdapterView<?>) viewScreenOff).setOnItemSelectedListener(null);
    viewScreenOff = null;
    ((AdapterView<?>) viewRinger).setOnItemSelectedListener(null);
    // The ringer's touch listener is removed as well as its selection listener.
    viewRinger.setOnTouchListener(null);
    viewRinger = null;
    viewModeGroup.setOnClickListener(null);
    viewModeGroup = null;
    viewAutoGroup.setOnClickListener(null);
    viewAutoGroup = null;
    viewBrightnessIgnore.setOnClickListener(null);
    viewBrightnessIgnore = null;
    viewModeValueReset.setOnClickListener(null);
    viewModeValueReset = null;
  }
}
