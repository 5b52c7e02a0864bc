/*
 * Holds typed references to the nine views of the test_privacy_image_fragment layout: six
 * PrimaryProcessButton actions, an EditText, a SwitchCompat and a result TextView. A subclass
 * passes the views in through the constructor, which stores them in final fields. bind and the
 * inflate overloads hand this layout id to ViewDataBinding and cast the result to this type. The
 * overloads without a component use DataBindingUtil's default one and forward to the deprecated
 * overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

public abstract class TestVallaVikBinding extends ViewDataBinding {

  @NonNull
  public final PrimaryProcessButton btnCheckMlkitModule;

  @NonNull
  public final PrimaryProcessButton btnClearCacheDb;

  @NonNull
  public final PrimaryProcessButton btnDeleteSamples;

  @NonNull
  public final PrimaryProcessButton btnGenerateMultiSamples;

  @NonNull
  public final PrimaryProcessButton btnGenerateSuccessSamples;

  @NonNull
  public final PrimaryProcessButton btnValidatePattern;

  @NonNull
  public final EditText etPatternValidateText;

  @NonNull
  public final SwitchCompat switchShowDetailTestInfo;

  @NonNull
  public final TextView tvPatternValidateResult;

  public TestVallaVikBinding(DataBindingComponent component, View view,
      PrimaryProcessButton btnCheckMlkitModule, PrimaryProcessButton btnClearCacheDb,
      PrimaryProcessButton btnDeleteSamples, PrimaryProcessButton btnGenerateMultiSamples,
      PrimaryProcessButton btnGenerateSuccessSamples, PrimaryProcessButton btnValidatePattern,
      EditText etPatternValidateText, SwitchCompat switchShowDetailTestInfo,
      TextView tvPatternValidateResult) {
    // 0 observable local fields: this class declares no variables, so the base class has nothing
    // to watch.
    super(component, view, 0);
    this.btnCheckMlkitModule = btnCheckMlkitModule;
    this.btnClearCacheDb = btnClearCacheDb;
    this.btnDeleteSamples = btnDeleteSamples;
    this.btnGenerateMultiSamples = btnGenerateMultiSamples;
    this.btnGenerateSuccessSamples = btnGenerateSuccessSamples;
    this.btnValidatePattern = btnValidatePattern;
    this.etPatternValidateText = etPatternValidateText;
    this.switchShowDetailTestInfo = switchShowDetailTestInfo;
    this.tvPatternValidateResult = tvPatternValidateResult;
  }

  public static TestVallaVikBinding bind(@NonNull View view) {
    // The view must have been inflated from test_privacy_image_fragment for the cast to this type
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestVallaVikBinding bind(@NonNull View view, @Nullable Object component) {
    // Any component passed in is forwarded untouched to ViewDataBinding.bind.
    return (TestVallaVikBinding)ViewDataBinding.bind(component, view, R.layout.test_privacy_image_fragment);
  }

  @NonNull
  public static TestVallaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestVallaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, which holds only if the binding built for this layout id
    // extends this class.
    return (TestVallaVikBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_privacy_image_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestVallaVikBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestVallaVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return (TestVallaVikBinding)ViewDataBinding.inflateInternal(inflater, R.layout.test_privacy_image_fragment, null, false, component);
  }
}
