package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that HomePartnershipViewBinder_ViewBinding attaches; it calls HomePartnershipViewBinder.onClickTotal.
 */
public final class HomePartnershipTotalClickListener extends DebouncingOnClickListener {
  public final HomePartnershipViewBinder target;

  public HomePartnershipTotalClickListener(HomePartnershipViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickTotal();
  }
}
