/*
 * Wires a WifiConnectionDialog to its views. After CustomDialog_ViewBinding binds the shared
 * dialog fields, the constructor stores six views in the dialog's fields. It also attaches a click
 * listener on the show-password row that calls onClickShowPassword. unbind reverses this, clearing
 * the fields and the listener before the superclass unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class WifiConnectionDialog_ViewBinding extends CustomDialog_ViewBinding {
  public WifiConnectionDialog target;

  /**
   * Kept so unbind can remove the listener it set; the show-password row has no field on the
   * dialog itself.
   */
  public View viewShowPassword;

  @UiThread
  public WifiConnectionDialog_ViewBinding(WifiConnectionDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConnectionDialog_ViewBinding(final WifiConnectionDialog target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is not of the named
    // type, so a layout change must keep all six ids and types.
    target.mTextViewSsidOnly = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_ssid_only, "field 'mTextViewSsidOnly'", TextView.class);
    target.mTextViewSsid = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_ssid, "field 'mTextViewSsid'", TextView.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_password, "field 'mPasswordLayout'", ViewGroup.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_wifi_password, "field 'mEditTextPassword'", EditText.class);
    target.mShowPassword = Utils.findRequiredViewAsType(source, R.id.check_box_show_password, "field 'mShowPassword'", CheckableImageView.class);
    target.mTextViewCheckPassword = Utils.findRequiredViewAsType(source, R.id.text_view_wifi_check_password, "field 'mTextViewCheckPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_show_password_layout, "method 'onClickShowPassword'");
    viewShowPassword = view;
    // DebouncingOnClickListener drops a click that arrives in the same frame as one it already
    // handled, then forwards to onClickShowPassword.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onClickShowPassword();
      }
    });
  }

  @Override
  public void unbind() {
    WifiConnectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSsidOnly = null;
    target.mTextViewSsid = null;
    target.mPasswordLayout = null;
    target.mEditTextPassword = null;
    target.mShowPassword = null;
    target.mTextViewCheckPassword = null;

    // The listener captures target, so it is detached here as well, not only the fields cleared
    // above.
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;

    // Runs last, the reverse of the constructor, which binds the superclass fields first.
    super.unbind();
  }
}
