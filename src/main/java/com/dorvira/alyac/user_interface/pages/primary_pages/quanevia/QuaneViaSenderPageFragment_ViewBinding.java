/*
 * Resolves the header bar, list and ad layout for the sender fragment and stores them in its
 * fields. unbind nulls the same three fields after marking the binding as cleared.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public final class QuaneViaSenderPageFragment_ViewBinding implements Unbinder {
  public QuaneViaSenderPageFragment target;

  /**
   * Unlike the page binder bindings, this class has no base binding to call, so it resolves every
   * view it needs itself.
   */
  public QuaneViaSenderPageFragment_ViewBinding(QuaneViaSenderPageFragment target, View source) {
    this.target = target;

    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.displayAdvertisementLayout = Utils.findRequiredViewAsType(source, R.id.display_advertisement_layout, "field 'displayAdvertisementLayout'", DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    QuaneViaSenderPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of silently doing
    // nothing.
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.mRecyclerView = null;
    target.displayAdvertisementLayout = null;
  }
}
