/*
 * Binds the race card's title, subtitle, progress bar and point views from a root view into the
 * binder, and makes the body layout clickable through a listener built with the binder. unbind
 * reverses this once: it nulls the four fields and detaches the listener, and a second call
 * throws.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class RewardRaceCardViewBinder_ViewBinding implements Unbinder {
  public RewardRaceCardViewBinder target;

  public View viewLayoutBody;

  public RewardRaceCardViewBinder_ViewBinding(final RewardRaceCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.text_view_sub_title, "field 'textViewSubTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_race, "field 'progressBar'", ProgressBar.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.text_view_point, "field 'textViewPoint'", TextView.class);
    // The body layout is never stored in target. viewLayoutBody keeps it only so unbind can remove
    // the click listener.
    view = Utils.findRequiredView(source, R.id.layout_body, "method 'startLandingPage'");
    viewLayoutBody = view;
    view.setOnClickListener(new RewardRaceLandingClickListener(target));
  }

  @Override
  public void unbind() {
    RewardRaceCardViewBinder target = this.target;
    // Without this check, a second call would reach viewLayoutBody after it had been set to null
    // and fail with a NullPointerException instead of this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubTitle = null;
    target.progressBar = null;
    target.textViewPoint = null;

    viewLayoutBody.setOnClickListener(null);
    viewLayoutBody = null;
  }
}
