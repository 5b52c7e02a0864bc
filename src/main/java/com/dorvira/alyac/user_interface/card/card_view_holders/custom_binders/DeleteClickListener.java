package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AppLatestInstalledInfoCardViewBinder_ViewBinding attaches; it calls AppLatestInstalledInfoCardViewBinder.onClickDelete.
 */
public final class DeleteClickListener extends DebouncingOnClickListener {
  public final AppLatestInstalledInfoCardViewBinder target;

  public DeleteClickListener(AppLatestInstalledInfoCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickDelete(p0);
  }
}
