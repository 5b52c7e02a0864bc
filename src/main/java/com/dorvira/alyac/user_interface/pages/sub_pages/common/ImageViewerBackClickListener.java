package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ImageViewerPageFragment_ViewBinding attaches; it calls ImageViewerPageFragment.onClickBackButton.
 */
public final class ImageViewerBackClickListener extends DebouncingOnClickListener {
  public final ImageViewerPageFragment target;

  public ImageViewerBackClickListener(ImageViewerPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickBackButton();
  }
}
