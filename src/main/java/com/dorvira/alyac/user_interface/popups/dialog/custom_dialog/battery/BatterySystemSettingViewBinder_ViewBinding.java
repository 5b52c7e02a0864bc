/*
 * Connects a BatterySystemSettingViewBinder to its layout and later disconnects it. The
 * constructor looks up each view by id under source, casts it into the target's field, and
 * installs a listener built around the target on each interactive view, keeping that view in a
 * field of its own. unbind uses those kept views to remove the listeners and clears every target
 * field. The constructor must run before the target uses its views, and unbind may run only once.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;


public class BatterySystemSettingViewBinder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; setting it to null marks the bindings as
   * cleared.
   */
  public BatterySystemSettingViewBinder target;

  /**
   * These views received listeners and are kept so unbind can detach them without another lookup.
   */
  public View wifiSwitchView;
  public View screenOffSpinnerView;
  public View autoSyncSwitchView;
  public View ringerSoundView;
  public View ringerVibrateView;
  public View ringerSilentView;

  @UiThread
  public BatterySystemSettingViewBinder_ViewBinding(BatterySystemSettingViewBinder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is absent under source, so a
    // layout missing any of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.switch_battery_system_setting_wifi, "field 'mWifiSwitch' and method 'onClickWifiSettingButton'");
    // The cast fails if the found view is not a SwitchCompatEx.
    target.mWifiSwitch = Utils.castView(view, R.id.switch_battery_system_setting_wifi, "field 'mWifiSwitch'", SwitchCompatEx.class);
    wifiSwitchView = view;
    view.setOnClickListener(new WifiClickListener(target));
    target.mBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_battery_system_setting_brightness, "field 'mBrightnessSeekBar'", SeekBar.class);
    target.mTextViewBrightnessAuto = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_brightness_auto, "field 'mTextViewBrightnessAuto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner, "field 'mScreenOffSpinner' and method 'onItemSelected'");
    target.mScreenOffSpinner = Utils.castView(view, R.id.spinner, "field 'mScreenOffSpinner'", Spinner.class);
    screenOffSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new ScreenOffItemSelectedListener(target));
    view = Utils.findRequiredView(source, R.id.switch_battery_system_setting_auto_sync, "field 'mAutoSyncSwitch' and method 'onClickAutoSyncButton'");
    target.mAutoSyncSwitch = Utils.castView(view, R.id.switch_battery_system_setting_auto_sync, "field 'mAutoSyncSwitch'", SwitchCompatEx.class);
    autoSyncSwitchView = view;
    view.setOnClickListener(new AutoSyncClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_ringer_setting_sound, "field 'mRingerSettingSoundButton' and method 'onClickRingerSettingButton'");
    target.mRingerSettingSoundButton = view;
    ringerSoundView = view;
    view.setOnClickListener(new RingerSoundClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_ringer_setting_vibrate, "field 'mRingerSettingVibrateButton' and method 'onClickRingerSettingButton'");
    target.mRingerSettingVibrateButton = view;
    ringerVibrateView = view;
    view.setOnClickListener(new RingerVibrateClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_ringer_setting_silent, "field 'mRingerSettingSilentButton' and method 'onClickRingerSettingButton'");
    target.mRingerSettingSilentButton = view;
    ringerSilentView = view;
    view.setOnClickListener(new RingerSilentClickListener(target));
    // Looks up the same three ringer views again, in sound, vibrate, silent order;
    // selectRingerButton iterates in this order, and null entries are dropped from the list.
    target.mRingerButtonList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.button_ringer_setting_sound, "field 'mRingerButtonList'"), 
        Utils.findRequiredView(source, R.id.button_ringer_setting_vibrate, "field 'mRingerButtonList'"), 
        Utils.findRequiredView(source, R.id.button_ringer_setting_silent, "field 'mRingerButtonList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    BatterySystemSettingViewBinder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to the layout's views.
    target.mWifiSwitch = null;
    target.mBrightnessSeekBar = null;
    target.mTextViewBrightnessAuto = null;
    target.mScreenOffSpinner = null;
    target.mAutoSyncSwitch = null;
    target.mRingerSettingSoundButton = null;
    target.mRingerSettingVibrateButton = null;
    target.mRingerSettingSilentButton = null;
    target.mRingerButtonList = null;

    // Detaching the listeners stops later clicks and selections from reaching a target whose view
    // fields are now null.
    wifiSwitchView.setOnClickListener(null);
    wifiSwitchView = null;
    ((AdapterView<?>) screenOffSpinnerView).setOnItemSelectedListener(null);
    screenOffSpinnerView = null;
    autoSyncSwitchView.setOnClickListener(null);
    autoSyncSwitchView = null;
    ringerSoundView.setOnClickListener(null);
    ringerSoundView = null;
    ringerVibrateView.setOnClickListener(null);
    ringerVibrateView = null;
    ringerSilentView.setOnClickListener(null);
    ringerSilentView = null;
  }
}
