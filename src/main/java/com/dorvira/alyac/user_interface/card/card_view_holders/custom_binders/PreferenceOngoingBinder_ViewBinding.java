/*
 * Binding for PreferenceOngoingBinder: the constructor fills the four view fields, attaches a
 * checked-change listener to the switch and click listeners to the base layout, the flash and
 * vibration row, the channel button and the more button. It keeps each of these five views so
 * unbind can detach their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;


public class PreferenceOngoingBinder_ViewBinding implements Unbinder {
  public PreferenceOngoingBinder target;

  public View rightSwitchView;

  public View baseLayoutView;

  public View flashVibrationView;

  public View oreoChannelButtonView;

  /**
   * button_more has no field on the target; this reference exists only for unbind.
   */
  public View moreButtonView;

  @UiThread
  public PreferenceOngoingBinder_ViewBinding(final PreferenceOngoingBinder target, View source) {
    this.target = target;

    View view;
    // The switch reports through an OnCheckedChangeListener rather than a click listener, so calls
    // to setChecked from code also reach that listener.
    view = Utils.findRequiredView(source, R.id.right_switch, "field 'switchView' and method 'onSwtichChanged'");
    target.switchView = Utils.castView(view, R.id.right_switch, "field 'switchView'", SwitchCompatEx.class);
    rightSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OngoingSwitchCheckListener(target));
    // base_layout and button_more both name onClickMoreButton.
    // PreferenceOngoingBinder.initRootView replaces this base_layout listener with its own after
    // binding.
    view = Utils.findRequiredView(source, R.id.base_layout, "field 'baseLayout' and method 'onClickMoreButton'");
    target.baseLayout = view;
    baseLayoutView = view;
    view.setOnClickListener(new BaseLayoutBindingClickListener(target));
    view = Utils.findRequiredView(source, R.id.preference_ongoing_type_flash_vibration, "field 'flashVibrationLayout' and method 'onSwitchClick'");
    target.flashVibrationLayout = view;
    flashVibrationView = view;
    view.setOnClickListener(new FlashVibrationClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_oreo_channel_setting, "field 'mOreoNotiChannelSettingButton' and method 'onClickOreoChannelSetting'");
    target.mOreoNotiChannelSettingButton = Utils.castView(view, R.id.button_oreo_channel_setting, "field 'mOreoNotiChannelSettingButton'", ButtonTypefaceTextView.class);
    oreoChannelButtonView = view;
    view.setOnClickListener(new OreoChannelClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_more, "method 'onClickMoreButton'");
    moreButtonView = view;
    view.setOnClickListener(new MoreButtonClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceOngoingBinder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.baseLayout = null;
    target.flashVibrationLayout = null;
    target.mOreoNotiChannelSettingButton = null;

    ((CompoundButton) rightSwitchView).setOnCheckedChangeListener(null);
    rightSwitchView = null;
    // Each listener is removed before its view reference is dropped, so these views stop calling
    // into the released target.
    baseLayoutView.setOnClickListener(null);
    baseLayoutView = null;
    flashVibrationView.setOnClickListener(null);
    flashVibrationView = null;
    oreoChannelButtonView.setOnClickListener(null);
    oreoChannelButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
