package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.widget.CompoundButton;

/**
 * Checked-change listener that AntiVirusScanOptionDialog_ViewBinding attaches; it calls AntiVirusScanOptionDialog.onChangedScanFiles.
 */
public final class MessengerType implements CompoundButton.OnCheckedChangeListener {
  public final AntiVirusScanOptionDialog target;

  public MessengerType(AntiVirusScanOptionDialog target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.onChangedScanFiles(buttonView, isChecked);
  }
}
