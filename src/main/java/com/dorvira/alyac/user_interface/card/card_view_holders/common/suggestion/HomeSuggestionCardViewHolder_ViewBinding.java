/*
 * Butter Knife binding for the home card, with no parent binding. It finds the icon, title,
 * summary and body views and routes body clicks through HomeBodyClickListener. unbind throws if
 * already called, then nulls the four fields and removes the click listener.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class HomeSuggestionCardViewHolder_ViewBinding implements Unbinder {
  public HomeSuggestionCardViewHolder target;

  public View bodyView;

  @UiThread
  public HomeSuggestionCardViewHolder_ViewBinding(HomeSuggestionCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_inner_button_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TypefaceTextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummary'", TypefaceTextView.class);
    // One lookup serves both the body field and the onBodyClicked handler.
    view = Utils.findRequiredView(source, R.id.layout_body, "field 'mCardViewBody' and method 'onBodyClicked'");
    target.mCardViewBody = Utils.castView(view, R.id.layout_body, "field 'mCardViewBody'", ViewGroup.class);
    bodyView = view;
    view.setOnClickListener(new HomeBodyClickListener(target));
  }

  /**
   * Any subclass that overrides unbind must call this one.
   */
  @CallSuper
  @Override
  public void unbind() {
    HomeSuggestionCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mSummary = null;
    target.mCardViewBody = null;

    // Removing the listener drops the view's hold on the target before the view reference itself
    // is cleared.
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
