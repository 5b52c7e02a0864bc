/*
 * Single shared entry point for the Wi-Fi feature. init builds the scanner, connector and
 * recommender around one WifiManager, and most instance methods use fields set there. A scan flows
 * from scanWifi through the scanner's receiver and worker task back into onScanFinished, which
 * refreshes recommendations and notifies the module listener. Connecting and removing networks go
 * through WifiConnector, while password changes edit the saved WifiConfiguration directly.
 * OS-version checks choose between WifiNetworkTrigger and WifiManager for connection status.
 */
package app.wifi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.log.Logger2;
import app.wifi.recommend.WifiRecommender;
import app.trigger.WifiNetworkTrigger;
import app.util4.VersionChecks;
import app.util4.WifiUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.WifiGeneratedDatabaseHolder;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import wifi.FavoriteNetworks;

public enum WifiHelper implements ScanListener {
    INSTANCE;

    private WifiConnector mWifiConnector;
    private WifiManager mWifiManager;
    private WifiRecommender mWifiRecommender;
    private WifiModuleListener mWifiModuleListener;
    private WifiScanner mWifiScanner;

    /**
     * Receivers to start and stop together, in init order: the scanner first, then the connector.
     */
    private List<ReceiverLifecycle> mReceiverEnables;

    public static WifiInfo getConnectionInfo(Context context) {
        return WifiConnector.getConnectionInfo(context);
    }

    /**
     * WifiInfo quotes UTF-8 SSIDs while scan results do not, so the current SSID goes through
     * escapeQuotation before the comparison. Both SSID and BSSID must match. Any exception, such
     * as a null BSSID, is logged and yields false.
     */
    public static boolean isConnectedWifi(Context context, String SSID, String BSSID) {
        try {
            WifiInfo wifiInfo = getConnectionInfo(context);

            String currentSSID = WifiUtils.escapeQuotation(wifiInfo.getSSID());
            String currentBSSID = wifiInfo.getBSSID();

            return currentSSID.equals(SSID) && currentBSSID.equals(BSSID);
        } catch (Exception e) {
            Logger2.exception(e);
        }

        return false;
    }

    public static boolean isWifiConnected(Context context) {
        if (VersionChecks.isOverS()) {
            return WifiNetworkTrigger.INSTANCE.isConnected();
        } else {
            // A network ID of -1 means WifiInfo has no current network.
            return getConnectionInfo(context).getNetworkId() != -1;
        }
    }

    public boolean changePasswordAndConnect(ScanResult scanResult, String password) {
        return changePasswordAndConnect(scanResult.SSID, password);
    }

    /**
     * Empties the cached results and resets the state to NONE under the list lock. isScanFinished
     * then stays false until the next scan completes.
     */
    public void clean() {
        WifiScanner wifiScanner = mWifiScanner;
        synchronized (wifiScanner.scanResultList) {
            wifiScanner.scanResultList.clear();
            wifiScanner.state = WifiScanner.ScanState.NONE;
        }
    }

    public boolean connectWifi(WifiNetworkInfo isfWifiNetworkInfo, String password) {
        return mWifiConnector.connect(isfWifiNetworkInfo, password);
    }

    public boolean disconnect() {
        return mWifiConnector.wifiManager.disconnect();
    }

    /**
     * Returns null when Wi-Fi is not connected or no source describes the current network. It
     * searches three sources in order: the cached scan list by SSID and BSSID, then the latest raw
     * scan results by SSID, then the saved configuration by network ID.
     */
    public WifiNetworkInfo getConnectedWifiInfo(Context context) {
        WifiNetworkInfo wifiNetworkInfo = null;

        if (isWifiConnected(context)) {
            WifiInfo wifiInfo = getConnectionInfo(context);
            if (wifiInfo != null) {
                String SSID = WifiUtils.escapeQuotation(wifiInfo.getSSID());
                String BSSID = wifiInfo.getBSSID();

                for (WifiNetworkInfo nInfo : this.getScannedWifiList()) {
                    try {
                        // If the current BSSID is null, this throws once an SSID matches. The
                        // exception is logged and the loop continues.
                        if (SSID.equals(nInfo.getSSID()) && BSSID.equals(nInfo.getBSSID())) {
                            return nInfo;
                        }
                    } catch (NullPointerException e) {
                        Logger2.exception(e);
                    }
                }

                // Not in the scanned list: build it from the latest scan results or the saved configuration
                WifiConnector wifiConnector = mWifiConnector;
                WifiInfo connectedInfo = WifiConnector.getConnectionInfo(context);
                if (connectedInfo != null) {
                    String connectedSsid = WifiUtils.escapeQuotation(connectedInfo.getSSID());
                    // findScanResult matches by SSID only. If several access points share the
                    // name, the stored BSSID may differ from the connected one.
                    ScanResult result = wifiConnector.findScanResult(connectedSsid);
                    if (result != null && !result.SSID.isEmpty()) {
                        wifiNetworkInfo = new WifiNetworkInfo();
                        wifiNetworkInfo.setSSID(result.SSID);
                        wifiNetworkInfo.setBSSID(result.BSSID);
                        wifiNetworkInfo.setCapabilities(result.capabilities);
                        wifiNetworkInfo.setFavorite(FavoriteNetworks.isFavoriteNetwork(result.SSID, result.BSSID));
                        wifiNetworkInfo.setConfiguredNetwork(WifiUtils.isConfiguredNetwork(wifiConnector.wifiManager, result.SSID));
                        wifiNetworkInfo.setRssi(result.level);
                        wifiNetworkInfo.setFrequency(result.frequency);
                    } else if (connectedSsid != null && !connectedSsid.isEmpty()) {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // In this fallback, signal and frequency come from the live connection,
                        // and the network is marked as configured because it was found among the
                        // saved configurations.
                        WifiConfiguration conf = WifiUtils.getConfiguredNetwork(wifiManager, connectedInfo.getNetworkId());
                        if (conf != null) {
                            wifiNetworkInfo = new WifiNetworkInfo();
                            wifiNetworkInfo.setSSID(connectedSsid);
                            wifiNetworkInfo.setBSSID(connectedInfo.getBSSID());
                            wifiNetworkInfo.setCapabilities(WifiUtils.getWifiConfigurationSecurity(conf));
                            wifiNetworkInfo.setFavorite(FavoriteNetworks.isFavoriteNetwork(connectedSsid, connectedInfo.getBSSID()));
                            wifiNetworkInfo.setConfiguredNetwork(true);
                            wifiNetworkInfo.setRssi(connectedInfo.getRssi());
                            wifiNetworkInfo.setFrequency(connectedInfo.getFrequency());
                        }
                    }
                }
            }
        }

        return wifiNetworkInfo;
    }

    public List<WifiNetworkInfo> getRecommendWifiList() {
        return mWifiRecommender.getRecommendWifiList();
    }

    public List<WifiNetworkInfo> getScannedWifiList() {
        return mWifiScanner.getScannedWifiList();
    }

    /**
     * Must run before the other instance methods. The scanner gets this helper as its listener, so
     * finished scans come back to onScanFinished. The recommender is built on the same scanner,
     * and the generated database module is registered with FlowManager.
     */
    public void init(Context context, WifiModuleListener listener) {
        Context appContext = context.getApplicationContext();
        mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        mWifiScanner = new WifiScanner(context, mWifiManager, this);
        mWifiConnector = new WifiConnector(context, mWifiManager);
        mWifiModuleListener = listener;
        mReceiverEnables = new ArrayList<>();
        mReceiverEnables.add(mWifiScanner);
        mReceiverEnables.add(mWifiConnector);
        mWifiRecommender = new WifiRecommender(mWifiScanner);
        FlowManager.initModule(WifiGeneratedDatabaseHolder.class);
    }

    /**
     * True only when the SSID is saved and its saved security still matches the network's
     * capabilities.
     */
    public boolean isConfiguredNetwork(WifiNetworkInfo wifiNetworkInfo) {
        return WifiUtils.isConfiguredNetwork(mWifiManager, wifiNetworkInfo.getSSID()) && !WifiUtils.isConfiguredNetworkChanged(mWifiManager, wifiNetworkInfo.getSSID(), wifiNetworkInfo.getCapabilities());
    }

    public boolean isScanFinished() {
        return mWifiScanner.isScanFinished();
    }

    public boolean isWifiEnable() {
        return this.mWifiManager.isWifiEnabled();
    }

    /**
     * Called from ScanResultsTask on the scanner's worker thread while the result-list lock is
     * held, so both the recommender refresh and the module listener run there.
     */
    @Override
    public void onScanFinished() {
        refreshRecommend();
        if (mWifiModuleListener != null) {
            mWifiModuleListener.onFinishedScanWifi();
        }
    }

    /**
     * Registers the receivers in list order; releaseMonitorable unregisters them in the same
     * order.
     */
    public void prepareMonitorable() {
        for(ReceiverLifecycle reEnable : mReceiverEnables) {
            reEnable.prepareReceiver();
        }
    }

    public void refreshRecommend() {
        mWifiRecommender.refreshRecommend();
    }

    public void releaseMonitorable() {
        for(ReceiverLifecycle reEnable : mReceiverEnables) {
            reEnable.releaseReceiver();
        }
    }

    public boolean removeWifi(ScanResult scanResult) {
        WifiConnector wifiConnector = mWifiConnector;
        WifiConfiguration conf = WifiUtils.getConfiguredNetwork(wifiConnector.wifiManager, scanResult.SSID);
        return conf != null && wifiConnector.removeNetwork(conf.networkId);
    }

    public void scanWifi() {
        mWifiScanner.scanWifi();
    }

    public void setEnableWifi(boolean enable) {
        mWifiManager.setWifiEnabled(enable);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public void startSettingsPanel(Context context) {
        // The Wi-Fi settings panel action, available from Q on.
        final String ACTION_PANEL_WIFI = "android.settings.panel.action.WIFI";

        Intent intent = new Intent(ACTION_PANEL_WIFI);
        // NEW_TASK lets a non-Activity context start the panel.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivityWithLog(context, intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the panel, the exception is swallowed and nothing is shown.
            e.toString();
        }
    }

    /**
     * From Q on, the settings panel is opened so the user can switch Wi-Fi. Before Q, the current
     * state is flipped directly.
     */
    public void toggleWifi(Context context) {
        if (VersionChecks.isOverQ()) {
            startSettingsPanel(context);
        } else {
            mWifiManager.setWifiEnabled(!isWifiEnable());
        }
    }

    /**
     * Rewrites the saved password for targetSsid and reconnects. For WEP, key 0 is replaced only
     * if one was already set. For WPA or WPA2 with PSK key management, the passphrase is replaced.
     * Any other security is updated unchanged. Returns false when no saved config exists or
     * updateNetwork returns -1.
     */
    public boolean changePasswordAndConnect(String targetSsid, String password) {
        WifiConnector wifiLauncher = mWifiConnector;
        WifiManager wifiManager = wifiLauncher.wifiManager;
        WifiConfiguration conf = WifiUtils.getConfiguredNetwork(wifiManager, targetSsid);
        if (conf != null) {
            String sec = WifiUtils.getWifiConfigurationSecurity(conf);
            if (sec.equals("WEP")) {
                if (conf.wepKeys[0] != null) {
                    conf.wepKeys[0] = "\"" + password + "\"";
                }
            } else if ((sec.equals("WPA") || sec.equals("WPA2")) && conf.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                conf.preSharedKey = "\"" + password + "\"";
            }

            int netId = wifiManager.updateNetwork(conf);
            if (netId > -1) {
                // Before O the change is persisted explicitly. The device then disconnects and
                // enables this network with the others disabled.
                if (!VersionChecks.isOverO()) {
                    wifiManager.saveConfiguration();
                }
                wifiLauncher.wifiManager.disconnect();
                return wifiManager.enableNetwork(netId, true);
            }

        }
        return false;
    }

    public boolean connectWifi(String ssid, String password) {
        return mWifiConnector.connect(ssid, password);
    }

    /**
     * Logs a fixed tag, then starts the activity. A null intent returns early without starting
     * anything.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
