package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceNotEnoughStorageBinder2_ViewBinding attaches; it calls PreferenceNotEnoughStorageBinder2.onClick.
 */
public final class NotEnoughStorageClickListener extends DebouncingOnClickListener {
  public final PreferenceNotEnoughStorageBinder2 target;

  public NotEnoughStorageClickListener(PreferenceNotEnoughStorageBinder2 target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}
