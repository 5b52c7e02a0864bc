/*
 * Singleton that listens on the shared EventBus for Wi-Fi events and, when connection notifying is
 * on, reports the connected network's security level to the listener given to init. prepare and
 * release register and unregister it, and each is guarded so a repeated call does nothing. A
 * WifiNetworkTrigger is acted on only when VersionChecks.isOverS holds. A WifiStateMonitor event
 * is acted on only for a supplicant-state change that reached COMPLETED, and it is delivered on an
 * EventBus background thread.
 */
package app.wifi.notify;

import app.core.EventBusHolder;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.trigger.WifiNetworkTrigger;
import app.trigger.WifiStateMonitor;
import app.util4.NetworkUtils;
import app.util4.VersionChecks;
import app.util4.WifiUtils;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public enum WifiConnectionNotifier {
    INSTANCE;

    /**
     * Null until init is called; each use checks it for null first.
     */
    private WifiConnectionListener mConnectionFilterListener;
    /**
     * Off by default, so neither trigger handler reports anything until setNotifyConnection(true)
     * is called.
     */
    private boolean mIsNotifyConnection = false;
    /**
     * Threshold for reports: a network whose SecurityLevel value is at or below this is reported.
     * It starts at LOW's value.
     */
    private int mNotifyConnectionSecurityLevelValue = WifiUtils.SecurityLevel.LOW.getValue();

    public void init(WifiConnectionListener connectionFilterListener) {
        mConnectionFilterListener = connectionFilterListener;
    }

    public void prepare() {
        EventBus event = EventBusHolder.event;
        if(!event.isRegistered(this)) event.register(this);
    }

    public void release() {
        EventBus event = EventBusHolder.event;
        if(event.isRegistered(this)) event.unregister(this);
    }

    public void setNotifyConnection(boolean isNotifyConnection) {
        mIsNotifyConnection = isNotifyConnection;
    }

    public void setNotifyConnectionSecurityLevelValue(int value) {
        mNotifyConnectionSecurityLevelValue = value;
    }

    @Subscribe
    public void onTrigger(WifiNetworkTrigger networkEvent2) {
        if(VersionChecks.isOverS()) {
            WifiInfo wifiInfo = networkEvent2.getWifiInfo();
            if(wifiInfo != null &&
                !wifiInfo.getSSID().isEmpty() &&
                mIsNotifyConnection) {
                checkSecurityNotify(networkEvent2.getContext());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onTrigger(WifiStateMonitor wifiStateTrigger) {
        if(wifiStateTrigger.getLastAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
            final WifiInfo wifiInfo = wifiStateTrigger.getWifiInfo();
            // An empty SSID, a missing NetworkInfo or any supplicant state other than COMPLETED
            // skips the check.
            if(wifiInfo != null &&
                !wifiInfo.getSSID().isEmpty() &&
                wifiStateTrigger.getSupplicantState() == SupplicantState.COMPLETED &&
                wifiStateTrigger.getNetworkInfo() != null &&
                mIsNotifyConnection) {
                checkSecurityNotify(wifiStateTrigger.getContext());
            }
        }

    }

    private void checkDnsNotify(Context context) {
        WifiHelper wifiHelper = WifiHelper.INSTANCE;
        WifiNetworkInfo wifiNetworkInfo = wifiHelper.getConnectedWifiInfo(context);
        if(wifiNetworkInfo != null) {
            // A null result counts as unknown and suppresses the callback; only an explicit false
            // fires onNotifyDns.
            Boolean isPrivateActive = NetworkUtils.isPrivateDnsActive(context);
            if(isPrivateActive != null &&
                !isPrivateActive) {
                if(mConnectionFilterListener != null) mConnectionFilterListener.onNotifyDns();
            }
        }
    }

    private void checkSecurityNotify(Context context) {
        WifiHelper wifiHelper = WifiHelper.INSTANCE;
        WifiNetworkInfo wifiNetworkInfo = wifiHelper.getConnectedWifiInfo(context);
        if(wifiNetworkInfo != null) {
            WifiUtils.SecurityLevel securityLevel = WifiUtils.getSecurityLevel(wifiNetworkInfo.getCapabilities());
            // With the threshold at LOW's value, a network whose level has that same value is
            // reported, while any higher value is skipped.
            if(securityLevel.getValue() <= mNotifyConnectionSecurityLevelValue) {
                if(mConnectionFilterListener != null) mConnectionFilterListener.onNotifySecurityLevel(securityLevel, wifiNetworkInfo.getSSID());
            }
        }
    }
}
