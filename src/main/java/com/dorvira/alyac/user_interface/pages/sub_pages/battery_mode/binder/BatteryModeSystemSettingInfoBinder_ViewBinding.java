/*
 * ButterKnife view binding for the system-setting info binder. The constructor finds each of the
 * five TextViews by id in the source view and stores it in the matching field of the target.
 * unbind nulls those fields and forgets the target, so the views can be released. The bindings can
 * be cleared only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BatteryModeSystemSettingInfoBinder_ViewBinding implements Unbinder {
   public BatteryModeSystemSettingInfoBinder target;

   @UiThread
   public BatteryModeSystemSettingInfoBinder_ViewBinding(BatteryModeSystemSettingInfoBinder target, View source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
      // quoted field name is used in that error message.
      target.mWifiTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_wifi, "field 'mWifiTextView'", TextView.class);
      target.mBrightnessTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_brightness, "field 'mBrightnessTextView'", TextView.class);
      target.mScreenOffTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_screen_off, "field 'mScreenOffTextView'", TextView.class);
      target.mAutoSyncTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_auto_sync, "field 'mAutoSyncTextView'", TextView.class);
      target.mRingerTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_system_setting_ringer, "field 'mRingerTextView'", TextView.class);
   }

   @Override
   @CallSuper public void unbind() {
      BatteryModeSystemSettingInfoBinder target = this.target;
      // Because target is nulled on the next line, a second unbind call finds null and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mWifiTextView = null;
      target.mBrightnessTextView = null;
      target.mScreenOffTextView = null;
      target.mAutoSyncTextView = null;
      target.mRingerTextView = null;
   }
}
