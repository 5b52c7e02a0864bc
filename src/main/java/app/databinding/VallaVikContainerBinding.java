/*
 * Binds a frame layout and a background ConstraintLayout from the
 * fragment_page_privacy_image_container layout. Static factories inflate the layout or bind an
 * existing root through the data binding library. Component-less overloads supply
 * DataBindingUtil's default component, so each path ends in inflateInternal or
 * ViewDataBinding.bind with this one layout id.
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

public abstract class VallaVikContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout layoutBackground;

  public VallaVikContainerBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, ConstraintLayout layoutBackground) {
    // A local field count of zero means the binding observes no variables.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.layoutBackground = layoutBackground;
  }

  @NonNull
  public static VallaVikContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return VallaVikContainerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VallaVikContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation is detached: no parent is given and nothing is attached, so the caller must place
    // the root itself.
    return ViewDataBinding.<VallaVikContainerBinding>inflateInternal(inflater, R.layout.fragment_page_privacy_image_container, null, false, component);
  }

  @NonNull
  public static VallaVikContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as received, adding only the default component.
    return VallaVikContainerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VallaVikContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VallaVikContainerBinding>inflateInternal(inflater, R.layout.fragment_page_privacy_image_container, root, attachToRoot, component);
  }

  public static VallaVikContainerBinding bind(@NonNull View view) {
    return VallaVikContainerBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VallaVikContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of fragment_page_privacy_image_container, since the result is cast to
    // this class.
    return (VallaVikContainerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_page_privacy_image_container);
  }
}
