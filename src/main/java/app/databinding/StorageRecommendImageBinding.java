/*
 * Exposes four frame layouts, four image views, an arrow image and two custom-font text views from
 * the view_item_storage_recommend_image layout as final fields. Instances are obtained through the
 * static factories, which inflate the layout or bind an existing root through the data binding
 * library. The overloads lacking a component fill in DataBindingUtil's default, so all of them
 * reach inflateInternal or ViewDataBinding.bind with the same layout id.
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

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public abstract class StorageRecommendImageBinding extends ViewDataBinding {
  /**
   * The four frames and four image views are separate fields numbered 1 to 4 with no array, so
   * code that walks them must name each one.
   */
  @NonNull
  public final FrameLayout imageDetailFrame1;

  @NonNull
  public final FrameLayout imageDetailFrame2;

  @NonNull
  public final FrameLayout imageDetailFrame3;

  @NonNull
  public final FrameLayout imageDetailFrame4;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TypefaceTextView textViewSize;

  @NonNull
  public final TypefaceTextView textViewTitle;

  public StorageRecommendImageBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout imageDetailFrame1, FrameLayout imageDetailFrame2, FrameLayout imageDetailFrame3,
      FrameLayout imageDetailFrame4, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageViewArrow, TypefaceTextView textViewSize,
      TypefaceTextView textViewTitle) {
    // Passes zero observed local fields, so no variable listeners are set up for this layout.
    super(_bindingComponent, _root, 0);
    this.imageDetailFrame1 = imageDetailFrame1;
    this.imageDetailFrame2 = imageDetailFrame2;
    this.imageDetailFrame3 = imageDetailFrame3;
    this.imageDetailFrame4 = imageDetailFrame4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageViewArrow = imageViewArrow;
    this.textViewSize = textViewSize;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static StorageRecommendImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component, which is whatever was last set as the default and may
    // be null.
    return StorageRecommendImageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StorageRecommendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated item is detached and gets no layout
    // params from a container.
    return ViewDataBinding.<StorageRecommendImageBinding>inflateInternal(inflater, R.layout.view_item_storage_recommend_image, null, false, component);
  }

  @NonNull
  public static StorageRecommendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so whether the new views join root is
    // decided by the inflation call.
    return StorageRecommendImageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StorageRecommendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StorageRecommendImageBinding>inflateInternal(inflater, R.layout.view_item_storage_recommend_image, root, attachToRoot, component);
  }

  public static StorageRecommendImageBinding bind(@NonNull View view) {
    return StorageRecommendImageBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StorageRecommendImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping view_item_storage_recommend_image to this class, so
    // the view must be that layout's root.
    return (StorageRecommendImageBinding)ViewDataBinding.bind(component, view, R.layout.view_item_storage_recommend_image);
  }
}
