package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.widget.CompoundButton;

/**
 * Checked-change listener that AntiVirusStartRangeBottomSheetDialog_ViewBinding attaches; it calls AntiVirusStartRangeBottomSheetDialog.onCheckedChanged.
 */
public final class FileCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
  public final AntiVirusStartRangeBottomSheetDialog target;

  public FileCheckChangedListener(AntiVirusStartRangeBottomSheetDialog target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.onCheckedChanged(buttonView, isChecked);
  }
}
