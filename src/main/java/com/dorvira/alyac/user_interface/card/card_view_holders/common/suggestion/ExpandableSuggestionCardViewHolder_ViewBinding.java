/*
 * Butter Knife binding that, after the default suggestion binding fills its views, finds the
 * expandable area and layout for the expandable holder. unbind clears the two fields, then runs
 * the parent unbind, which clears its own views and the close-click listener.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

public class ExpandableSuggestionCardViewHolder_ViewBinding extends DefaultSuggestionCardViewHolder_ViewBinding {
  public ExpandableSuggestionCardViewHolder target;

  @UiThread
  public ExpandableSuggestionCardViewHolder_ViewBinding(ExpandableSuggestionCardViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mExpandableArea = Utils.findRequiredViewAsType(source, R.id.layout_expandable_area, "field 'mExpandableArea'", ViewGroup.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.layout_expandable_layout, "field 'mExpandableLayout'", ExpandableLinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableSuggestionCardViewHolder target = this.target;
    // The check uses this class's own target field; the parent's unbind checks its separate copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mExpandableArea = null;
    target.mExpandableLayout = null;

    super.unbind();
  }
}
