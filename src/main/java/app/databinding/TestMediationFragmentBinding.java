/*
 * Exposes the two buttons of the test_mediation_fragment layout and the static inflate and bind
 * methods that create this binding. All inflation goes through ViewDataBinding.inflateInternal and
 * all binding through ViewDataBinding.bind with that layout ID; the overloads without a component
 * fill in the default one. There are no variables or observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class TestMediationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateDebugger;

  @NonNull
  public final Button btnMediationDebugger;

  public TestMediationFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnCreateDebugger, Button btnMediationDebugger) {
    // 0 observable fields; both buttons are stored as passed.
    super(_bindingComponent, _root, 0);
    this.btnCreateDebugger = btnCreateDebugger;
    this.btnMediationDebugger = btnMediationDebugger;
  }

  @NonNull
  public static TestMediationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestMediationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.test_mediation_fragment, root, attachToRoot, component);
  }

  public static TestMediationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestMediationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from test_mediation_fragment for the cast to hold.
    return (TestMediationFragmentBinding) ViewDataBinding.bind(component, view, R.layout.test_mediation_fragment);
  }

  @NonNull
  public static TestMediationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestMediationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout attributes unresolved until the view is placed in a
    // container.
    return (TestMediationFragmentBinding)inflateInternal(inflater, R.layout.test_mediation_fragment, null, false, component);
  }
}
