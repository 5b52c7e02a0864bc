/*
 * Gives typed access to an arrow image and a custom-font text view in the
 * inner_stamp_history_layout layout. Static factories inflate that layout or bind an existing root
 * through the data binding library. Overloads without a component pass DataBindingUtil's default
 * one, so every path reaches inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public abstract class StampHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TypefaceTextView textViewLogout;

  public StampHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewArrow, TypefaceTextView textViewLogout) {
    // A local field count of zero means the library tracks no observable variables for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.imageViewArrow = imageViewArrow;
    this.textViewLogout = textViewLogout;
  }

  @NonNull
  public static StampHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return StampHistoryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StampHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<StampHistoryBinding>inflateInternal(inflater, R.layout.inner_stamp_history_layout, null, false, component);
  }

  @NonNull
  public static StampHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return StampHistoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StampHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StampHistoryBinding>inflateInternal(inflater, R.layout.inner_stamp_history_layout, root, attachToRoot, component);
  }

  public static StampHistoryBinding bind(@NonNull View view) {
    return StampHistoryBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StampHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of inner_stamp_history_layout, since the returned
    // binding is cast to this class.
    return (StampHistoryBinding)ViewDataBinding.bind(component, view, R.layout.inner_stamp_history_layout);
  }
}
