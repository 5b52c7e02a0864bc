package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that HomePartnershipViewBinder_ViewBinding attaches; it calls HomePartnershipViewBinder.onClickItem2.
 */
public final class HomePartnershipItem2ClickListener extends DebouncingOnClickListener {
  public final HomePartnershipViewBinder target;

  public HomePartnershipItem2ClickListener(HomePartnershipViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickItem2();
  }
}
