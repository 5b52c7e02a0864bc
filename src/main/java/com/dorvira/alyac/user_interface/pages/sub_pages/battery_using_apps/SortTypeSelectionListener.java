package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-selected listener that BatteryUsingRunningAppListPageFragment_ViewBinding attaches; it calls BatteryUsingRunningAppListPageFragment.onSortTypeItemSelected. Clearing the selection
 * does nothing.
 */
public final class SortTypeSelectionListener implements AdapterView.OnItemSelectedListener {
  public final BatteryUsingRunningAppListPageFragment target;

  public SortTypeSelectionListener(BatteryUsingRunningAppListPageFragment target) {
    this.target = target;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    target.onSortTypeItemSelected(parent, view, position, id);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
