package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AntiVirusReservationDialog_ViewBinding attaches; it calls AntiVirusReservationDialog.onSwitchClicked.
 */
public final class BlockTypeAction extends DebouncingOnClickListener {
  public final AntiVirusReservationDialog target;

  public BlockTypeAction(AntiVirusReservationDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onSwitchClicked();
  }
}
