/*
 * Asks the user whether to connect to one Wi-Fi network and, when needed, collects its password.
 * bindDialogData reads a WifiNetworkInfo from the inherited event's params into wifiInfo. It then
 * picks between a question-only layout and a password layout. The positive button hands wifiInfo
 * and the typed password to WifiController, then either closes the dialog or reveals the
 * check-password message. onDismiss clears wifiInfo, so a later showing must bind it again.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.wifi;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util4.WifiUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.dialog.DialogInfo;

import app.wifi.WifiNetworkInfo;

import app.event.ParamKey;
import app.event.EventType;

import app.wifi.control.WifiController;

import analytics.FirebaseEvent;
import analytics.ActionAnnotation;

import app.actions.ActionItem;

public class WifiConnectionDialog extends CustomDialog {
    @BindView(R.id.text_view_wifi_ssid_only)
    TextView mTextViewSsidOnly;
    @BindView(R.id.text_view_wifi_ssid)
    TextView mTextViewSsid;
    @BindView(R.id.linear_layout_password)
    ViewGroup mPasswordLayout;
    @BindView(R.id.edit_text_wifi_password)
    EditText mEditTextPassword;
    @BindView(R.id.check_box_show_password)
    CheckableImageView mShowPassword;
    @BindView(R.id.text_view_wifi_check_password)
    TextView mTextViewCheckPassword;
    /**
     * Set only by bindDialogData when the event carries ParamKey.WifiInfo and cleared in
     * onDismiss; onClickPositiveButton passes whatever value it holds at that moment.
     */
    public WifiNetworkInfo wifiInfo = null;

    public WifiConnectionDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(DialogInfo e) {
        // Padding is adjusted from the DialogInfo before the event is checked, so it runs even
        // when no network info is present.
        resetContentPadding(e.isContentScrollAble());

        Event event = this.event;
        if (event != null && event.params.containsKey(ParamKey.WifiInfo)) {
            wifiInfo = (WifiNetworkInfo) event.params.get(ParamKey.WifiInfo);
            String connectQuestionText = getContext().getString(R.string.wifi_connection_dialog_connection_question);
            mTextViewSsid.setText(wifiInfo.getSSID());
            // The SSID goes into both views because only one of them is shown: the password layout
            // uses mTextViewSsid, the question layout uses mTextViewSsidOnly with the question
            // string appended.
            mTextViewSsidOnly.setText(wifiInfo.getSSID() + connectQuestionText);

            boolean showCheckPasswordMessage = event.params.getBoolean(ParamKey.WifiShowCheckPasswordMessage, false);

            // For example, a network that needs a password and is already configured gives true &&
            // (false || false), so the question layout is shown; the same network with the recheck
            // flag gives true && (false || true) and shows the password field. A network that
            // needs no password never shows it.
            boolean showPasswordInput = WifiUtils.isRequirePassword(wifiInfo.getCapabilities()) && (!WifiController.INSTANCE.isConfiguredNetwork(wifiInfo) || showCheckPasswordMessage);
            if (showPasswordInput) {
                // Clearing the field keeps a password typed during an earlier showing from being
                // sent again.
                mEditTextPassword.setText("");
                mPasswordLayout.setVisibility(View.VISIBLE);
                mTextViewSsid.setVisibility(View.VISIBLE);
                mTextViewSsidOnly.setVisibility(View.GONE);
                // The check message is shown only when a recheck was requested, and hidden otherwise.
                mTextViewCheckPassword.setVisibility(showCheckPasswordMessage ? View.VISIBLE : View.GONE);
            } else {
                mTextViewCheckPassword.setVisibility(View.GONE);
                mPasswordLayout.setVisibility(View.GONE);
                mTextViewSsid.setVisibility(View.GONE);
                mTextViewSsidOnly.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onClickNeutralButton() {
        dismiss();
    }

    @Override
    public final void onClickNegativeButton() {
        // cancel rather than dismiss, so any cancel listener on the dialog runs before it closes;
        // the neutral button closes without that.
        cancel();
    }

    @Override
    public final void onClickPositiveButton() {

        String password = mEditTextPassword.getText().toString();

        // A false result leaves the dialog open with the check-password message visible so the
        // user can retype; only a successful call logs the click and closes the dialog.
        if (!WifiController.INSTANCE.connectWifi(wifiInfo, password)) {
            mTextViewCheckPassword.setVisibility(View.VISIBLE);
        } else {
            new WifiConnectionLog().startAction(new Event(EventType.OnBtnClicked));
            dismiss();
        }
    }

    @OnClick(R.id.linear_layout_show_password_layout)
    public void onClickShowPassword() {
        // The checkbox flips first and its new state picks the variation: checked uses the
        // visible-password variation, unchecked the masked password variation.
        mShowPassword.setChecked(!mShowPassword.isChecked());
        mEditTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        int show_password_inputtype = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        if (!mShowPassword.isChecked()) {
            show_password_inputtype = InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | show_password_inputtype);
        // After the input type changes, the cursor is moved to the end of the current text so
        // typing continues after the existing characters.
        mEditTextPassword.setSelection(mEditTextPassword.length());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared after the superclass handling so the next showing cannot act on the previous
        // network.
        wifiInfo = null;
    }

    /**
     * Has no body; an instance is created and started only to record the successful connect click,
     * with the annotations supplying its analytics label.
     */
    @ActionAnnotation
    @FirebaseEvent(label = "EX07_WiFi")
    public class WifiConnectionLog extends ActionItem {
    }
}
