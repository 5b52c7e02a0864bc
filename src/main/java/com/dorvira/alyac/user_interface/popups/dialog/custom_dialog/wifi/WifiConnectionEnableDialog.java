/*
 * Asks the user to turn Wi-Fi on before connecting to a network taken from the inherited event's
 * params, then waits for Wi-Fi state changes. The positive button starts the Wi-Fi toggle action,
 * disconnects, disables itself and shows a wait layout. While the dialog is showing it is
 * registered on EventBusHolder.event, and onTrigger handles WifiStateMonitor events on the main
 * thread. Once Wi-Fi is on, it either hands over to the connection dialog for a password or logs
 * the step and posts a BlockTypeAction after 300 ms.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.wifi;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.util4.WifiUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import cs.BlockTypeAction;

import app.dialog.DialogInfo;

import app.wifi.WifiNetworkInfo;

import app.event.ParamKey;
import app.event.EventType;

import intents.ActionType;
import org.greenrobot.eventbus.ThreadMode;

import app.wifi.control.WifiController;

import analytics.FirebaseEvent;
import analytics.ActionAnnotation;

import app.actions.ActionItem;

import app.core.EventBusHolder;

import app.action.SenderItemType;
import org.greenrobot.eventbus.Subscribe;

import app.trigger.WifiStateMonitor;

public class WifiConnectionEnableDialog extends CustomDialog {
    @BindView(R.id.text_view_wifi_ssid)
    TextView mTextViewSsid;
    @BindView(R.id.linear_layout_wifi_enable_wait)
    ViewGroup mWifiEnableWaitLayout;
    public WifiNetworkInfo wifiInfo = null;
    /**
     * True means no enable request is pending: it starts true, drops to false when the positive
     * button is pressed, and returns to true on the first matching state event, so onTrigger acts
     * once per press.
     */
    public boolean waitingForEnable = true;

    public WifiConnectionEnableDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(DialogInfo e) {
        Event event = this.event;
        if (event != null && event.params.containsKey(ParamKey.WifiInfo)) {
            // Stored for onTrigger, which checks this network's configuration and capabilities
            // once Wi-Fi comes up.
            wifiInfo = (WifiNetworkInfo) event.params.get(ParamKey.WifiInfo);
            mTextViewSsid.setText(wifiInfo.getSSID());
        }
    }

    /**
     * Left empty, so the neutral button does not close the dialog.
     */
    @Override
    public final void onClickNeutralButton() {
    }

    @Override
    public final void onClickNegativeButton() {
        dismiss();
    }

    @Override
    public final void onClickPositiveButton() {
        SenderItemType.WifiToggle.getItem().startAction(null);
        WifiController.INSTANCE.disConnectWifi();
        // Arms onTrigger; disabling the button keeps a second press from repeating the toggle
        // while the wait layout is shown.
        waitingForEnable = false;
        positiveButton.setEnabled(false);
        mWifiEnableWaitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Registration is tied to showing and removed in onDismiss, so events arrive only while
        // the dialog is up; EventBus rejects registering the same subscriber twice, so each onShow
        // must be matched by a dismiss.
        EventBusHolder.event.register(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBusHolder.event.unregister(this);
        wifiInfo = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrigger(WifiStateMonitor e) {
        // Acts only after the positive button and only when WifiStateMonitor last recorded a
        // network-state change or a supplicant disconnect; the event object passed in is not read.
        if ((WifiStateMonitor.getInstance().getLastAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                || WifiStateMonitor.getInstance().getSupplicantState().equals(SupplicantState.DISCONNECTED)) && !waitingForEnable) {
            if (WifiController.INSTANCE.isWifiEnable()) {
                if (isShowing()) {
                    // Set before any branch so later state events for this press are ignored,
                    // whether the dialog hands over or continues.
                    waitingForEnable = true;
                    // An unconfigured network that needs a password goes to
                    // ShowWifiConnectionDialog with the same event params and this dialog closes;
                    // an unconfigured open network or any configured one continues below.
                    if (!WifiController.INSTANCE.isConfiguredNetwork(wifiInfo)) {
                        if (WifiUtils.isRequirePassword(wifiInfo.getCapabilities())) {
                            ActionType.ShowWifiConnectionDialog.getItem().startAction(new Event(EventType.OnBtnClicked, event.params));
                            dismiss();
                            return;
                        }
                    }
                    new WifiEnableLog().startAction(new Event(EventType.OnBtnClicked));
                    // A no-argument Handler binds to the calling thread's looper, which is the
                    // main thread given ThreadMode.MAIN, so BlockTypeAction runs there 300 ms
                    // later.
                    new Handler().postDelayed(new BlockTypeAction(this), 300L);
                }
            }
        }
    }

    @ActionAnnotation
    @FirebaseEvent(label = "EX07_WiFi")
    public class WifiEnableLog extends ActionItem {
    }
}
