package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BaseMessengerCleaningDetailsPageFragment_ViewBinding attaches; it calls BaseMessengerCleaningDetailsPageFragment.onClickHeaderExclusionButton.
 */
public final class HeaderExclusionClickListener extends DebouncingOnClickListener {
  public final BaseMessengerCleaningDetailsPageFragment target;

  public HeaderExclusionClickListener(BaseMessengerCleaningDetailsPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickHeaderExclusionButton(p0);
  }
}
