/*
 * Gives typed access to every view in the fragment_page_photo_meta_list layout, whose root must be
 * a FrameLayout. Both inflate overloads end in bind, which looks up thirty-four required views
 * under the root in a fixed order and hands them to the constructor, which only stores them. The
 * first id that cannot be found stops the lookups and raises a NullPointerException carrying that
 * id's resource name, so bind never returns null. The included permission layout is stored as its
 * own binding object, not as a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Immutable after construction: every view reference is a public final field set once by the
 * constructor.
 */
public final class DalteNiaListBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PrimaryProcessButton buttonDeleteSelected;

  @NonNull
  public final LinearLayout cardShimmerDashboard;

  @NonNull
  public final CheckableImageView checkBoxSelectAll;

  /**
   * The three filter chips are typed as TextView, so callers get no chip-specific API through
   * these fields.
   */
  @NonNull
  public final TextView chipFilterAll;

  @NonNull
  public final TextView chipFilterDevice;

  @NonNull
  public final TextView chipFilterLocation;

  @NonNull
  public final DisplayAdLayout displayAdLayout;

  /**
   * Holds a binding for the included layout rather than a view; bind builds it from the view found
   * under R.id.inner_permission_layout.
   */
  @NonNull
  public final PermissionLayoutBinding innerPermissionLayout;

  @NonNull
  public final LinearLayout layoutBottomActions;

  @NonNull
  public final FrameLayout layoutBulkProgress;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final LinearLayout layoutDashboard;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final LinearLayout layoutSelectBar;

  @NonNull
  public final ProgressBar progressBarScan;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final NestedScrollView scrollEmpty;

  @NonNull
  public final HorizontalScrollView scrollFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerDashboard;

  @NonNull
  public final ShimmerFrameLayout shimmerGrid;

  @NonNull
  public final TextView textBulkProgressCount;

  @NonNull
  public final TextView textDashboardDeviceCount;

  @NonNull
  public final TextView textDashboardDeviceTotal;

  @NonNull
  public final TextView textDashboardLocationCount;

  @NonNull
  public final TextView textDashboardLocationTotal;

  @NonNull
  public final TextView textDashboardTitle;

  @NonNull
  public final TextView textViewEmptySummary;

  @NonNull
  public final TextView textViewEmptyTitle;

  @NonNull
  public final TextView textViewSelectOnAll;

  @NonNull
  public final TextView textViewToggleSelection;

  @NonNull
  public final TextView textViewTotalCount;

  public final FrameLayout rootLayout;

  public DalteNiaListBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull PrimaryProcessButton buttonDeleteSelected, @NonNull LinearLayout cardShimmerDashboard,
      @NonNull CheckableImageView checkBoxSelectAll, @NonNull TextView chipFilterAll,
      @NonNull TextView chipFilterDevice, @NonNull TextView chipFilterLocation,
      @NonNull DisplayAdLayout displayAdLayout, @NonNull PermissionLayoutBinding innerPermissionLayout,
      @NonNull LinearLayout layoutBottomActions, @NonNull FrameLayout layoutBulkProgress,
      @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull CustomHeaderBarLayout layoutCustomHeaderBar, @NonNull LinearLayout layoutDashboard,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutSelectAll,
      @NonNull LinearLayout layoutSelectBar, @NonNull ProgressBar progressBarScan,
      @NonNull RecyclerView recyclerViewImages, @NonNull NestedScrollView scrollEmpty,
      @NonNull HorizontalScrollView scrollFilter, @NonNull ShimmerFrameLayout shimmerDashboard,
      @NonNull ShimmerFrameLayout shimmerGrid, @NonNull TextView textBulkProgressCount,
      @NonNull TextView textDashboardDeviceCount, @NonNull TextView textDashboardDeviceTotal,
      @NonNull TextView textDashboardLocationCount, @NonNull TextView textDashboardLocationTotal,
      @NonNull TextView textDashboardTitle, @NonNull TextView textViewEmptySummary,
      @NonNull TextView textViewEmptyTitle, @NonNull TextView textViewSelectOnAll,
      @NonNull TextView textViewToggleSelection, @NonNull TextView textViewTotalCount) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.buttonDeleteSelected = buttonDeleteSelected;
    this.cardShimmerDashboard = cardShimmerDashboard;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.chipFilterAll = chipFilterAll;
    this.chipFilterDevice = chipFilterDevice;
    this.chipFilterLocation = chipFilterLocation;
    this.displayAdLayout = displayAdLayout;
    this.innerPermissionLayout = innerPermissionLayout;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutBulkProgress = layoutBulkProgress;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.layoutDashboard = layoutDashboard;
    this.layoutEmpty = layoutEmpty;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutSelectBar = layoutSelectBar;
    this.progressBarScan = progressBarScan;
    this.recyclerViewImages = recyclerViewImages;
    this.scrollEmpty = scrollEmpty;
    this.scrollFilter = scrollFilter;
    this.shimmerDashboard = shimmerDashboard;
    this.shimmerGrid = shimmerGrid;
    this.textBulkProgressCount = textBulkProgressCount;
    this.textDashboardDeviceCount = textDashboardDeviceCount;
    this.textDashboardDeviceTotal = textDashboardDeviceTotal;
    this.textDashboardLocationCount = textDashboardLocationCount;
    this.textDashboardLocationTotal = textDashboardLocationTotal;
    this.textDashboardTitle = textDashboardTitle;
    this.textViewEmptySummary = textViewEmptySummary;
    this.textViewEmptyTitle = textViewEmptyTitle;
    this.textViewSelectOnAll = textViewSelectOnAll;
    this.textViewToggleSelection = textViewToggleSelection;
    this.textViewTotalCount = textViewTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to FrameLayout, which holds because bind
    // casts the root.
    return rootLayout;
  }

  @NonNull
  public static DalteNiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from its layout_ attributes, so
    // callers that add it to a container later may see default sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_page_photo_meta_list, parent, false);
    // Passing true with a null parent fails at addView, so attachToParent requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the final constructor call throws
   * ClassCastException after every lookup has succeeded. Lookups search the views below rootView,
   * not rootView itself.
   */
  @NonNull
  public static DalteNiaListBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id then holds its resource id.
    int id;
    // Each check assigns id before its lookup so that, on break, id names exactly the view that
    // failed; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns a generic type, so a view that has the right id but the wrong
      // class fails here with ClassCastException instead of the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Typed as the app's own PrimaryProcessButton; a plain Button under this id would fail the
      // cast rather than the null check.
      id = R.id.button_delete_selected;
      PrimaryProcessButton buttonDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteSelected == null) {
        break missingId;
      }

      id = R.id.card_shimmer_dashboard;
      LinearLayout cardShimmerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmerDashboard == null) {
        break missingId;
      }

      id = R.id.check_box_select_all;
      CheckableImageView checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.chip_filter_all;
      TextView chipFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterAll == null) {
        break missingId;
      }

      // The chips are looked up one by one; a chip added to the layout needs a new field,
      // constructor parameter and lookup here before this binding can reach it.
      id = R.id.chip_filter_device;
      TextView chipFilterDevice = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterDevice == null) {
        break missingId;
      }

      id = R.id.chip_filter_location;
      TextView chipFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterLocation == null) {
        break missingId;
      }

      // The ad container is required like every other view; a layout without it makes bind throw.
      id = R.id.display_ad_layout;
      DisplayAdLayout displayAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayAdLayout == null) {
        break missingId;
      }

      id = R.id.inner_permission_layout;
      // Found as a plain View because it is only used to bind the included layout below.
      View innerPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      // A missing include stops bind before PermissionLayoutBinding.bind is ever called.
      if (innerPermissionLayout == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so any exception it raises
      // surfaces ahead of a later missing view.
      PermissionLayoutBinding binding_innerPermissionLayout = PermissionLayoutBinding.bind(innerPermissionLayout);

      id = R.id.layout_bottom_actions;
      LinearLayout layoutBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActions == null) {
        break missingId;
      }

      id = R.id.layout_bulk_progress;
      FrameLayout layoutBulkProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBulkProgress == null) {
        break missingId;
      }

      // The coordinator and app bar are looked up independently; bind does not check that one
      // contains the other.
      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layout_custom_header_bar;
      CustomHeaderBarLayout layoutCustomHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomHeaderBar == null) {
        break missingId;
      }

      id = R.id.layout_dashboard;
      LinearLayout layoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboard == null) {
        break missingId;
      }

      // The empty-state views must exist in every layout that uses this binding, even when hidden,
      // since bind checks presence and not visibility.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_select_bar;
      LinearLayout layoutSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBar == null) {
        break missingId;
      }

      // Only presence is checked; progress, visibility and text keep the values the layout
      // declares until callers change them.
      id = R.id.progress_bar_scan;
      ProgressBar progressBarScan = ViewBindings.findChildViewById(rootView, id);
      if (progressBarScan == null) {
        break missingId;
      }

      id = R.id.recycler_view_images;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.scroll_empty;
      NestedScrollView scrollEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollEmpty == null) {
        break missingId;
      }

      id = R.id.scroll_filter;
      HorizontalScrollView scrollFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilter == null) {
        break missingId;
      }

      // Both shimmer containers are required; if a layout drops either one, bind throws before
      // reaching the text views.
      id = R.id.shimmer_dashboard;
      ShimmerFrameLayout shimmerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDashboard == null) {
        break missingId;
      }

      id = R.id.shimmer_grid;
      ShimmerFrameLayout shimmerGrid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGrid == null) {
        break missingId;
      }

      id = R.id.text_bulk_progress_count;
      TextView textBulkProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (textBulkProgressCount == null) {
        break missingId;
      }

      // The dashboard count and total views come in pairs, device then location, and each of the
      // four is a separate required lookup.
      id = R.id.text_dashboard_device_count;
      TextView textDashboardDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardDeviceCount == null) {
        break missingId;
      }

      id = R.id.text_dashboard_device_total;
      TextView textDashboardDeviceTotal = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardDeviceTotal == null) {
        break missingId;
      }

      id = R.id.text_dashboard_location_count;
      TextView textDashboardLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardLocationCount == null) {
        break missingId;
      }

      id = R.id.text_dashboard_location_total;
      TextView textDashboardLocationTotal = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardLocationTotal == null) {
        break missingId;
      }

      id = R.id.text_dashboard_title;
      TextView textDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardTitle == null) {
        break missingId;
      }

      id = R.id.text_view_empty_summary;
      TextView textViewEmptySummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptySummary == null) {
        break missingId;
      }

      id = R.id.text_view_empty_title;
      TextView textViewEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyTitle == null) {
        break missingId;
      }

      id = R.id.text_view_select_on_all;
      TextView textViewSelectOnAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectOnAll == null) {
        break missingId;
      }

      id = R.id.text_view_toggle_selection;
      TextView textViewToggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (textViewToggleSelection == null) {
        break missingId;
      }

      // Last of the thirty-four lookups; passing this check means every required view exists.
      id = R.id.text_view_total_count;
      TextView textViewTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCount == null) {
        break missingId;
      }

      // Arguments are matched by position only, and many are TextViews, so reordering the
      // constructor parameters without updating this call would swap views silently.
      return new DalteNiaListBinding((FrameLayout) rootView, appBarLayout, buttonDeleteSelected,
          cardShimmerDashboard, checkBoxSelectAll, chipFilterAll, chipFilterDevice,
          chipFilterLocation, displayAdLayout, binding_innerPermissionLayout, layoutBottomActions,
          layoutBulkProgress, layoutCoordinator, layoutCustomHeaderBar, layoutDashboard,
          layoutEmpty, layoutSelectAll, layoutSelectBar, progressBarScan, recyclerViewImages,
          scrollEmpty, scrollFilter, shimmerDashboard, shimmerGrid, textBulkProgressCount,
          textDashboardDeviceCount, textDashboardDeviceTotal, textDashboardLocationCount,
          textDashboardLocationTotal, textDashboardTitle, textViewEmptySummary, textViewEmptyTitle,
          textViewSelectOnAll, textViewToggleSelection, textViewTotalCount);
    }
    // Converts the failed numeric id into its full resource name for the message; id always holds
    // one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an exception, never as a null field or a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
