/*
 * Declares the binding type for fragment_page_image_comparison_container, which holds a
 * FrameLayout container and the ConstraintLayout background. Static factories either inflate that
 * layout or bind a view already inflated from it. Each overload that takes no component fills in
 * DataBindingUtil's default component and forwards to its deprecated counterpart, which makes the
 * library call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class FragmentPageImageComparisonContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout layoutBackground;

  public FragmentPageImageComparisonContainerBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, ConstraintLayout layoutBackground) {
    // The 0 tells ViewDataBinding there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.layoutBackground = layoutBackground;
  }

  @NonNull
  public static FragmentPageImageComparisonContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPageImageComparisonContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentPageImageComparisonContainerBinding>inflateInternal(
        inflater, R.layout.fragment_page_image_comparison_container, null, false, component);
  }

  @NonNull
  public static FragmentPageImageComparisonContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPageImageComparisonContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated layout.
    return ViewDataBinding.<FragmentPageImageComparisonContainerBinding>inflateInternal(
        inflater, R.layout.fragment_page_image_comparison_container, root, attachToRoot, component);
  }

  public static FragmentPageImageComparisonContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageImageComparisonContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from this layout.
    return (FragmentPageImageComparisonContainerBinding)bind(component, view, R.layout.fragment_page_image_comparison_container);
  }
}
