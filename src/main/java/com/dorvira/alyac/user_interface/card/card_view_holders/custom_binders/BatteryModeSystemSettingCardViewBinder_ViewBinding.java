/*
 * Connects a BatteryModeSystemSettingCardViewBinder to its layout. It fills the title field and
 * five setting text fields, and sets one listener on the body layout. Any missing or wrongly typed
 * view throws during construction. Unbind clears those six fields, detaches the body listener, and
 * may run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BatteryModeSystemSettingCardViewBinder_ViewBinding implements Unbinder {
  public BatteryModeSystemSettingCardViewBinder target;

  public View bodyView;

  @UiThread
  public BatteryModeSystemSettingCardViewBinder_ViewBinding(
      final BatteryModeSystemSettingCardViewBinder target, View source) {
    this.target = target;

    View view;
    target.mWifiTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_wifi, "field 'mWifiTextView'", TextView.class);
    target.mBrightnessTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_brightness, "field 'mBrightnessTextView'", TextView.class);
    target.mScreenOffTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_screen_off, "field 'mScreenOffTextView'", TextView.class);
    target.mAutoSyncTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_auto_sync, "field 'mAutoSyncTextView'", TextView.class);
    target.mRingerTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_ringer, "field 'mRingerTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TextView.class);
    // Only the body layout is clickable; the setting texts get no listeners of their own.
    view = Utils.findRequiredView(source, R.id.layout_body, "method 'onClick'");
    bodyView = view;
    view.setOnClickListener(new SystemSettingBodyClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryModeSystemSettingCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind call throw.
    this.target = null;

    target.mWifiTextView = null;
    target.mBrightnessTextView = null;
    target.mScreenOffTextView = null;
    target.mAutoSyncTextView = null;
    target.mRingerTextView = null;
    target.mTitleTextView = null;

    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
