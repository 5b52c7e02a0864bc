/*
 * Fills the shortcuts binder's recyclerView from a root view and clears it in unbind. The lookup
 * throws if the id is missing or the view is not a RecyclerView, and a second unbind throws
 * because target is already null.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class RewardShortcutsCardViewBinder_ViewBinding implements Unbinder {
  public RewardShortcutsCardViewBinder target;

  public RewardShortcutsCardViewBinder_ViewBinding(RewardShortcutsCardViewBinder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_shortcut, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardShortcutsCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
