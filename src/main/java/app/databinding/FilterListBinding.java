/*
 * Holds typed references to the views of the filter list layout, so callers use fields instead of
 * looking views up again. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up seven child views by id, in a fixed order, and stops at the first one it cannot find.
 * If all seven are found, it passes them and the root to the constructor; the object then only
 * holds those references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class FilterListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to this type, so the layout's top element must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewRefreshBtn;

  @NonNull
  public final LinearLayout layoutFilterInfo;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView recyclerViewFilterSelected;

  @NonNull
  public final TextView textViewSelectedFilterCount;

  @NonNull
  public final View viewSpace;

  public FilterListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewFilter,
      @NonNull ImageView imageViewRefreshBtn, @NonNull LinearLayout layoutFilterInfo,
      @NonNull RecyclerView recyclerViewFilter, @NonNull RecyclerView recyclerViewFilterSelected,
      @NonNull TextView textViewSelectedFilterCount, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.imageViewRefreshBtn = imageViewRefreshBtn;
    this.layoutFilterInfo = layoutFilterInfo;
    this.recyclerViewFilter = recyclerViewFilter;
    this.recyclerViewFilterSelected = recyclerViewFilterSelected;
    this.textViewSelectedFilterCount = textViewSelectedFilterCount;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, yet the parent is still passed so the inflater can
    // build layout parameters for the root. Adding happens below only when asked, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.layout_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that failed. For
    // example, if image_view_filter is found but image_view_refresh_btn is not, the checks end at
    // step two and the later five views are never searched.
    missingId: {
      id = R.id.image_view_filter;
      // The result is cast at the assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id message.
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.image_view_refresh_btn;
      ImageView imageViewRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefreshBtn == null) {
        break missingId;
      }

      id = R.id.layout_filter_info;
      LinearLayout layoutFilterInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view_filter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view_filter_selected;
      RecyclerView recyclerViewFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilterSelected == null) {
        break missingId;
      }

      id = R.id.text_view_selected_filter_count;
      TextView textViewSelectedFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedFilterCount == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new FilterListBinding((ConstraintLayout) rootView, imageViewFilter, imageViewRefreshBtn,
          layoutFilterInfo, recyclerViewFilter, recyclerViewFilterSelected,
          textViewSelectedFilterCount, viewSpace);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
