/*
 * Declares the data binding holder for the view_item_storage_recommend_files layout: an arrow
 * image, size and title text, and four thumbnail slots. Each thumbnail slot is itself a
 * FileThumbnailBinding, so its inner views are reached through that binding. Every inflate and
 * bind overload resolves through ViewDataBinding with this layout id and casts the result; the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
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

import com.dorvira.alyac.R;

public abstract class StorageRecommendFilesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView textViewSize;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The four thumbnail slots are separate nested bindings, numbered one to four, each with the
   * same FileThumbnailBinding shape, so code filling them picks a slot by field.
   */
  @NonNull
  public final FileThumbnailBinding thumbNail1;

  @NonNull
  public final FileThumbnailBinding thumbNail2;

  @NonNull
  public final FileThumbnailBinding thumbNail3;

  @NonNull
  public final FileThumbnailBinding thumbNail4;

  public StorageRecommendFilesItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewArrow, TextView textViewSize, TextView textViewTitle,
      FileThumbnailBinding thumbNail1, FileThumbnailBinding thumbNail2,
      FileThumbnailBinding thumbNail3, FileThumbnailBinding thumbNail4) {
    // Passing 0 means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.imageViewArrow = imageViewArrow;
    this.textViewSize = textViewSize;
    this.textViewTitle = textViewTitle;
    this.thumbNail1 = thumbNail1;
    this.thumbNail2 = thumbNail2;
    this.thumbNail3 = thumbNail3;
    this.thumbNail4 = thumbNail4;
  }

  @NonNull
  public static StorageRecommendFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StorageRecommendFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StorageRecommendFilesItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StorageRecommendFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result comes from the data binding library's mapping for this layout id; the cast
    // assumes that mapping yields this type.
    return (StorageRecommendFilesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_storage_recommend_files, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StorageRecommendFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so a list adapter or other caller must add the root
    // itself.
    return (StorageRecommendFilesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_storage_recommend_files, null, false, component);
  }

  @Deprecated
  public static StorageRecommendFilesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is forwarded as given to ViewDataBinding.bind.
    return (StorageRecommendFilesItemBinding) ViewDataBinding.bind(component, view, R.layout.view_item_storage_recommend_files);
  }
}
