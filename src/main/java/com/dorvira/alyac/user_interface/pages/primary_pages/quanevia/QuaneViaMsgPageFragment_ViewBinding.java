/*
 * Looks up the header bar, message list, delete button and ad layout in source and stores each one
 * in the matching field of the fragment. There is no base binding and no listener here. unbind
 * clears all four fields once, and a second call throws because the stored target is already null.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public final class QuaneViaMsgPageFragment_ViewBinding implements Unbinder {
  public QuaneViaMsgPageFragment target;

  public QuaneViaMsgPageFragment_ViewBinding(QuaneViaMsgPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested class, so a
    // layout missing any one of these views stops binding here.
    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mButtonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mButtonDelete'", PrimaryProcessButton.class);
    target.displayAdvertisementLayout = Utils.findRequiredViewAsType(source, R.id.display_advertisement_layout, "field 'displayAdvertisementLayout'", DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    QuaneViaMsgPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.mRecyclerView = null;
    target.mButtonDelete = null;
    target.displayAdvertisementLayout = null;
  }
}
