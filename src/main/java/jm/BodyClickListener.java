package jm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.PreferenceAppLockerEnableBinder;

/**
 * Click listener that PreferenceAppLockerEnableBinder_ViewBinding attaches; it calls PreferenceAppLockerEnableBinder.onBodyClicked.
 */
public final class BodyClickListener extends DebouncingOnClickListener {
  public final PreferenceAppLockerEnableBinder target;

  public BodyClickListener(PreferenceAppLockerEnableBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onBodyClicked();
  }
}
