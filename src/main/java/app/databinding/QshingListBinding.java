/*
 * Collects eighteen named child views of the fragment_page_qshing_list layout into final fields
 * beside the root ConstraintLayout. They include an ad container, a custom header bar, two process
 * buttons, a progress bar and several text views. Callers either inflate the layout, which creates
 * the tree, optionally attaches it and then calls bind, or call bind directly on a tree they
 * already hold. bind resolves each child in a fixed sequence and builds the binding only after all
 * eighteen are found. Otherwise it throws, naming the first one that was absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public final class QshingListBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, held as its ConstraintLayout type and
   * returned by getRoot.
   */
  public final ConstraintLayout root;

  @NonNull
  public final DisplayAdLayout displayAdvertisementLayout;

  @NonNull
  public final ImageView ivFQshingListBrowserWarning;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final LinearLayout llFQshingBody;

  @NonNull
  public final LinearLayout llFQshingBottomGroup;

  @NonNull
  public final LinearLayout llFQshingEmpty;

  /**
   * Typed as a ScrollView, unlike the LinearLayout fields around it, so only ScrollView and
   * ViewGroup methods are available on it.
   */
  @NonNull
  public final ScrollView llFQshingList;

  @NonNull
  public final LinearLayout llFQshingListBrowser;

  @NonNull
  public final LinearLayout llFQshingResult;

  @NonNull
  public final PrimaryProcessButton ppbFQshingMoveRetry;

  @NonNull
  public final PrimaryProcessButton ppbFQshingMoveWidget;

  @NonNull
  public final ProgressBar progressBarQshing;

  @NonNull
  public final TextView tvFQshingDescription;

  @NonNull
  public final TextView tvFQshingEmptyDescription;

  @NonNull
  public final TextView tvFQshingEmptyTitle;

  @NonNull
  public final TextView tvFQshingListUrl;

  @NonNull
  public final TextView tvFQshingSubDescription;

  @NonNull
  public final TextView tvFQshingTitle;

  /**
   * Stores the views exactly as given without checking them; bind is the path that ensures each
   * argument is non-null.
   */
  public QshingListBinding(ConstraintLayout root,
      DisplayAdLayout displayAdvertisementLayout,
      ImageView ivFQshingListBrowserWarning,
      CustomHeaderBarLayout layoutCustomHeaderBar, LinearLayout llFQshingBody,
      LinearLayout llFQshingBottomGroup, LinearLayout llFQshingEmpty,
      ScrollView llFQshingList, LinearLayout llFQshingListBrowser,
      LinearLayout llFQshingResult, PrimaryProcessButton ppbFQshingMoveRetry,
      PrimaryProcessButton ppbFQshingMoveWidget, ProgressBar progressBarQshing,
      TextView tvFQshingDescription, TextView tvFQshingEmptyDescription,
      TextView tvFQshingEmptyTitle, TextView tvFQshingListUrl,
      TextView tvFQshingSubDescription, TextView tvFQshingTitle) {
    this.root = root;
    this.displayAdvertisementLayout = displayAdvertisementLayout;
    this.ivFQshingListBrowserWarning = ivFQshingListBrowserWarning;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.llFQshingBody = llFQshingBody;
    this.llFQshingBottomGroup = llFQshingBottomGroup;
    this.llFQshingEmpty = llFQshingEmpty;
    this.llFQshingList = llFQshingList;
    this.llFQshingListBrowser = llFQshingListBrowser;
    this.llFQshingResult = llFQshingResult;
    this.ppbFQshingMoveRetry = ppbFQshingMoveRetry;
    this.ppbFQshingMoveWidget = ppbFQshingMoveWidget;
    this.progressBarQshing = progressBarQshing;
    this.tvFQshingDescription = tvFQshingDescription;
    this.tvFQshingEmptyDescription = tvFQshingEmptyDescription;
    this.tvFQshingEmptyTitle = tvFQshingEmptyTitle;
    this.tvFQshingListUrl = tvFQshingListUrl;
    this.tvFQshingSubDescription = tvFQshingSubDescription;
    this.tvFQshingTitle = tvFQshingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QshingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QshingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation so that the inflated root itself, not the
    // parent, is handed to bind. Passing the parent still lets the inflater create layout params
    // suited to it. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page_qshing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QshingListBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // rootView's own id is never matched here.
      id = R.id.display_advertisement_layout;
      DisplayAdLayout displayAdvertisementLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayAdvertisementLayout == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null. If both this image and
      // tv_f_qshing_title are missing, the exception names only iv_f_qshing_list_browser_warning.
      id = R.id.iv_f_qshing_list_browser_warning;
      ImageView ivFQshingListBrowserWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivFQshingListBrowserWarning == null) {
        break missingId;
      }

      id = R.id.layout_custom_header_bar;
      // The found view is assigned to a CustomHeaderBarLayout through the method's generic return
      // type. A view of another class under this id therefore fails with a ClassCastException
      // rather than being treated as missing.
      CustomHeaderBarLayout layoutCustomHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomHeaderBar == null) {
        break missingId;
      }

      id = R.id.ll_f_qshing_body;
      LinearLayout llFQshingBody = ViewBindings.findChildViewById(rootView, id);
      if (llFQshingBody == null) {
        break missingId;
      }

      id = R.id.ll_f_qshing_bottom_group;
      LinearLayout llFQshingBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (llFQshingBottomGroup == null) {
        break missingId;
      }

      id = R.id.ll_f_qshing_empty;
      LinearLayout llFQshingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llFQshingEmpty == null) {
        break missingId;
      }

      id = R.id.ll_f_qshing_list;
      ScrollView llFQshingList = ViewBindings.findChildViewById(rootView, id);
      if (llFQshingList == null) {
        break missingId;
      }

      id = R.id.ll_f_qshing_list_browser;
      LinearLayout llFQshingListBrowser = ViewBindings.findChildViewById(rootView, id);
      if (llFQshingListBrowser == null) {
        break missingId;
      }

      id = R.id.ll_f_qshing_result;
      LinearLayout llFQshingResult = ViewBindings.findChildViewById(rootView, id);
      if (llFQshingResult == null) {
        break missingId;
      }

      id = R.id.ppb_f_qshing_move_retry;
      PrimaryProcessButton ppbFQshingMoveRetry = ViewBindings.findChildViewById(rootView, id);
      if (ppbFQshingMoveRetry == null) {
        break missingId;
      }

      // Each process button has its own id, so a layout that defines only the retry button still
      // fails binding here.
      id = R.id.ppb_f_qshing_move_widget;
      PrimaryProcessButton ppbFQshingMoveWidget = ViewBindings.findChildViewById(rootView, id);
      if (ppbFQshingMoveWidget == null) {
        break missingId;
      }

      id = R.id.progress_bar_qshing;
      ProgressBar progressBarQshing = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQshing == null) {
        break missingId;
      }

      id = R.id.tv_f_qshing_description;
      TextView tvFQshingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFQshingDescription == null) {
        break missingId;
      }

      id = R.id.tv_f_qshing_empty_description;
      TextView tvFQshingEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFQshingEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_f_qshing_empty_title;
      TextView tvFQshingEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFQshingEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_f_qshing_list_url;
      TextView tvFQshingListUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvFQshingListUrl == null) {
        break missingId;
      }

      id = R.id.tv_f_qshing_sub_description;
      TextView tvFQshingSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFQshingSubDescription == null) {
        break missingId;
      }

      id = R.id.tv_f_qshing_title;
      TextView tvFQshingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFQshingTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new QshingListBinding((ConstraintLayout) rootView, displayAdvertisementLayout,
          ivFQshingListBrowserWarning, layoutCustomHeaderBar, llFQshingBody, llFQshingBottomGroup,
          llFQshingEmpty, llFQshingList, llFQshingListBrowser, llFQshingResult, ppbFQshingMoveRetry,
          ppbFQshingMoveWidget, progressBarQshing, tvFQshingDescription, tvFQshingEmptyDescription,
          tvFQshingEmptyTitle, tvFQshingListUrl, tvFQshingSubDescription, tvFQshingTitle);
    }
    // This is reachable only through a break, so id still holds the lookup that failed.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
