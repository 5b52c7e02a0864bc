/*
 * Binds the five views of a battery-using app row to the fields of the adapter's ViewHolder by id,
 * using Utils.findRequiredViewAsType and Utils.findRequiredView on the row view. unbind nulls
 * those fields again, and calling it a second time throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BatteryUsingRunningAppListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind so a second unbind can be detected.
   */
  public BatteryUsingRunningAppListAdapter.ViewHolder target;

  @UiThread
  public BatteryUsingRunningAppListAdapter$ViewHolder_ViewBinding(BatteryUsingRunningAppListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.appIconImageView = Utils.findRequiredViewAsType(source, R.id.image_view_battery_using_app_icon, "field 'appIconImageView'", ImageView.class);
    target.appNameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_using_app_name, "field 'appNameTextView'", TextView.class);
    target.appConsumeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_using_app_consume, "field 'appConsumeTextView'", TextView.class);
    target.lastRunTextView = Utils.findRequiredViewAsType(source, R.id.text_view_battery_using_app_last_run, "field 'lastRunTextView'", TextView.class);
    target.stopButton = Utils.findRequiredView(source, R.id.button_battery_using_app_stop, "field 'stopButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryUsingRunningAppListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails the null check above
    // instead of running twice.
    this.target = null;

    target.appIconImageView = null;
    target.appNameTextView = null;
    target.appConsumeTextView = null;
    target.lastRunTextView = null;
    target.stopButton = null;
  }
}
