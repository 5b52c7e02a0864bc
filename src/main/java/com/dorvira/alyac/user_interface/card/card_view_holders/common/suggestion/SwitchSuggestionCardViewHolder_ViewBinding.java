/*
 * Butter Knife binding that adds a click listener on the switch view to the default suggestion
 * binding; unbind removes it and then runs the parent unbind.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SwitchSuggestionCardViewHolder_ViewBinding extends DefaultSuggestionCardViewHolder_ViewBinding {
  public SwitchSuggestionCardViewHolder target;

  public View switchButtonView;

  @UiThread
  public SwitchSuggestionCardViewHolder_ViewBinding(SwitchSuggestionCardViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The switch is only a click target; no field on the holder receives it.
    view = Utils.findRequiredView(source, R.id.switch_button, "method 'onSwitchClicked'");
    switchButtonView = view;
    view.setOnClickListener(new SwitchClickListener(target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only this class's target is cleared here; the parent unbind checks and clears its own copy.
    target = null;


    switchButtonView.setOnClickListener(null);
    switchButtonView = null;

    super.unbind();
  }
}
