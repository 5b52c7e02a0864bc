/*
 * Asks to turn Wi-Fi on before connecting to one network, then waits for the radio to come up. The
 * positive button starts the Wi-Fi toggle suggestion, disconnects and clears enableRequested.
 * While showing, the dialog is subscribed to the event bus and checks each Wi-Fi state event until
 * Wi-Fi reports enabled. It then either hands off to the connection dialog for an unsaved secured
 * network, or connects after a short delay.
 */
package wifi2;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.trigger.WifiStateMonitor;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import intents.ActionType;

import org.greenrobot.eventbus.ThreadMode;

import app.util4.WifiUtils;

import org.greenrobot.eventbus.Subscribe;

import app.core.EventBusHolder;
import analytics.ActionAnnotation;
import analytics.FirebaseEvent;
import app.action.SenderItemType;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.wifi.WifiNetworkInfo;
import app.wifi.control.WifiController;

public class WifiEnableWaitDialog extends CustomDialog {
    public TextView ssidView;
    public ViewGroup waitLayout;

    public WifiNetworkInfo wifiInfo = null;

    /**
     * True means no enable is pending. The positive button sets it false, and the first qualifying
     * state event sets it back, so the hand-off runs once per press.
     */
    public boolean enableRequested = true;

    // Construction
    public WifiEnableWaitDialog(Context context) {
        super(context);
    }

    @Override
    public final void onNeutralClicked() {

    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        ssidView = bodyView.findViewById(R.id.text_view_wifi_ssid);
        waitLayout = bodyView.findViewById(R.id.linear_layout_wifi_enable_wait);

        if (event != null && event.params.containsKey(ParamKey.WifiInfo)) {
            wifiInfo = (WifiNetworkInfo) event.params.get(ParamKey.WifiInfo);
            ssidView.setText(wifiInfo.getSSID());
        }
    }

    @Override
    public final void onClickNegativeButton() {
        dismiss();
    }

    @Override
    public final void onClickPositiveButton() {
        SuggestionItem item = SenderItemType.WifiToggle.getItem();
        item.startAction(null);

        WifiController.INSTANCE.disConnectWifi();
        enableRequested = false;

        // Disabling the button stops a second request while the wait row is visible.
        positiveButton.setEnabled(false);
        waitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Pairs with register in onShow, so the bus stops delivering to a dismissed dialog.
        EventBusHolder.event.unregister(this);
        wifiInfo = null;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);

        EventBusHolder.event.register(this);
    }

    /**
     * Called on the main thread for each monitor post. The argument is not read; the singleton is
     * queried for either a network-state change or a disconnected supplicant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrigger(WifiStateMonitor monitor) {
        if (WifiStateMonitor.getInstance().getLastAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                || WifiStateMonitor.getInstance().getSupplicantState().equals(SupplicantState.DISCONNECTED)) {
            // Acts only while a request is pending, Wi-Fi is now on and the dialog still shows;
            // resetting the flag first keeps later events from repeating the hand-off.
            if (!enableRequested && WifiController.INSTANCE.isWifiEnable() && isShowing()) {
                enableRequested = true;

                // A secured network with no saved configuration needs a password, so the same
                // event parameters go to the connection dialog and this one closes.
                if (!WifiController.INSTANCE.isConfiguredNetwork(wifiInfo)
                        && WifiUtils.isRequirePassword(wifiInfo.getCapabilities())) {
                    ActionType.ShowWifiConnectionDialog.getItem().startAction(
                            new Event(EventType.OnBtnClicked, event.params));
                    dismiss();
                } else {
                    WifiEventAction action = new WifiEventAction();
                    action.startAction(new Event(EventType.OnBtnClicked));

                    // Connect after 300 ms on the main thread's looper; the runnable connects with
                    // an empty password and then dismisses this dialog.
                    Handler handler = new Handler();
                    handler.postDelayed(new ConnectWifiRunnable(this), 300);
                }
            }
        }
    }

    @FirebaseEvent(label = "EX07_WiFi")
    @ActionAnnotation
    public class WifiEventAction extends ActionItem {
    }
}
