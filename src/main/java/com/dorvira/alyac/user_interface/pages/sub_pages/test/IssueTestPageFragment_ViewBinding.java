/*
 * Connects IssueTestPageFragment to its layout. It looks up the recycler view and the manual
 * switch into the fragment's fields, then attaches a click listener to the switch, the five sort
 * buttons and the six category buttons. Each clickable view is also kept in a field of this
 * binding so that unbind can detach its listener and drop the reference. unbind works only once,
 * since a second call finds target null and throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

public class IssueTestPageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  public IssueTestPageFragment target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener.
   */
  public View switchButton;

  public View sortNameButton;

  public View sortCategoryButton;

  public View sortQueryIdButton;

  public View sortTimeButton;

  public View sortStatusButton;

  public View antiVirusButton;

  public View fileCleanButton;

  public View memoryOptimizeButton;

  public View batteryOptimizeButton;

  public View wifiButton;

  public View messengerButton;

  @UiThread
  public IssueTestPageFragment_ViewBinding(final IssueTestPageFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field for that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The switch is looked up once and used both as the mSwitch field, cast to SwitchCompatEx, and
    // as a click target, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'mSwitch' and method 'onSwitchClicked'");
    target.mSwitch = Utils.castView(view, R.id.switch_button, "field 'mSwitch'", SwitchCompatEx.class);
    switchButton = view;
    // The lookup description names onSwitchClicked as the fragment method tied to this view.
    view.setOnClickListener(new ComponentProvider(target));
    // The remaining views fill no fields, only carry listeners, so findRequiredView is used
    // without a cast.
    view = Utils.findRequiredView(source, R.id.button_sort_name, "method 'sortByName'");
    sortNameButton = view;
    view.setOnClickListener(new SortByNameClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_sort_category, "method 'sortByCategory'");
    sortCategoryButton = view;
    view.setOnClickListener(new SortByCategoryClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_sort_query_id, "method 'sortById'");
    sortQueryIdButton = view;
    view.setOnClickListener(new SortByIdClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_sort_time, "method 'sortByTime'");
    sortTimeButton = view;
    view.setOnClickListener(new SortByTimeClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_sort_status, "method 'sortByStatus'");
    sortStatusButton = view;
    view.setOnClickListener(new SortByStatusClickListener(target));
    // The six category buttons follow the same pattern, and their descriptions name the fragment
    // handlers that open each category's dialog.
    view = Utils.findRequiredView(source, R.id.button_anti_virus_integrated, "method 'onAntiVirusIntegrated'");
    antiVirusButton = view;
    view.setOnClickListener(new AntiVirusIntegratedClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_file_clean_integrated, "method 'onFileCleanIntegrated'");
    fileCleanButton = view;
    view.setOnClickListener(new FileCleanIntegratedClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_memory_optimize_integrated, "method 'onMemoryOptimizeIntegrated'");
    memoryOptimizeButton = view;
    view.setOnClickListener(new MemoryOptimizeIntegratedClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_battery_optimize_integrated, "method 'onBatteryOptimizeIntegrated'");
    batteryOptimizeButton = view;
    view.setOnClickListener(new BatteryOptimizeIntegratedClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_wifi_integrated, "method 'onWifiIntegrated'");
    wifiButton = view;
    view.setOnClickListener(new WifiIntegratedClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_messenger_integrated, "method 'onMessengerIntegrated'");
    messengerButton = view;
    view.setOnClickListener(new MessengerIntegratedClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueTestPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled before the listeners are removed. Every View field is still
    // set here, because the constructor assigned all of them.
    target.mRecyclerView = null;
    target.mSwitch = null;

    switchButton.setOnClickListener(null);
    switchButton = null;
    sortNameButton.setOnClickListener(null);
    sortNameButton = null;
    sortCategoryButton.setOnClickListener(null);
    sortCategoryButton = null;
    sortQueryIdButton.setOnClickListener(null);
    sortQueryIdButton = null;
    sortTimeButton.setOnClickListener(null);
    sortTimeButton = null;
    sortStatusButton.setOnClickListener(null);
    sortStatusButton = null;
    antiVirusButton.setOnClickListener(null);
    antiVirusButton = null;
    fileCleanButton.setOnClickListener(null);
    fileCleanButton = null;
    memoryOptimizeButton.setOnClickListener(null);
    memoryOptimizeButton = null;
    batteryOptimizeButton.setOnClickListener(null);
    batteryOptimizeButton = null;
    wifiButton.setOnClickListener(null);
    wifiButton = null;
    messengerButton.setOnClickListener(null);
    messengerButton = null;
  }
}
