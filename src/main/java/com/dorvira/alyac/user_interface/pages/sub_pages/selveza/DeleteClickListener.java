package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SelvezaDetectedHistoryFragment$SelvezaDetectedItem$ViewHolder_ViewBinding attaches; it calls SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder.onClickDeleteButton.
 */
public final class DeleteClickListener extends DebouncingOnClickListener {
  public final SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder target;

  public DeleteClickListener(SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickDeleteButton(p0);
  }
}
