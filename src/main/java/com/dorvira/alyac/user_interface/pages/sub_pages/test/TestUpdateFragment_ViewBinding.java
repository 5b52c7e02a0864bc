/*
 * Connects TestUpdateFragment to its layout. The constructor fills the recycler view and
 * set-update button fields and puts click listeners on that button and on a refresh button,
 * keeping both button views. unbind nulls the fragment fields, removes both listeners and drops
 * the views; calling it twice throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestUpdateFragment_ViewBinding implements Unbinder {
  public TestUpdateFragment target;

  /**
   * Kept so that unbind can remove the set-update button's listener.
   */
  public View setUpdateView;

  /**
   * Kept so that unbind can remove the refresh button's listener.
   */
  public View refreshView;

  @UiThread
  public TestUpdateFragment_ViewBinding(final TestUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the listener. findRequiredView fails with this
    // description when the id is missing.
    view = Utils.findRequiredView(source, R.id.button_set_update, "field 'mSetUpdateButton' and method 'onSetUpdateClick'");
    // castView checks that the found view is a TextView before it is stored.
    target.mSetUpdateButton = Utils.castView(view, R.id.button_set_update, "field 'mSetUpdateButton'", TextView.class);
    setUpdateView = view;
    view.setOnClickListener(new SetUpdateClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_refresh, "method 'onRefreshClick'");
    refreshView = view;
    view.setOnClickListener(new RefreshClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mSetUpdateButton = null;

    setUpdateView.setOnClickListener(null);
    setUpdateView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
