package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that PreferenceDetectSelvezaAlarmBinder2_ViewBinding attaches; it calls PreferenceDetectSelvezaAlarmBinder2.onClick.
 */
public final class DetectSmishingAlarmClickListener extends DebouncingOnClickListener {
  public final PreferenceDetectSelvezaAlarmBinder2 target;

  public DetectSmishingAlarmClickListener(PreferenceDetectSelvezaAlarmBinder2 target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}
