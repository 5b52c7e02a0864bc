/*
 * Gives typed access to the views of the fragment_page_image_comparison_list_group layout: an ad
 * container, a frame, a scroll-to-top image, a header bar and a RecyclerView. It also exposes two
 * nested bindings for included layouts, one for an empty list and one for a top text block. An
 * ImageCleanViewModel variable is exposed with an abstract setter, which the implementing class
 * supplies, and a getter that returns the stored field. The static inflate and bind overloads
 * follow one pattern. Those without a component pass DataBindingUtil's default component to
 * deprecated overloads, which inflate or look up the binding for this layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagecompare6.ImageCleanViewModel;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class ImageComparisonListGroupBinding extends ViewDataBinding {
  @NonNull
  public final DisplayAdLayout displayAdLayout;

  @NonNull
  public final FrameLayout flFImageComparisonListGroup;

  @NonNull
  public final ImageView imageViewScrollTop;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  /**
   * A binding for an included layout, not a view; its views are reached through this object.
   */
  @NonNull
  public final EmptyListBinding layoutEmpty;

  /**
   * Also a nested binding for an included layout, holding the list's top text views.
   */
  @NonNull
  public final FragmentPageImageComparisonListTopTextBinding layoutListInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until assigned; getViewModel returns whatever value is stored here.
   */
  public ImageCleanViewModel mViewModel;

  public ImageComparisonListGroupBinding(DataBindingComponent _bindingComponent, View _root,
      DisplayAdLayout displayAdLayout, FrameLayout flFImageComparisonListGroup,
      ImageView imageViewScrollTop, CustomHeaderBarLayout layoutCustomHeaderBar,
      EmptyListBinding layoutEmpty, FragmentPageImageComparisonListTopTextBinding layoutListInfo,
      RecyclerView recyclerView) {
    // The 1 reserves one observable-field slot in the base class for the implementing class to
    // watch.
    super(_bindingComponent, _root, 1);
    this.displayAdLayout = displayAdLayout;
    this.flFImageComparisonListGroup = flFImageComparisonListGroup;
    this.imageViewScrollTop = imageViewScrollTop;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.layoutEmpty = layoutEmpty;
    this.layoutListInfo = layoutListInfo;
    this.recyclerView = recyclerView;
  }

  /**
   * Left abstract, so the implementing class decides how a new view model is stored and how
   * rebinding is triggered.
   */
  public abstract void setViewModel(@Nullable ImageCleanViewModel viewModel);

  @Nullable
  public ImageCleanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ImageComparisonListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageComparisonListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageComparisonListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_page_image_comparison_list_group and binds it, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ImageComparisonListGroupBinding>inflateInternal(inflater, R.layout.fragment_page_image_comparison_list_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageComparisonListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<ImageComparisonListGroupBinding>inflateInternal(inflater, R.layout.fragment_page_image_comparison_list_group, null, false, component);
  }

  public static ImageComparisonListGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageComparisonListGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout's resource id and narrows it to this type; the view must
    // come from that layout.
    return (ImageComparisonListGroupBinding)bind(component, view, R.layout.fragment_page_image_comparison_list_group);
  }
}
