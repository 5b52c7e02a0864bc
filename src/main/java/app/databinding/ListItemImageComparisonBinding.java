/*
 * Typed holder for one row of the image comparison list: a detail frame, a checkable check-box
 * image and the comparison thumbnail. It carries three binding variables: the image model, the row
 * position and the shared ImageCleanViewModel. Each variable has an abstract setter and a getter
 * that returns its stored field. The inflate and bind overloads all resolve to the
 * list_item_image_comparison_list layout, and those without a component fill in DataBindingUtil's
 * default one.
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

import app.imagecompare6.ImageCleanViewModel;
import app.imagecompare5.CheckableMediaStoreImage;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public abstract class ListItemImageComparisonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageDetailFrame;

  @NonNull
  public final CheckableImageView imageViewCheckBox;

  @NonNull
  public final ImageView imageViewComparison;

  /**
   * Row model; null until a model is set for the row.
   */
  public CheckableMediaStoreImage mModel;

  /**
   * Boxed Integer, so null means no position has been set yet.
   */
  public Integer mPosition;

  public ImageCleanViewModel mViewModel;

  public ListItemImageComparisonBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout imageDetailFrame, CheckableImageView imageViewCheckBox,
      ImageView imageViewComparison) {
    // 0 observable fields, so model changes reach the views only through the setters.
    super(_bindingComponent, _root, 0);
    this.imageDetailFrame = imageDetailFrame;
    this.imageViewCheckBox = imageViewCheckBox;
    this.imageViewComparison = imageViewComparison;
  }

  /**
   * Setters are abstract so the implementing class can mark the matching dirty bit and schedule a
   * rebind.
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

  /**
   * The same view model object can be shared across rows; each row stores its own reference.
   */
  public abstract void setViewModel(@Nullable ImageCleanViewModel viewModel);

  @Nullable
  public ImageCleanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_image_comparison_list; row holders typically pass the RecyclerView as
    // root with attachToRoot false.
    return ViewDataBinding.<ListItemImageComparisonBinding>inflateInternal(inflater, R.layout.list_item_image_comparison_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemImageComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemImageComparisonBinding>inflateInternal(inflater, R.layout.list_item_image_comparison_list, null, false, component);
  }

  public static ListItemImageComparisonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemImageComparisonBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the row layout's id and narrows it to this type.
    return (ListItemImageComparisonBinding)bind(component, view, R.layout.list_item_image_comparison_list);
  }
}
