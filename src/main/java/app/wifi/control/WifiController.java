/*
 * Single entry point for Wi-Fi features: it forwards scan, connect, disconnect and toggle requests
 * to WifiHelper and turns WifiHelper and notifier callbacks into UI events. initialize must run
 * first, because it injects the Context, wires this object as the listener of WifiHelper and
 * WifiConnectionNotifier, and registers it on the event bus. Monitor triggers arriving through the
 * bus cause connection-changed broadcasts. After a user-started connect, the next authentication
 * failure reopens the connection dialog. prepareMonitorable and releaseMonitorable start and stop
 * the shared monitoring.
 */
package app.wifi.control;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.dialog3.DialogType;
import app.di3.ComponentHolder;
import app.notification3.PromotedIssueNotifier;
import app.prefs.ConnectionSettings;
import app.task3.Initializable;
import app.trigger.LocationProviderMonitor;
import app.trigger.WifiNetworkTrigger;
import app.trigger.Preparable;
import app.trigger.WifiStateMonitor;
import app.util4.PermissionUtils;
import app.util4.WifiUtils;
import app.wifi.WifiHelper;
import app.wifi.WifiModuleListener;
import app.wifi.WifiNetworkInfo;
import app.wifi.notify.WifiConnectionListener;
import app.wifi.notify.WifiConnectionNotifier;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import permissions.PermissionCheckItem;

import safety.issue.IssueStatus;

/**
 * A single-constant enum, so one instance owns the shared fields and the event-bus registration.
 */
public enum WifiController implements Initializable, WifiModuleListener, WifiConnectionListener {
    INSTANCE;

    public static final String WIFI_DANGER_SSID = "WIFI_DANGER_SSID";

    Context mContext;

    private Preparable mGpsOnOffTrigger;

    /**
     * Set only by connectWifi and cleared by releaseMonitorable or by the first
     * authentication-error check, so a password prompt follows only a connection the user started.
     */
    private boolean mIsShowConnectionError;

    public void cleanWifiInfo() {
        WifiHelper.INSTANCE.clean();
    }

    public boolean connectWifi(WifiNetworkInfo wifiNetworkInfo, String wifiPassword) {
        mIsShowConnectionError = true;
        return WifiHelper.INSTANCE.connectWifi(wifiNetworkInfo, wifiPassword);
    }

    public boolean disConnectWifi() {
        return WifiHelper.INSTANCE.disconnect();
    }

    public void doScanWifi() {
        // Scanning is skipped while the Wi-Fi permission issue is at Warning or worse; no
        // scan-start event is posted in that case.
        if(PermissionCheckItem.WifiPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            return;
        }
        WifiHelper.INSTANCE.scanWifi();
        EventTaxiHub.postTo(EventType.WifiScanStart, PageFragmentType.WifiPageFragment2);
    }

    public List<WifiNetworkInfo> getScannedWifiList() {
        return WifiHelper.INSTANCE.getScannedWifiList();
    }

    public WifiHelper getWifiModule() {
        return WifiHelper.INSTANCE;
    }

    @Override
    public void initialize() {
        // Injection sets mContext, so it must come before WifiHelper.init, which receives that
        // context.
        ComponentHolder.Companion.getComponent().inject(this);
        WifiHelper.INSTANCE.init(mContext, this);
        WifiConnectionNotifier.INSTANCE.init(this);
        // Applies the stored connection-notification settings right away, so the notifier is
        // prepared or released before any connection event arrives.
        notifyConnectionFilterOptionChanged();
        EventBusHolder.event.register(this);
        // The location monitor is kept only on Marshmallow and later; on older versions
        // mGpsOnOffTrigger stays null, which is why every use of it is null-checked.
        if (PermissionUtils.isMarshmallow()) {
            mGpsOnOffTrigger = LocationProviderMonitor.getInstance();
        }

    }

    public boolean isConfiguredNetwork(WifiNetworkInfo wifiNetworkInfo) {
        return WifiHelper.INSTANCE.isConfiguredNetwork(wifiNetworkInfo);
    }

    public boolean isScanFinished() {
        return WifiHelper.INSTANCE.isScanFinished();
    }

    public boolean isWifiEnable() {
        return WifiHelper.INSTANCE.isWifiEnable();
    }

    public void notifyConnectionFilterOptionChanged() {
        WifiConnectionNotifier manager = WifiConnectionNotifier.INSTANCE;
        ConnectionSettings prefs = ConnectionSettings.INSTANCE;
        manager.setNotifyConnection(prefs.getNotifyConnection());
        manager.setNotifyConnectionSecurityLevelValue(prefs.getNotifyConnectionSecurityLevel());

        // The notifier's monitoring follows the preference: prepared when notifications are on,
        // released when they are off.
        if (prefs.getNotifyConnection()) {
            manager.prepare();
        } else {
            manager.release();
        }

    }

    @Override
    public void onConnectFavoriteWifi(WifiNetworkInfo wifiNetworkInfo) {
    }

    @Override
    public void onFavoriteWifiNotFound() {
        // When no favorite network is found, Wi-Fi is switched off.
        WifiHelper.INSTANCE.setEnableWifi(false);
    }

    @Override
    public void onFinishedScanWifi() {
        EventTaxiHub.postTo(EventType.WifiListChanged, PageFragmentType.WifiPageFragment2, PageFragmentType.WifiListPageFragment);
        EventBuses.postTo(EventType.WifiListChanged, EventTarget.toCardViews);
    }

    @Override
    public void onNotifyDns() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.WIFI_DNS_CONNECTION_NOTIFY);
    }

    @Override
    public void onNotifySecurityLevel(WifiUtils.SecurityLevel securityLevel, String str) {
        // The same parameter map, carrying the security level, feeds both the notification request
        // and the toast request.
        ParamMap paramMap = new ParamMap(WifiController.class);
        paramMap.put(ParamKey.WifiConnectionSecurityLevel, securityLevel);

        // 알림 메세지를 표출 한다
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.WIFI_CONNECTION_NOTIFY, paramMap);
        EventBuses.postTo(EventType.RequestToast, paramMap, EventTarget.toToast);
    }

    @Subscribe
    public void onTrigger(WifiStateMonitor monitor) {
        notifyWifiConnectionChanged();
        // The connection-changed broadcast always goes out; the password check runs only while a
        // user-started connect is pending.
        if (mIsShowConnectionError) {
            checkConnectionAuthError(monitor);
        }
    }

    public void prepareMonitorable() {
        WifiHelper.INSTANCE.prepareMonitorable();
        if (mGpsOnOffTrigger != null) {
            mGpsOnOffTrigger.prepare();
        }
    }

    public void releaseMonitorable() {
        WifiHelper.INSTANCE.releaseMonitorable();
        if (mGpsOnOffTrigger != null) {
            mGpsOnOffTrigger.release();
        }

        // Stopping monitoring also drops any pending authentication-error prompt.
        mIsShowConnectionError = false;
    }

    public void toggleWifi() {
        WifiHelper.INSTANCE.toggleWifi(mContext);
    }

    // On an authentication failure, reopens the connection dialog for the scanned network with a password hint
    private boolean checkConnectionAuthError(WifiStateMonitor monitor) {
        // Only supplicant state changes that the monitor reports as authentication errors count.
        if (monitor.getLastAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) && monitor.isConnectionAuthError()) {
            // Cleared before the lookup, so the prompt fires at most once per connect attempt,
            // even if no scanned network matches.
            mIsShowConnectionError = false;
            // The connected SSID is passed through escapeQuotation before it is compared with the
            // scanned SSIDs.
            String str = WifiUtils.escapeQuotation(monitor.getWifiInfo().getSSID());
            for (WifiNetworkInfo networkInfo : getScannedWifiList()) {
                if (networkInfo.getSSID().equals(str)) {
                    final ParamMap data = new ParamMap(WifiController.class);
                    data.put(ParamKey.DialogId, DialogType.WIFI_CONNECTION);
                    data.put(ParamKey.WifiInfo, networkInfo);
                    data.put(ParamKey.WifiShowCheckPasswordMessage, Boolean.TRUE);
                    EventBuses.postTo(EventType.RequestDialog, data, EventTarget.toDialogCenter);
                    // Stops at the first scanned network whose SSID matches, so duplicate SSIDs
                    // get one dialog.
                    return true;
                }
            }
        }
        return false;
    }

    private void notifyWifiConnectionChanged() {
        EventTaxiHub.postTo(EventType.WifiConnectionChanged, PageFragmentType.WifiPageFragment2, PageFragmentType.WifiListPageFragment, PageFragmentType.SecurityPageFragment);
    }

    @Subscribe
    public void onTrigger(WifiNetworkTrigger event) {
        notifyWifiConnectionChanged();
    }

    @Subscribe
    public void onTrigger(LocationProviderMonitor monitor) {
        // Location changes refresh the Wi-Fi lists only where the location monitor was set up in
        // initialize.
        if (mGpsOnOffTrigger != null) {
            EventTaxiHub.postTo(EventType.WifiListChanged, PageFragmentType.WifiPageFragment2, PageFragmentType.WifiListPageFragment);
        }
    }
}
