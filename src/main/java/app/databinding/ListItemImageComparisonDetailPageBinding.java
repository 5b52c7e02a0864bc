/*
 * Declares the binding for list_item_image_comparison_detail_page: one CheckableImageView field,
 * three variables held in public fields, and the inflate and bind factories. Each variable has an
 * abstract setter, left to the concrete binding, and a getter that returns the stored field, which
 * is null until the setter has run. Overloads without a component supply DataBindingUtil's default
 * one and forward to the deprecated overloads, which call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.imagecompare5.CheckableMediaStoreImage;
import app.imagecompare6.ImageCleanViewModel;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public abstract class ListItemImageComparisonDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final CheckableImageView imageViewCheckBox;

  /**
   * The image shown on this page; ImageComparisonDetailItemBindingImpl reads its checked state and
   * content Uri.
   */
  public CheckableMediaStoreImage mModel;

  /**
   * Boxed Integer, so it stays null until setPosition is called.
   */
  public Integer mPosition;

  /**
   * Receives the select call when the check box is clicked.
   */
  public ImageCleanViewModel mViewModel;

  public ListItemImageComparisonDetailPageBinding(DataBindingComponent _bindingComponent, View _root,
      CheckableImageView imageViewCheckBox) {
    // No observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.imageViewCheckBox = imageViewCheckBox;
  }

  /**
   * Implemented by the concrete binding, which marks its own dirty bit.
   */
  public abstract void setModel(@Nullable CheckableMediaStoreImage model);

  @Nullable
  public CheckableMediaStoreImage getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable ImageCleanViewModel viewModel);

  @Nullable
  public ImageCleanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemImageComparisonDetailPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageComparisonDetailPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ListItemImageComparisonDetailPageBinding>inflateInternal(
        inflater, R.layout.list_item_image_comparison_detail_page, null, false, component);
  }

  @NonNull
  public static ListItemImageComparisonDetailPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageComparisonDetailPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root gives layout parameters and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ListItemImageComparisonDetailPageBinding>inflateInternal(
        inflater, R.layout.list_item_image_comparison_detail_page, root, attachToRoot, component);
  }

  public static ListItemImageComparisonDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemImageComparisonDetailPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ListItemImageComparisonDetailPageBinding)bind(component, view, R.layout.list_item_image_comparison_detail_page);
  }
}
