package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppInformationMoreDetailsCardViewBinder_ViewBinding attaches; it calls AppInformationMoreDetailsCardViewBinder.onDetailsButtonClicked.
 */
public final class DetailsButtonListener extends DebouncingOnClickListener {
  public final AppInformationMoreDetailsCardViewBinder target;

  public DetailsButtonListener(AppInformationMoreDetailsCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onDetailsButtonClicked();
  }
}
