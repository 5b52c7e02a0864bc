/*
 * Adds click listeners to the switch card's body and switch after the parent binding has set up
 * the default card's views and listeners. Its own target reference makes a second unbind throw.
 * unbind removes these two listeners before handing over to the parent's unbind.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SwitchCardViewHolder_ViewBinding extends DefaultCardViewHolder_ViewBinding {
  public SwitchCardViewHolder target;

  public View switchBodyView;

  public View switchButtonView;

  @UiThread
  public SwitchCardViewHolder_ViewBinding(SwitchCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_body, "method 'onBodyClicked'");
    switchBodyView = view;
    // Replaces the BodyClickListener that the parent binding set on the same layout_body view.
    view.setOnClickListener(new SwitchCardBodyClickListener(target));
    view = Utils.findRequiredView(source, R.id.switch_button, "method 'onBodyClicked'");
    switchButtonView = view;
    view.setOnClickListener(new SwitchButtonClickListener(target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    switchBodyView.setOnClickListener(null);
    switchBodyView = null;
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;

    super.unbind();
  }
}
