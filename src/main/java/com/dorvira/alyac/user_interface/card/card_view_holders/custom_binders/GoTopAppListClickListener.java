package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppLatestInstalledInfoCardViewBinder_ViewBinding attaches; it calls AppLatestInstalledInfoCardViewBinder.onClickGoTopAppList.
 */
public final class GoTopAppListClickListener extends DebouncingOnClickListener {
  public final AppLatestInstalledInfoCardViewBinder target;

  public GoTopAppListClickListener(AppLatestInstalledInfoCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickGoTopAppList();
  }
}
