/*
 * Abstract data-binding class for the auto-delete settings layout, exposing its header bar, nested
 * radio group and title view as final fields. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout resource. The concrete subclass that the
 * data-binding runtime selects for that layout supplies the three views through the constructor.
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

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class AutoDeleteSettingBinding extends ViewDataBinding {

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final RadioNestGroup radioGroup;

  @NonNull
  public final TextView textViewTitle;

  public AutoDeleteSettingBinding(DataBindingComponent _bindingComponent, View _root,
      CustomHeaderBarLayout layoutCustomHeaderBar, RadioNestGroup radioGroup,
      TextView textViewTitle) {
    // The 0 is the count of observable local fields, so no change listeners are set up for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.radioGroup = radioGroup;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AutoDeleteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoDeleteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutoDeleteSettingBinding>inflateInternal(inflater, R.layout.fragment_page_noti_block_auto_delete_setting, null, false, component);
  }

  @NonNull
  public static AutoDeleteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoDeleteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null because the inflated view is added to it.
    return ViewDataBinding.<AutoDeleteSettingBinding>inflateInternal(inflater, R.layout.fragment_page_noti_block_auto_delete_setting, root, attachToRoot, component);
  }

  public static AutoDeleteSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoDeleteSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; a view from another layout
    // does not yield this type.
    return (AutoDeleteSettingBinding)bind(component, view, R.layout.fragment_page_noti_block_auto_delete_setting);
  }
}
