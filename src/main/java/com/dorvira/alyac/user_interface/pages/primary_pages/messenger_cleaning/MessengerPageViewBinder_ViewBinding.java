/*
 * Hooks the messenger cleaning page binder's start button to a long-click listener once the base
 * binding has set up the shared views. unbind removes the listener and clears this binding's
 * references ahead of the base unbind.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.messenger_cleaning;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder_ViewBinding;

public final class MessengerPageViewBinder_ViewBinding extends BasePrimaryPageViewBinder_ViewBinding {
  public MessengerPageViewBinder target;

  public View startButtonView;

  public MessengerPageViewBinder_ViewBinding(final MessengerPageViewBinder target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.button_item_action_start, "method 'onStartButtonLongClicked'");
    startButtonView = view;
    view.setOnLongClickListener(new MessengerStartLongClickListener(target));
  }

  @Override
  public void unbind() {
    MessengerPageViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    startButtonView.setOnLongClickListener(null);
    startButtonView = null;

    // The base unbind runs last, after this subclass has released its own button and target.
    super.unbind();
  }
}
