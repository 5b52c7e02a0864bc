package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-selected listener that BatterySystemSettingViewBinder_ViewBinding attaches; it calls BatterySystemSettingViewBinder.onItemSelected. Clearing the selection
 * does nothing.
 */
public final class ScreenOffItemSelectedListener implements AdapterView.OnItemSelectedListener {
  public final BatterySystemSettingViewBinder target;

  public ScreenOffItemSelectedListener(BatterySystemSettingViewBinder target) {
    this.target = target;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    target.onItemSelected(parent, view, position, id);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
