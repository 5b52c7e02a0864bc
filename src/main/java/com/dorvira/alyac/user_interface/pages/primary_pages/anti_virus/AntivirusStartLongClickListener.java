package com.dorvira.alyac.user_interface.pages.primary_pages.anti_virus;

import android.view.View;

/**
 * Long-click listener that AntivirusPageViewBinder_ViewBinding attaches; it calls AntivirusPageViewBinder.onStartButtonLongClicked.
 */
public final class AntivirusStartLongClickListener implements View.OnLongClickListener {
  public final AntivirusPageViewBinder target;

  public AntivirusStartLongClickListener(AntivirusPageViewBinder target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    return target.onStartButtonLongClicked(p0);
  }
}
