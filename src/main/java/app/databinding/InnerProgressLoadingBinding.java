/*
 * Declares the data binding holder for the inner_progress_loading layout, giving access to its
 * container, progress bar and message text view. Each inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the result is
 * cast to this type. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public abstract class InnerProgressLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingFrameContainer;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TypefaceTextView textViewMessage;

  public InnerProgressLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout loadingFrameContainer, ProgressBar progressBarLoading,
      TypefaceTextView textViewMessage) {
    // The final 0 is the local field count, so this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.loadingFrameContainer = loadingFrameContainer;
    this.progressBarLoading = progressBarLoading;
    this.textViewMessage = textViewMessage;
  }

  @NonNull
  public static InnerProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InnerProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that already exists instead of inflating; the view must come from
   * inner_progress_loading for the cast in the overload below to hold.
   */
  public static InnerProgressLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InnerProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the data binding library mapping this layout id to a subclass of this
    // type.
    return (InnerProgressLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inner_progress_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InnerProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InnerProgressLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inner_progress_loading, null, false, component);
  }

  @Deprecated
  public static InnerProgressLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout; component is
    // passed through unchanged.
    return (InnerProgressLoadingBinding) ViewDataBinding.bind(component, view, R.layout.inner_progress_loading);
  }
}
