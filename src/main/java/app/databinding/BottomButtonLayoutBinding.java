/*
 * Abstract binding for include_bottom_button_layout that holds final references to its button and
 * its RelativeLayout. A subclass such as BottomButtonBinding locates the views and passes them up
 * through the constructor. The static factories either inflate the layout or bind an already
 * inflated view. Every path goes through ViewDataBinding with this same layout id, so the concrete
 * class returned is chosen by the library, not here.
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
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

public abstract class BottomButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryProcessButton primaryProcessButton;

  @NonNull
  public final RelativeLayout relativeLayoutSolveBtnArea;

  public BottomButtonLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      PrimaryProcessButton primaryProcessButton, RelativeLayout relativeLayoutSolveBtnArea) {
    // The 0 tells ViewDataBinding that this binding observes no fields, which matches
    // BottomButtonBinding.onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.primaryProcessButton = primaryProcessButton;
    this.relativeLayoutSolveBtnArea = relativeLayoutSolveBtnArea;
  }

  @NonNull
  public static BottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_bottom_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no parent layout params, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomButtonLayoutBinding>inflateInternal(inflater, R.layout.include_bottom_button_layout, null, false, component);
  }

  public static BottomButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomButtonLayoutBinding) ViewDataBinding.bind(component, view, R.layout.include_bottom_button_layout);
  }
}
