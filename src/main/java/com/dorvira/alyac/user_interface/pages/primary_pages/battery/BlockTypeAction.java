package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BatteryPageBottomLayoutBinder$ViewHolder_ViewBinding attaches; it calls BatteryPageBottomLayoutBinder.ViewHolder.onClickItem.
 */
public final class BlockTypeAction extends DebouncingOnClickListener {
  public final BatteryPageBottomLayoutBinder.ViewHolder target;

  public BlockTypeAction(BatteryPageBottomLayoutBinder.ViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickItem();
  }
}
