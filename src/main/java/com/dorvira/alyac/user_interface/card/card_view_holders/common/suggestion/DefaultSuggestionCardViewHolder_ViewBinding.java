/*
 * Butter Knife binding that fills the suggestion card's exclamation, close and divider views after
 * the base binding has run, and routes close-image clicks through DefaultSuggestionClickListener.
 * unbind clears these fields and the listener, then hands on to the base unbind.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.card.card_view_holders.common.DefaultCardViewHolder_ViewBinding;

public class DefaultSuggestionCardViewHolder_ViewBinding extends DefaultCardViewHolder_ViewBinding {
  /**
   * This class keeps its own target field, which its unbind checks and clears.
   */
  public DefaultSuggestionCardViewHolder target;

  public View imageButtonCloseView;

  @UiThread
  public DefaultSuggestionCardViewHolder_ViewBinding(DefaultSuggestionCardViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mExclamation = Utils.findRequiredViewAsType(source, R.id.image_view_exclamation, "field 'mExclamation'", ImageView.class);
    // One lookup serves both the close field and its click handler.
    view = Utils.findRequiredView(source, R.id.image_button_close, "field 'mButtonClose' and method 'onImageButtonCloseClicked'");
    target.mButtonClose = Utils.castView(view, R.id.image_button_close, "field 'mButtonClose'", ImageView.class);
    imageButtonCloseView = view;
    view.setOnClickListener(new DefaultSuggestionClickListener(target));
    target.mDivider = Utils.findRequiredView(source, R.id.view_suggest_card_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    DefaultSuggestionCardViewHolder target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mExclamation = null;
    target.mButtonClose = null;
    target.mDivider = null;

    // The listener is removed before the view reference is dropped, so the view no longer holds
    // the target.
    imageButtonCloseView.setOnClickListener(null);
    imageButtonCloseView = null;

    super.unbind();
  }
}
