/*
 * Extends DefaultCardViewHolder's binding with the expandable holder's switch, area and layout.
 * The parent constructor runs first and binds the shared views. This class keeps its own target
 * reference, and its unbind clears its own fields before calling the parent's unbind.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

public class ExpandableCardViewHolder_ViewBinding extends DefaultCardViewHolder_ViewBinding {
  public ExpandableCardViewHolder target;

  public View switchView;

  @UiThread
  public ExpandableCardViewHolder_ViewBinding(ExpandableCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // R.id.button is the view the parent binding already gave a ButtonClickListener. Setting
    // ExpandButtonClickListener here replaces that listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'mSwitch' and method 'onButtonClicked'");
    target.mSwitch = Utils.castView(view, R.id.button, "field 'mSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new ExpandButtonClickListener(target));
    target.mExpandableArea = Utils.findRequiredViewAsType(source, R.id.layout_expandable_area, "field 'mExpandableArea'", ViewGroup.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.layout_expandable_layout, "field 'mExpandableLayout'", ExpandableLinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mExpandableArea = null;
    target.mExpandableLayout = null;

    switchView.setOnClickListener(null);
    switchView = null;

    // The parent's unbind then clears mButton and removes the listener from the same button view
    // again.
    super.unbind();
  }
}
