/*
 * Binds CustomCardViewHolder's mRoot to the custom_card_view_root container under the given root
 * view and clears it on unbind. Construction fails if that id is missing or is not a ViewGroup.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class CustomCardViewHolder_ViewBinding implements Unbinder {
  public CustomCardViewHolder target;

  @UiThread
  public CustomCardViewHolder_ViewBinding(CustomCardViewHolder target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.custom_card_view_root, "field 'mRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCardViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
  }
}
