/*
 * Holds typed references to the views of the privacy storage image page layout and offers static
 * factories that build those references. The inflate overloads without a component argument fetch
 * the default binding component and pass it to the matching deprecated overloads. Those call the
 * data-binding runtime with the fragment_page_privacy_storage_image layout id and cast the result
 * to this type. bind works the same way, but over a view tree that was already inflated. Since the
 * class is abstract, callers get the runtime's concrete subclass from these factories rather than
 * constructing it themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Each field is final, so a binding's view references stay fixed for its whole lifetime; new views
 * need a new binding from inflate or bind.
 */
public abstract class PrivacyStorageImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PrimaryProcessButton buttonDelete;

  @NonNull
  public final CheckableImageView checkBoxSelectAll;

  @NonNull
  public final DisplayAdLayout displayAdLayout;

  @NonNull
  public final ConstraintLayout layoutBottomActions;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final LinearLayout layoutEmptyFilter;

  @NonNull
  public final FrameLayout layoutEmptyHost;

  @NonNull
  public final LinearLayout layoutEmptyStorage;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, so the filter list's own
   * views are reached through it.
   */
  @NonNull
  public final FilterListBinding layoutFilter;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final ConstraintLayout layoutStickyBar;

  @NonNull
  public final LinearLayout layoutTotalCount;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final TextView textViewSelectAll;

  @NonNull
  public final TextView textViewToggleSelection;

  @NonNull
  public final TextView textViewTotalCount;

  @NonNull
  public final TextView textViewTotalLabel;

  @NonNull
  public final View viewBottomGradient;

  /**
   * Arguments arrive in the same order as the fields and are stored as given, so a reordering here
   * must match the subclass that calls this constructor.
   */
  public PrivacyStorageImageBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBarLayout, PrimaryProcessButton buttonDelete, CheckableImageView checkBoxSelectAll,
      DisplayAdLayout displayAdLayout, ConstraintLayout layoutBottomActions,
      CoordinatorLayout layoutCoordinator, CustomHeaderBarLayout layoutCustomHeaderBar,
      LinearLayout layoutEmptyFilter, FrameLayout layoutEmptyHost, LinearLayout layoutEmptyStorage,
      FilterListBinding layoutFilter, LinearLayout layoutSelectAll, ConstraintLayout layoutStickyBar,
      LinearLayout layoutTotalCount, RecyclerView recyclerViewImages, TextView textViewSelectAll,
      TextView textViewToggleSelection, TextView textViewTotalCount, TextView textViewTotalLabel,
      View viewBottomGradient) {
    // The third argument is the number of local observable fields the binding tracks; zero means
    // nothing here is observed for changes.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.buttonDelete = buttonDelete;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.displayAdLayout = displayAdLayout;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.layoutEmptyFilter = layoutEmptyFilter;
    this.layoutEmptyHost = layoutEmptyHost;
    this.layoutEmptyStorage = layoutEmptyStorage;
    this.layoutFilter = layoutFilter;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutStickyBar = layoutStickyBar;
    this.layoutTotalCount = layoutTotalCount;
    this.recyclerViewImages = recyclerViewImages;
    this.textViewSelectAll = textViewSelectAll;
    this.textViewToggleSelection = textViewToggleSelection;
    this.textViewTotalCount = textViewTotalCount;
    this.textViewTotalLabel = textViewTotalLabel;
    this.viewBottomGradient = viewBottomGradient;
  }

  @NonNull
  public static PrivacyStorageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyStorageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because this layout id maps to a binding of this class; pointing it at
    // another layout would break the cast.
    return (PrivacyStorageImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_storage_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PrivacyStorageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyStorageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false means the view is neither attached nor given parent layout
    // parameters; the caller must add it to a hierarchy.
    return (PrivacyStorageImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_storage_image, null, false, bindingComponent);
  }

  public static PrivacyStorageImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyStorageImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Use this for a view already inflated from the same layout, so the runtime can match its
    // views to these fields.
    return (PrivacyStorageImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_page_privacy_storage_image);
  }
}
