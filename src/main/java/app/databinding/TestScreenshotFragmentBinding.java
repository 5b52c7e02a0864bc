/*
 * Holds typed references to the two buttons of the test_screenshot_fragment layout: screenshotBtn
 * and screenshotInduceReset. The inflate overloads build that layout and return a binding, and the
 * bind overloads wrap a view tree that already exists. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, which make the one
 * base-class call with this layout's resource id.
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

public abstract class TestScreenshotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button screenshotBtn;

  @NonNull
  public final Button screenshotInduceReset;

  public TestScreenshotFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      Button screenshotBtn, Button screenshotInduceReset) {
    // 0 observable fields; the buttons are not bound to any variable.
    super(_bindingComponent, _root, 0);
    this.screenshotBtn = screenshotBtn;
    this.screenshotInduceReset = screenshotInduceReset;
  }

  @NonNull
  public static TestScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot controls whether the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates test_screenshot_fragment, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<TestScreenshotFragmentBinding>inflateInternal(inflater, R.layout.test_screenshot_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TestScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<TestScreenshotFragmentBinding>inflateInternal(inflater, R.layout.test_screenshot_fragment, null, false, component);
  }

  public static TestScreenshotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestScreenshotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout's id and narrows it to this type.
    return (TestScreenshotFragmentBinding)bind(component, view, R.layout.test_screenshot_fragment);
  }
}
