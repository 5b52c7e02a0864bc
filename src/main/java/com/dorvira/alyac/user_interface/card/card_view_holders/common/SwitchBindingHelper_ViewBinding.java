/*
 * Fills SwitchBindingHelper's button, button text and switch fields from views under the given
 * root, and clears them on unbind. The ids button and button_text_view match the ones
 * DefaultCardViewHolder binds, so a helper built on a holder's itemView points at that holder's
 * own views. Each lookup is required and fails at construction if the view is missing or of
 * another type.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

public class SwitchBindingHelper_ViewBinding implements Unbinder {
  public SwitchBindingHelper target;

  @UiThread
  public SwitchBindingHelper_ViewBinding(SwitchBindingHelper target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", ImageView.class);
    target.mButtonTextView = Utils.findRequiredViewAsType(source, R.id.button_text_view, "field 'mButtonTextView'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitch'", SwitchCompatEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchBindingHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mButtonTextView = null;
    target.mSwitch = null;
  }
}
