/*
 * Holds typed references to two buttons, a text field and a text view from the
 * test_deeplink_creator_fragment layout, and offers static factories that inflate that layout or
 * bind an already-inflated root through the data binding library. The shorter overloads fill in
 * DataBindingUtil's default component, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class DeeplinkCreatorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvCreated;

  public DeeplinkCreatorBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnCreate, Button btnGo, EditText etUrl, TextView tvCreated) {
    // The trailing 0 is the local field count, so the library tracks no observable variables for
    // this binding.
    super(_bindingComponent, _root, 0);
    this.btnCreate = btnCreate;
    this.btnGo = btnGo;
    this.etUrl = etUrl;
    this.tvCreated = tvCreated;
  }

  @NonNull
  public static DeeplinkCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the library's default component, which is whatever was last set as the default and
    // may be null.
    return DeeplinkCreatorBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeeplinkCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<DeeplinkCreatorBinding>inflateInternal(inflater, R.layout.test_deeplink_creator_fragment, null, false, component);
  }

  @NonNull
  public static DeeplinkCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DeeplinkCreatorBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeeplinkCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeeplinkCreatorBinding>inflateInternal(inflater, R.layout.test_deeplink_creator_fragment, root, attachToRoot, component);
  }

  public static DeeplinkCreatorBinding bind(@NonNull View view) {
    return DeeplinkCreatorBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeeplinkCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of test_deeplink_creator_fragment, because the result is cast to
    // this class.
    return (DeeplinkCreatorBinding)ViewDataBinding.bind(component, view, R.layout.test_deeplink_creator_fragment);
  }
}
