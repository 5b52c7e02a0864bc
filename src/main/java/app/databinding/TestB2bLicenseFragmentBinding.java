/*
 * Declares the data binding holder for the test_b2b_license_fragment layout, exposing two buttons
 * and two text views. Each inflate and bind overload resolves through ViewDataBinding with this
 * layout id and casts the result to this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class TestB2bLicenseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFTestB2bLicenseRegSuccess;

  @NonNull
  public final Button btnFTestB2bLicenseRequestSuccess;

  @NonNull
  public final TextView tvFTestB2bLicenseAdId;

  @NonNull
  public final TextView tvFTestB2bLicenseResponse;

  public TestB2bLicenseFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnFTestB2bLicenseRegSuccess, Button btnFTestB2bLicenseRequestSuccess,
      TextView tvFTestB2bLicenseAdId, TextView tvFTestB2bLicenseResponse) {
    // The 0 local field count means no observable fields are watched by this binding.
    super(_bindingComponent, _root, 0);
    this.btnFTestB2bLicenseRegSuccess = btnFTestB2bLicenseRegSuccess;
    this.btnFTestB2bLicenseRequestSuccess = btnFTestB2bLicenseRequestSuccess;
    this.tvFTestB2bLicenseAdId = tvFTestB2bLicenseAdId;
    this.tvFTestB2bLicenseResponse = tvFTestB2bLicenseResponse;
  }

  @NonNull
  public static TestB2bLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload below, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestB2bLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TestB2bLicenseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestB2bLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so when it is true the view is added to root during
    // inflation. The cast relies on this layout id being mapped to this binding type.
    return (TestB2bLicenseFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_b2b_license_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TestB2bLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return (TestB2bLicenseFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_b2b_license_fragment, null, false, component);
  }

  @Deprecated
  public static TestB2bLicenseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from test_b2b_license_fragment for the cast to hold.
    return (TestB2bLicenseFragmentBinding) ViewDataBinding.bind(component, view, R.layout.test_b2b_license_fragment);
  }
}
