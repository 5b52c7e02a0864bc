/*
 * Exposes the auto-delete setting screen's header bar, radio group and title text, and creates
 * this binding from an inflater or from an existing view. Each inflate overload funnels into
 * inflateInternal, and the bind overloads go through ViewDataBinding.bind. All of them use the
 * layout id fragment_page_push_story_auto_delete_setting. The abstract class declares no
 * variables, so it only holds view references for the subclass.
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

public abstract class FragmentPageQuaneViaAutoDeleteSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final RadioNestGroup radioGroup;

  @NonNull
  public final TextView textViewTitle;

  public FragmentPageQuaneViaAutoDeleteSettingBinding(DataBindingComponent _bindingComponent, View _root,
      CustomHeaderBarLayout layoutCustomHeaderBar,
      RadioNestGroup radioGroup, TextView textViewTitle) {
    // Zero observable fields means no property change listeners are registered by this binding.
    super(_bindingComponent, _root, 0);
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.radioGroup = radioGroup;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentPageQuaneViaAutoDeleteSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageQuaneViaAutoDeleteSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The layout id passed here decides which XML layout is inflated, whatever the class name
    // suggests.
    return (FragmentPageQuaneViaAutoDeleteSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_push_story_auto_delete_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPageQuaneViaAutoDeleteSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the detached-inflate overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageQuaneViaAutoDeleteSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent, layout params from the root XML element are not resolved against any
    // container.
    return (FragmentPageQuaneViaAutoDeleteSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_push_story_auto_delete_setting, null, false, bindingComponent);
  }

  public static FragmentPageQuaneViaAutoDeleteSettingBinding bind(@NonNull View view) {
    // Forwards with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageQuaneViaAutoDeleteSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view hierarchy to the same layout id as the inflate methods use.
    return (FragmentPageQuaneViaAutoDeleteSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_page_push_story_auto_delete_setting);
  }
}
