/*
 * Binds the detection-history list fragment's header bar, history RecyclerView and display ad
 * layout from the source view, with no click handlers. Each lookup throws if the id is absent or
 * the view is not of the requested type. unbind nulls the three fragment fields and marks the
 * binding cleared, so calling it twice throws IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public final class NotiSelvezaDetectedHistoryFragment_ViewBinding implements Unbinder {
  public NotiSelvezaDetectedHistoryFragment target;

  public NotiSelvezaDetectedHistoryFragment_ViewBinding(NotiSelvezaDetectedHistoryFragment target, View source) {
    this.target = target;
    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar,
          "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerView'",
          RecyclerView.class);
    target.displayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_ad_layout, "field 'displayAdLayout'",
          DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    NotiSelvezaDetectedHistoryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields is what makes the null check above catch a repeated unbind.
    this.target = null;
    target.layoutCustomHeaderBar = null;
    target.mRecyclerView = null;
    target.displayAdLayout = null;
  }
}
