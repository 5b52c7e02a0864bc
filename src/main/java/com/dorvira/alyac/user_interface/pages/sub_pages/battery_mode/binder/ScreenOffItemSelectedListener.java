package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-selected listener that AbstractBatteryModeSettingBinder_ViewBinding attaches; it calls AbstractBatteryModeSettingBinder.onItemSelectedAutoScreenOff. Clearing the selection
 * does nothing.
 */
public final class ScreenOffItemSelectedListener implements AdapterView.OnItemSelectedListener {
  public final AbstractBatteryModeSettingBinder target;

  public ScreenOffItemSelectedListener(AbstractBatteryModeSettingBinder target) {
    this.target = target;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    target.onItemSelectedAutoScreenOff(parent, view, position, id);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
