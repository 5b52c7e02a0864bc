/*
 * Asks whether to connect to one network, passed in the dialog's event under the network-info key,
 * and collects a password when one is needed. bindInfo looks up the views, reads the network and
 * picks one of two layouts: a password form or a single question line. The positive button hands
 * the typed text to the shared controller. A failed connect reveals the check-password hint
 * instead of closing. The network reference lives from bindInfo until dismissal, so the button
 * handlers rely on bindInfo having run with that key present.
 */
package wifi2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import analytics.ActionAnnotation;
import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.util4.WifiUtils;
import app.wifi.WifiNetworkInfo;
import app.wifi.control.WifiController;

public class WifiConnectionDialog extends CustomDialog {
    public TextView ssidOnlyView;
    public TextView ssidView;
    public ViewGroup passwordLayout;
    public EditText passwordEdit;
    public CheckableImageView showPasswordCheckBox;
    public TextView checkPasswordText;

    /**
     * Set in bindInfo and cleared in onDismiss, so it is null outside that span.
     */
    public WifiNetworkInfo wifiInfo = null;

    // Construction
    public WifiConnectionDialog(Context context) {
        super(context);
    }

    @Override
    public final void onNeutralClicked() {
        dismiss();
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        ssidOnlyView = bodyView.findViewById(R.id.text_view_wifi_ssid_only);
        ssidView = bodyView.findViewById(R.id.text_view_wifi_ssid);
        passwordLayout = bodyView.findViewById(R.id.linear_layout_password);
        passwordEdit = bodyView.findViewById(R.id.edit_text_wifi_password);
        showPasswordCheckBox = bodyView.findViewById(R.id.check_box_show_password);
        checkPasswordText = bodyView.findViewById(R.id.text_view_wifi_check_password);

        // The whole row, not only the check box, toggles visibility through onClickShowPassword.
        bodyView.findViewById(R.id.linear_layout_show_password_layout).setOnClickListener(new ShowPasswordClickListener(this));

        setContentPadding(dialogInfo.isContentScrollAble());

        if (event != null && event.params.containsKey(ParamKey.WifiInfo)) {
            wifiInfo = (WifiNetworkInfo) event.params.get(ParamKey.WifiInfo);

            String question = getContext().getString(R.string.wifi_connection_dialog_connection_question);

            ssidView.setText(wifiInfo.getSSID());
            ssidOnlyView.setText(wifiInfo.getSSID() + question);

            // An absent flag reads as false.
            boolean showCheckPasswordMessage =
                    event.params.getBoolean(ParamKey.WifiShowCheckPasswordMessage, false);
            // The password form is shown only for a network whose capabilities need a password and
            // that either has no saved configuration or was flagged for a re-check. For example, a
            // secured network that is already configured, with the flag false, gets the plain
            // question layout instead.
            if (WifiUtils.isRequirePassword(wifiInfo.getCapabilities())
                    && (!WifiController.INSTANCE.isConfiguredNetwork(wifiInfo) || showCheckPasswordMessage)) {
                // Start the field empty whenever the form is shown.
                passwordEdit.setText("");
                passwordLayout.setVisibility(View.VISIBLE);
                ssidView.setVisibility(View.VISIBLE);
                ssidOnlyView.setVisibility(View.GONE);

                // The hint is shown only when the caller asked for it, and hidden otherwise.
                checkPasswordText.setVisibility(showCheckPasswordMessage ? View.VISIBLE : View.GONE);
            } else {
                // Open networks, and saved ones not flagged for a re-check, need no password, so
                // only the combined SSID-and-question line is shown.
                checkPasswordText.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                ssidView.setVisibility(View.GONE);
                ssidOnlyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onClickNegativeButton() {
        cancel();
    }

    @Override
    public final void onClickPositiveButton() {
        String password = passwordEdit.getText().toString();
        // The controller's boolean result decides whether the dialog closes or stays open.
        if (WifiController.INSTANCE.connectWifi(wifiInfo, password)) {
            // The analytics action is started only when the connect request succeeds.
            WifiEventAction action = new WifiEventAction();
            action.startAction(new Event(EventType.OnBtnClicked));
            dismiss();
        } else {
            // The dialog stays open so the user can retype the password under the hint.
            checkPasswordText.setVisibility(View.VISIBLE);
        }
    }

    public void onClickShowPassword() {
        // Flip the check state first, because the input type below reads the new state.
        showPasswordCheckBox.setChecked(!showPasswordCheckBox.isChecked());
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        int inputType = InputType.TYPE_CLASS_TEXT;
        // The variation follows the new check state: visible password when checked, masked
        // password otherwise, always combined with plain text class.
        inputType |= showPasswordCheckBox.isChecked()
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD;
        passwordEdit.setInputType(inputType);
        // Keep the cursor after the last character once the input type has changed.
        passwordEdit.setSelection(passwordEdit.length());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Drop the network so that a later bind starts without it.
        wifiInfo = null;
    }

    /**
     * Empty marker type whose annotations carry the analytics label; one is started after each
     * successful connect.
     */
    @FirebaseEvent(label = "EX07_WiFi")
    @ActionAnnotation
    public class WifiEventAction extends ActionItem {
    }
}
