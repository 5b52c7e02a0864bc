/*
 * Finds the five finish-card buttons in source and gives each a click listener built around the
 * binder. Each button is kept in a field so unbind can detach it later. findRequiredView fails if
 * any of the five ids is missing, and the string passed with each lookup names the handler in that
 * failure. unbind is allowed once; a second call throws IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class FinishCardViewBinder_ViewBinding implements Unbinder {
  public FinishCardViewBinder target;
  public View storageManageButton;
  public View antivirusButton;
  public View batteryButton;
  public View memoryButton;
  public View cleanButton;

  @UiThread
  public FinishCardViewBinder_ViewBinding(FinishCardViewBinder target, View source) {
    this.target = target;

    // One local variable is reused for every lookup, so each button is copied into its own field
    // right after it is found.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_storage_manage, "method 'onButtonClicked'");
    storageManageButton = view;
    view.setOnClickListener(new StorageManageClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_antivirus, "method 'onButtonClicked'");
    antivirusButton = view;
    view.setOnClickListener(new AntivirusClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_battery, "method 'onButtonClicked'");
    batteryButton = view;
    view.setOnClickListener(new BatteryClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_memory, "method 'onButtonClicked'");
    memoryButton = view;
    view.setOnClickListener(new MemoryClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onButtonClicked'");
    cleanButton = view;
    view.setOnClickListener(new CleanClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings that were already cleared, which makes a second unbind fail
    // instead of touching nulled fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // listeners built around the binder.
    storageManageButton.setOnClickListener(null);
    storageManageButton = null;
    antivirusButton.setOnClickListener(null);
    antivirusButton = null;
    batteryButton.setOnClickListener(null);
    batteryButton = null;
    memoryButton.setOnClickListener(null);
    memoryButton = null;
    cleanButton.setOnClickListener(null);
    cleanButton = null;
  }
}
