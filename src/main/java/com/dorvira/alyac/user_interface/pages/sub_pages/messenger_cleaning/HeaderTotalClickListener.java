package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseMessengerCleaningDetailsPageFragment_ViewBinding attaches; it calls BaseMessengerCleaningDetailsPageFragment.onClickHeaderTotalButton.
 */
public final class HeaderTotalClickListener extends DebouncingOnClickListener {
  public final BaseMessengerCleaningDetailsPageFragment target;

  public HeaderTotalClickListener(BaseMessengerCleaningDetailsPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickHeaderTotalButton(p0);
  }
}
