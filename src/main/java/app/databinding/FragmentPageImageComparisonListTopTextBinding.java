/*
 * Holds the two total-count and total-size text views of the list's top text layout, and creates
 * that binding either by inflating the layout or by binding a view that is already inflated. Every
 * factory method funnels into inflateInternal or ViewDataBinding.bind with the same layout id. A
 * concrete subclass supplies the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class FragmentPageImageComparisonListTopTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewTotalCount;

  @NonNull
  public final TextView textViewTotalSize;

  public FragmentPageImageComparisonListTopTextBinding(DataBindingComponent _bindingComponent, View _root,
      TextView textViewTotalCount, TextView textViewTotalSize) {
    // Passes 0 as the count of observable fields, so this binding registers no listeners of its
    // own.
    super(_bindingComponent, _root, 0);
    this.textViewTotalCount = textViewTotalCount;
    this.textViewTotalSize = textViewTotalSize;
  }

  @NonNull
  public static FragmentPageImageComparisonListTopTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageImageComparisonListTopTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates under the given root only when attachToRoot is true, and casts the result to this
    // abstract type.
    return (FragmentPageImageComparisonListTopTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_image_comparison_list_top_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPageImageComparisonListTopTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageImageComparisonListTopTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is created detached and the caller must add it
    // to a hierarchy.
    return (FragmentPageImageComparisonListTopTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_image_comparison_list_top_text, null, false, bindingComponent);
  }

  public static FragmentPageImageComparisonListTopTextBinding bind(@NonNull View view) {
    // Used when the layout was already inflated without data binding, for example as an include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageImageComparisonListTopTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Checks the view against this layout id before casting.
    return (FragmentPageImageComparisonListTopTextBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_page_image_comparison_list_top_text);
  }
}
