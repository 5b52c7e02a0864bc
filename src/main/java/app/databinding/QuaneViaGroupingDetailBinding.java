/*
 * Declares the data binding holder for the fragment_page_push_story_grouping_detail layout,
 * exposing a text view, a save button, a group name field, a header bar, a RecyclerView, and a
 * nested binding for an empty-state area. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class QuaneViaGroupingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView appList;

  @NonNull
  public final PrimaryProcessButton btnSave;

  /**
   * A nested binding, not a view, so the empty-state area's own children are reached through
   * emptyArea rather than through this class's fields.
   */
  @NonNull
  public final EmptyQuaneviaBinding emptyArea;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final RecyclerView recyclerView;

  public QuaneViaGroupingDetailBinding(DataBindingComponent _bindingComponent, View _root,
      TextView appList, PrimaryProcessButton btnSave, EmptyQuaneviaBinding emptyArea,
      EditText groupName, CustomHeaderBarLayout layoutCustomHeaderBar, RecyclerView recyclerView) {
    // The 0 passed to the superclass means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.appList = appList;
    this.btnSave = btnSave;
    this.emptyArea = emptyArea;
    this.groupName = groupName;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static QuaneViaGroupingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuaneViaGroupingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static QuaneViaGroupingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuaneViaGroupingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true. Otherwise root only guides the LayoutParams,
    // and the caller attaches the view later.
    return (QuaneViaGroupingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_push_story_grouping_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuaneViaGroupingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned root is detached and its layout_ attributes
    // are not resolved against a container.
    return (QuaneViaGroupingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_push_story_grouping_detail, null, false, component);
  }

  @Deprecated
  public static QuaneViaGroupingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view given must have been inflated from this layout id, or the cast to this type does
    // not hold.
    return (QuaneViaGroupingDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_page_push_story_grouping_detail);
  }
}
