/*
 * Holds typed references to the two views of the include_bottom_solve_layout layout: a
 * RelativeLayout area and a TypefaceTextView button. The static inflate overloads build a view
 * tree from that layout resource and return a binding over it. The bind overloads wrap a view tree
 * that already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, so every path ends in one base-class call keyed on the same
 * layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public abstract class BottomSolveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayoutSolveBtnArea;

  @NonNull
  public final TypefaceTextView textViewSolveButton;

  public BottomSolveLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout relativeLayoutSolveBtnArea,
      TypefaceTextView textViewSolveButton) {
    // The 0 tells the base class that no observable fields are tracked for this layout, so views
    // change only when the binding itself is rebound.
    super(_bindingComponent, _root, 0);
    this.relativeLayoutSolveBtnArea = relativeLayoutSolveBtnArea;
    this.textViewSolveButton = textViewSolveButton;
  }

  @NonNull
  public static BottomSolveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSolveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSolveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<BottomSolveLayoutBinding>inflateInternal(inflater, R.layout.include_bottom_solve_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSolveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new tree has no parent and gets no layout parameters from
    // one.
    return ViewDataBinding.<BottomSolveLayoutBinding>inflateInternal(inflater, R.layout.include_bottom_solve_layout, null, false, component);
  }

  public static BottomSolveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSolveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the view by the include_bottom_solve_layout resource id, then narrows
    // it to this type.
    return (BottomSolveLayoutBinding)bind(component, view, R.layout.include_bottom_solve_layout);
  }
}
