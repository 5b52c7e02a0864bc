/*
 * Fills the fragment's two RecyclerViews and empty-message container from the page layout, and
 * gives the add-exclusion button an AddExclusionClickListener built around the fragment. unbind
 * clears those three fields and removes the button's listener, and it throws if called a second
 * time.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SpamSettingFragment_ViewBinding implements Unbinder {
  public SpamSettingFragment target;

  public View addExclusionView;

  @UiThread
  public SpamSettingFragment_ViewBinding(final SpamSettingFragment target, View source) {
    this.target = target;

    target.mRecyclerViewSwitches = Utils.findRequiredViewAsType(source, R.id.recycler_view_switches, "field 'mRecyclerViewSwitches'", RecyclerView.class);
    target.mRecyclerViewBlacklist = Utils.findRequiredViewAsType(source, R.id.recycler_view_registered, "field 'mRecyclerViewBlacklist'", RecyclerView.class);
    target.mEmptyMessageContainer = Utils.findRequiredView(source, R.id.linear_layout_empty_view, "field 'mEmptyMessageContainer'");
    // The button has no field on the fragment; addExclusionView keeps it only so unbind can remove
    // the listener.
    View view = Utils.findRequiredView(source, R.id.button_add_exclusion, "method 'onAddExclusion'");
    addExclusionView = view;
    view.setOnClickListener(new AddExclusionClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpamSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSwitches = null;
    target.mRecyclerViewBlacklist = null;
    target.mEmptyMessageContainer = null;

    addExclusionView.setOnClickListener(null);
    addExclusionView = null;
  }
}
