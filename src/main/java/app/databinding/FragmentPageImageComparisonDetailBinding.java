/*
 * Declares the binding for fragment_page_image_comparison_detail: eight view fields, one
 * ImageCleanViewModel variable, and the usual inflate and bind factories. The view model lives in
 * the public mViewModel field. Its setter is left abstract for the concrete binding, and
 * getViewModel returns whatever was stored, which is null until set. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.imagecompare6.ImageCleanViewModel;

import com.dorvira.alyac.R;

public abstract class FragmentPageImageComparisonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAiRecommendIcon;

  @NonNull
  public final ImageView imageViewBackBtn;

  @NonNull
  public final ImageView imageViewCenterDetail;

  @NonNull
  public final RecyclerView recyclerViewBottomViewer;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewActionBar;

  /**
   * The pager holding the detail pages, alongside the bottom RecyclerView and the center image.
   */
  @NonNull
  public final ViewPager2 viewPagerDetail;

  @NonNull
  public final View viewStatusBar;

  /**
   * Null until setViewModel stores a value; getViewModel reads it.
   */
  public ImageCleanViewModel mViewModel;

  public FragmentPageImageComparisonDetailBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewAiRecommendIcon, ImageView imageViewBackBtn,
      ImageView imageViewCenterDetail, RecyclerView recyclerViewBottomViewer,
      TextView textViewTitle, View viewActionBar, ViewPager2 viewPagerDetail, View viewStatusBar) {
    // Registers 0 observable fields, so the library sets up no field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.imageViewAiRecommendIcon = imageViewAiRecommendIcon;
    this.imageViewBackBtn = imageViewBackBtn;
    this.imageViewCenterDetail = imageViewCenterDetail;
    this.recyclerViewBottomViewer = recyclerViewBottomViewer;
    this.textViewTitle = textViewTitle;
    this.viewActionBar = viewActionBar;
    this.viewPagerDetail = viewPagerDetail;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Declared only; the concrete binding implements it, and this class supplies just the field and
   * getter.
   */
  public abstract void setViewModel(@Nullable ImageCleanViewModel viewModel);

  @Nullable
  public ImageCleanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPageImageComparisonDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPageImageComparisonDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the root.
    return ViewDataBinding.<FragmentPageImageComparisonDetailBinding>inflateInternal(
        inflater, R.layout.fragment_page_image_comparison_detail, null, false, component);
  }

  @NonNull
  public static FragmentPageImageComparisonDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPageImageComparisonDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same as above, but with a parent for layout parameters, and attached to it when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentPageImageComparisonDetailBinding>inflateInternal(
        inflater, R.layout.fragment_page_image_comparison_detail, root, attachToRoot, component);
  }

  public static FragmentPageImageComparisonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageImageComparisonDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result; the view is expected to be the root of this layout.
    return (FragmentPageImageComparisonDetailBinding)bind(component, view, R.layout.fragment_page_image_comparison_detail);
  }
}
