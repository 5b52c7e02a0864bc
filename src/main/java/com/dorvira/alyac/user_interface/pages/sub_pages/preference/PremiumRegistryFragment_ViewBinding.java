/*
 * Binds PremiumRegistryFragment's button and invalid-text views from a source view and attaches a
 * click listener to the button; unbind releases them. unbind may run only once, because the first
 * call nulls target and a second call throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public final class PremiumRegistryFragment_ViewBinding implements Unbinder {
  public PremiumRegistryFragment target;

  public View buttonView;

  public PremiumRegistryFragment_ViewBinding(final PremiumRegistryFragment target, View source) {
    this.target = target;
    // One lookup serves both as the mButton field and as the click source, so the description
    // string names both uses in ButterKnife's missing-view error.
    View view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClickButton'");
    target.mButton = Utils.<TypefaceTextView>castView(view, R.id.button, "field 'mButton'",
          TypefaceTextView.class);
    this.buttonView = view;
    view.setOnClickListener(new ButtonClickListener(target));
    target.mInvalidTextView = Utils.findRequiredViewAsType(source, R.id.text_view_invalid, "field 'mInvalidTextView'",
          TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    PremiumRegistryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mButton = null;
    target.mInvalidTextView = null;
    // The listener is cleared through buttonView because target.mButton was nulled just above;
    // both refer to the same view.
    this.buttonView.setOnClickListener(null);
    this.buttonView = null;
  }
}
