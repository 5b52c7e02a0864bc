/*
 * Finds the seven views of DefaultCardViewHolder by id, stores them in its fields, and attaches a
 * listener, each given the holder, to the button text, the button and the body. The three
 * clickable views are also kept here, so unbind can remove their listeners after the holder's
 * fields are nulled. Subclass bindings call this constructor first and may then set another
 * listener on the same view.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class DefaultCardViewHolder_ViewBinding implements Unbinder {
  public DefaultCardViewHolder target;

  public View buttonTextView;

  public View buttonView;

  public View bodyView;

  @UiThread
  public DefaultCardViewHolder_ViewBinding(DefaultCardViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_inner_button_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TypefaceTextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummary'", TypefaceTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'mStatus'", TypefaceTextView.class);
    // Clickable views are fetched untyped first, so one view serves the typed field, the kept
    // reference and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.button_text_view, "field 'mButtonTextView' and method 'onButtonClicked'");
    target.mButtonTextView = Utils.castView(view, R.id.button_text_view, "field 'mButtonTextView'", ButtonTypefaceTextView.class);
    buttonTextView = view;
    view.setOnClickListener(new ButtonTextClickListener(target));
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", ImageView.class);
    buttonView = view;
    view.setOnClickListener(new ButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.layout_body, "field 'mCardViewBody' and method 'onBodyClicked'");
    target.mCardViewBody = Utils.castView(view, R.id.layout_body, "field 'mCardViewBody'", RelativeLayout.class);
    bodyView = view;
    // A view holds only one click listener. A subclass binding that later sets another listener on
    // layout_body or button replaces this one.
    view.setOnClickListener(new BodyClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mSummary = null;
    target.mStatus = null;
    target.mButtonTextView = null;
    target.mButton = null;
    target.mCardViewBody = null;

    // Listeners are removed after the fields are cleared, so a view that outlives the binding no
    // longer calls into the holder.
    buttonTextView.setOnClickListener(null);
    buttonTextView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
