/*
 * Wires NetworkSettingPageFragment's views and click handlers. Five fields are found by id, and
 * the two outer boxes and the Next button get ButterKnife debouncing listeners that call the
 * fragment's handlers. The clicked views are kept in fields so unbind can detach their listeners
 * before nulling the fragment's fields. Calling unbind a second time throws IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;

public class NetworkSettingPageFragment_ViewBinding implements Unbinder {
  private NetworkSettingPageFragment target;

  private View usageOutBoxView;

  private View collectInfoOutBoxView;

  private View nextButtonView;

  public NetworkSettingPageFragment_ViewBinding(final NetworkSettingPageFragment target,
      View source) {
    this.target = target;

    target.mRadioWifiAnd3g = Utils.findRequiredViewAsType(source, R.id.radio_button_wifi_and_3g, "field 'mRadioWifiAnd3g'", RadioButton.class);
    View view;
    // The box view is fetched once and used both as the field value, after a checked cast to
    // ViewGroup, and as the click target.
    view = Utils.findRequiredView(source, R.id.radio_button_wifi_and_3g_outbox, "field 'mRadioWifiAnd3gOutBox' and method 'onUsageOutBoxChanged'");
    target.mRadioWifiAnd3gOutBox = Utils.castView(view, R.id.radio_button_wifi_and_3g_outbox, "field 'mRadioWifiAnd3gOutBox'", ViewGroup.class);
    usageOutBoxView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsageOutBoxChanged();
      }
    });
    target.mRadioWifiOnly = Utils.findRequiredViewAsType(source, R.id.radio_button_wifi_only, "field 'mRadioWifiOnly'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_button_wifi_only_outbox, "field 'mRadioWifiOnlyOutBox' and method 'onCollectInfoOutBoxChanged'");
    target.mRadioWifiOnlyOutBox = Utils.castView(view, R.id.radio_button_wifi_only_outbox, "field 'mRadioWifiOnlyOutBox'", ViewGroup.class);
    collectInfoOutBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectInfoOutBoxChanged();
      }
    });
    target.mRadioGroupLayout = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroupLayout'", RadioNestGroup.class);
    // Next has no matching field in the fragment. Its view is kept here only so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NetworkSettingPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioWifiAnd3g = null;
    target.mRadioWifiAnd3gOutBox = null;
    target.mRadioWifiOnly = null;
    target.mRadioWifiOnlyOutBox = null;
    target.mRadioGroupLayout = null;

    // Clearing the listeners releases the anonymous classes, which hold a reference to the
    // fragment.
    usageOutBoxView.setOnClickListener(null);
    usageOutBoxView = null;
    collectInfoOutBoxView.setOnClickListener(null);
    collectInfoOutBoxView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
