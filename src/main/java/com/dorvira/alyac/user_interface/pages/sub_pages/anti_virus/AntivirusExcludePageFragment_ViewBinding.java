/*
 * Looks up the four views the exclusion page needs and assigns them straight into the fragment's
 * fields. Construction fails if any id is missing or has the wrong type. No click listeners are
 * attached here. unbind nulls those fields exactly once and throws on a second call. The adapter
 * field is not touched, so a later binding can attach the same adapter to fresh views.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class AntivirusExcludePageFragment_ViewBinding implements Unbinder {
  public AntivirusExcludePageFragment target;

  @UiThread
  public AntivirusExcludePageFragment_ViewBinding(AntivirusExcludePageFragment target, View source) {
    this.target = target;

    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mContentsLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_contents, "field 'mContentsLayout'", LinearLayout.class);
    target.mDetectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_exclude, "field 'mDetectedRecyclerView'", RecyclerView.class);
    target.displayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_ad_layout, "field 'displayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable so its fields can be cleared after this.target is
    // nulled.
    AntivirusExcludePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.mContentsLayout = null;
    target.mDetectedRecyclerView = null;
    target.displayAdLayout = null;
  }
}
