/*
 * Abstract base for the test_quanevia_fragment binding. QuaneViaTestBindingImpl locates the views
 * and hands them to the constructor, which stores them in final fields. The static factories
 * either inflate the layout, with or without a parent, or wrap an already inflated root with bind.
 * Every route passes this layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

/**
 * Binding for test_quanevia_fragment: four text inputs and a create button. It declares no
 * variables, so callers work only through these view references.
 */
public abstract class QuaneViaTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDummyCreate;

  @NonNull
  public final EditText dummyCountInput;

  @NonNull
  public final EditText dummyGroupInput;

  @NonNull
  public final EditText dummyPackageInput;

  @NonNull
  public final EditText dummySenderInput;

  /**
   * Parameters arrive in alphabetical field order, which the subclass must match when passing its
   * mapped views.
   */
  public QuaneViaTestBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnDummyCreate, EditText dummyCountInput, EditText dummyGroupInput,
      EditText dummyPackageInput, EditText dummySenderInput) {
    // Zero observed fields, so nothing in this binding listens for model changes.
    super(_bindingComponent, _root, 0);
    this.btnDummyCreate = btnDummyCreate;
    this.dummyCountInput = dummyCountInput;
    this.dummyGroupInput = dummyGroupInput;
    this.dummyPackageInput = dummyPackageInput;
    this.dummySenderInput = dummySenderInput;
  }

  @NonNull
  public static QuaneViaTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuaneViaTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.test_quanevia_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuaneViaTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuaneViaTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<QuaneViaTestBinding>inflateInternal(inflater, R.layout.test_quanevia_fragment, null, false, component);
  }

  public static QuaneViaTestBinding bind(@NonNull View view) {
    // The view should be the root of an inflated test_quanevia_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuaneViaTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuaneViaTestBinding) ViewDataBinding.bind(component, view, R.layout.test_quanevia_fragment);
  }
}
