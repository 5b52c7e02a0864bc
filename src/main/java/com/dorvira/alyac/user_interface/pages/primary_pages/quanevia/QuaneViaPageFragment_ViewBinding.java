/*
 * Binds the main QuaneVia fragment to eleven views covering the header, empty state, tabs, the
 * auto-delete and package-add settings, two text buttons, the scroll container, the list and the
 * ad slot. No listeners are attached, so unbind only has to null every field it set and drop its
 * target reference. Fields are filled in lookup order, so if a lookup throws partway, the fields
 * assigned before it stay set on the fragment.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class QuaneViaPageFragment_ViewBinding implements Unbinder {
  public QuaneViaPageFragment target;

  public QuaneViaPageFragment_ViewBinding(QuaneViaPageFragment target, View source) {
    this.target = target;

    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    // The empty state has its own id, layout_empty_quanevia. The header, list and ad ids are
    // shared with the other push story bindings.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty_quanevia, "field 'layoutEmpty'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Both the auto-delete and package-add areas must be LinearLayouts in the layout, because each
    // cast is checked when this lookup runs.
    target.autoDeleteArea = Utils.findRequiredViewAsType(source, R.id.auto_delete_area, "field 'autoDeleteArea'", LinearLayout.class);
    target.packageAddArea = Utils.findRequiredViewAsType(source, R.id.package_add_area, "field 'packageAddArea'", LinearLayout.class);
    target.btnTabAdd = Utils.findRequiredViewAsType(source, R.id.btn_tab_add, "field 'btnTabAdd'", TextView.class);
    target.buttonManage = Utils.findRequiredViewAsType(source, R.id.button_manage, "field 'buttonManage'", TextView.class);
    // layoutMain is typed as NestedScrollView, so replacing it with another container in the
    // layout makes this lookup fail at bind time rather than later.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", NestedScrollView.class);
    target.autoDeleteDays = Utils.findRequiredViewAsType(source, R.id.auto_delete_days_txt, "field 'autoDeleteDays'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.displayAdvertisementLayout = Utils.findRequiredViewAsType(source, R.id.display_advertisement_layout, "field 'displayAdvertisementLayout'", DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    QuaneViaPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets guarantees that a repeated unbind throws at the check
    // above instead of clearing the fragment twice.
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.layoutEmpty = null;
    target.tabLayout = null;
    target.autoDeleteArea = null;
    target.packageAddArea = null;
    target.btnTabAdd = null;
    target.buttonManage = null;
    target.layoutMain = null;
    target.autoDeleteDays = null;
    target.mRecyclerView = null;
    target.displayAdvertisementLayout = null;
  }
}
