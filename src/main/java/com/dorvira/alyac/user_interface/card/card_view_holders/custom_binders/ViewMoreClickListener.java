package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AbstractUsageCardViewBinder_ViewBinding attaches; it calls AbstractUsageCardViewBinder.onClickViewMore.
 */
public final class ViewMoreClickListener extends DebouncingOnClickListener {
  public final AbstractUsageCardViewBinder target;

  public ViewMoreClickListener(AbstractUsageCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickViewMore();
  }
}
