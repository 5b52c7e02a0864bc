package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that AbstractFileInfoDetailsPageFragment_ViewBinding attaches; it calls AbstractFileInfoDetailsPageFragment.onDeleteSelection.
 */
public final class DeleteClickListener extends DebouncingOnClickListener {
  public final AbstractFileInfoDetailsPageFragment target;

  public DeleteClickListener(AbstractFileInfoDetailsPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onDeleteSelection();
  }
}
