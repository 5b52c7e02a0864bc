/*
 * Looks up the header bar and ad layout by id in a source view, stores them in a
 * WifiPageFragment2, and nulls them again on unbind.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.wifi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public final class WifiPageFragment2_ViewBinding implements Unbinder {
  public WifiPageFragment2 target;

  public WifiPageFragment2_ViewBinding(WifiPageFragment2 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw here, quoting the field
    // description in its message.
    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.displayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_ad_layout, "field 'displayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    WifiPageFragment2 target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.displayAdLayout = null;
  }
}
