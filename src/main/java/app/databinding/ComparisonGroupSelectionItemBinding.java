/*
 * Abstract binding for one list row showing a Selection. The subclass
 * ComparisonGroupSelectionItemBindingImpl implements setModel so that storing a model schedules a
 * rebind, which writes the model's type into textViewSelection. Callers create the binding with
 * inflate, or wrap an inflated row with bind, and then call setModel. getModel returns what was
 * last set, which may be null.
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

import app.imagecomparison3.Selection;

import com.dorvira.alyac.R;

/**
 * Binding for one row of list_item_image_comparison_group_selection. Besides its text view, it
 * carries a Selection model.
 */
public abstract class ComparisonGroupSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewSelection;

  /**
   * Written by the subclass's setModel and read in its executeBindings. It stays null until a
   * model is set.
   */
  public Selection mModel;

  public ComparisonGroupSelectionItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView textViewSelection) {
    super(_bindingComponent, _root, 0);
    this.textViewSelection = textViewSelection;
  }

  /**
   * Implementations must store the model in mModel and request a rebind; otherwise the row text
   * would not follow the new model.
   */
  public abstract void setModel(@Nullable Selection model);

  @Nullable
  public Selection getModel() {
    return mModel;
  }

  @NonNull
  public static ComparisonGroupSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComparisonGroupSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_image_comparison_group_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ComparisonGroupSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComparisonGroupSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ComparisonGroupSelectionItemBinding>inflateInternal(inflater, R.layout.list_item_image_comparison_group_selection, null, false, component);
  }

  public static ComparisonGroupSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComparisonGroupSelectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComparisonGroupSelectionItemBinding) ViewDataBinding.bind(component, view, R.layout.list_item_image_comparison_group_selection);
  }
}
