/*
 * Binds the SSID text view and the wait layout of a WifiConnectionEnableDialog on top of the
 * fields bound by CustomDialog_ViewBinding. unbind clears these two fields and rejects a second
 * call. It then lets the superclass clear its own fields.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class WifiConnectionEnableDialog_ViewBinding extends CustomDialog_ViewBinding {
  public WifiConnectionEnableDialog target;

  @UiThread
  public WifiConnectionEnableDialog_ViewBinding(WifiConnectionEnableDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must be in place first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConnectionEnableDialog_ViewBinding(WifiConnectionEnableDialog target, View source) {
    super(target, source);
    this.target = target;

    target.mTextViewSsid = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_ssid, "field 'mTextViewSsid'", TextView.class);
    target.mWifiEnableWaitLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wifi_enable_wait, "field 'mWifiEnableWaitLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    WifiConnectionEnableDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSsid = null;
    target.mWifiEnableWaitLayout = null;

    // Runs last so the superclass releases its fields after this subclass, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
