/*
 * Declares the five views of the view_item_storage_info layout and the static ways to obtain them.
 * The inflate overloads inflate that layout through ViewDataBinding.inflateInternal, using the
 * default component when none is given. The bind overloads wrap an existing view of the same
 * layout. The concrete binding supplies the views through the constructor, and the fields never
 * change afterward.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public abstract class StorageInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewTitleArrow;

  /**
   * This is the layout root itself; it is not a child of it.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final TypefaceTextView textViewSize;

  @NonNull
  public final TypefaceTextView textViewTitle;

  public StorageInfoItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageViewIcon, ImageView imageViewTitleArrow, ConstraintLayout layoutConstraint,
      TypefaceTextView textViewSize, TypefaceTextView textViewTitle) {
    // The 0 means no observed fields, so this binding never receives field-change callbacks.
    super(bindingComponent, root, 0);
    this.imageViewIcon = imageViewIcon;
    this.imageViewTitleArrow = imageViewTitleArrow;
    this.layoutConstraint = layoutConstraint;
    this.textViewSize = textViewSize;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static StorageInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StorageInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StorageInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag is forwarded, so with attachToRoot true, root must be a non-null parent.
    return ViewDataBinding.<StorageInfoItemBinding>inflateInternal(inflater, R.layout.view_item_storage_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StorageInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is left detached; the caller adds its root to a view tree.
    return ViewDataBinding.<StorageInfoItemBinding>inflateInternal(inflater, R.layout.view_item_storage_info, null, false, component);
  }

  public static StorageInfoItemBinding bind(@NonNull View view) {
    // The view must be the root of a view_item_storage_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StorageInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a StorageInfoItemBinding.
    return (StorageInfoItemBinding) ViewDataBinding.bind(component, view, R.layout.view_item_storage_info);
  }
}
