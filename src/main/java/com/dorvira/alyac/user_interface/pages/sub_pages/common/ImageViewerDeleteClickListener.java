package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ImageViewerPageFragment_ViewBinding attaches; it calls ImageViewerPageFragment.onClickDelete.
 */
public final class ImageViewerDeleteClickListener extends DebouncingOnClickListener {
  public final ImageViewerPageFragment target;

  public ImageViewerDeleteClickListener(ImageViewerPageFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickDelete();
  }
}
