/*
 * Wires a HomeRewardRaceCardViewBinder to its card layout. The constructor fills four display
 * fields: title, subtitle, progress bar and point text. It also installs a click listener on the
 * card body. unbind() reverses both steps: it nulls the fields, then detaches the listener and
 * forgets the body view, so it must follow the constructor and run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class HomeRewardRaceCardViewBinder_ViewBinding implements Unbinder {
  public HomeRewardRaceCardViewBinder target;

  /**
   * Held by this class because the target has no field for the body, and unbind() needs it to
   * remove the listener.
   */
  public View bodyView;

  public HomeRewardRaceCardViewBinder_ViewBinding(final HomeRewardRaceCardViewBinder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.text_view_sub_title, "field 'textViewSubTitle'", TextView.class);
    // The field name progressBar maps to the id progress_bar_race, so a rename on either side must
    // keep this pairing.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_race, "field 'progressBar'", ProgressBar.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.text_view_point, "field 'textViewPoint'", TextView.class);
    // viewGroup is looked up only to carry the click listener, not stored on target.
    bodyView = Utils.findRequiredView(source, R.id.viewGroup, "method 'startLandingPage'");
    // The listener is built with target, so clicks on the body are routed to the card binder.
    bodyView.setOnClickListener(new LandingPageClickListener(target));
  }

  @Override
  public void unbind() {
    HomeRewardRaceCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubTitle = null;
    target.progressBar = null;
    target.textViewPoint = null;

    // Removing the listener stops clicks from reaching a binder that has been unbound.
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
