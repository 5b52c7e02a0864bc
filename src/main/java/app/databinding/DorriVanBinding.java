/*
 * Holds typed references to the four required child views of the fragment_data_universe layout: a
 * divider, a header bar, a TabLayout and a NonSwipeableViewPager under a ConstraintLayout root.
 * inflate builds the tree, optionally adds it to a parent by hand, and passes it to bind. bind
 * finds each child by id in order and throws, naming the first id it cannot find, so no partly
 * filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.NonSwipeableViewPager;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class DorriVanBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is taken by casting the view given to bind, so that
   * view must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerSub;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final TabLayout tabLayoutSub;

  @NonNull
  public final NonSwipeableViewPager viewPagerSub;

  public DorriVanBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerSub,
      @NonNull CustomHeaderBarLayout layoutCustomHeaderBar, @NonNull TabLayout tabLayoutSub,
      @NonNull NonSwipeableViewPager viewPagerSub) {
    this.rootView = rootView;
    this.dividerSub = dividerSub;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.tabLayoutSub = tabLayoutSub;
    this.viewPagerSub = viewPagerSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root. The parent is still
    // passed so its LayoutParams type is used for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_data_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriVanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id of the first missing
    // child. For example, a missing tab_layout_sub leaves R.id.tab_layout_sub and skips the view
    // pager lookup.
    missingId: {
      id = R.id.divider_sub;
      View dividerSub = ViewBindings.findChildViewById(rootView, id);
      if (dividerSub == null) {
        break missingId;
      }

      id = R.id.layout_custom_header_bar;
      CustomHeaderBarLayout layoutCustomHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomHeaderBar == null) {
        break missingId;
      }

      id = R.id.tab_layout_sub;
      TabLayout tabLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSub == null) {
        break missingId;
      }

      id = R.id.view_pager_sub;
      NonSwipeableViewPager viewPagerSub = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSub == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new DorriVanBinding((ConstraintLayout) rootView, dividerSub, layoutCustomHeaderBar,
          tabLayoutSub, viewPagerSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying the resource name, never as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
