/*
 * Joins Wi-Fi networks by one of two routes, chosen by OS version. From Q on, it files a
 * WifiNetworkSpecifier request through ConnectivityManager. Before Q, it adds, replaces or reuses
 * a saved WifiConfiguration and then enables it. The connect overloads reduce an SSID, a
 * ScanResult or a WifiNetworkInfo to an SSID plus capabilities, and all of them meet in
 * connectToNetwork. Below S it also registers a supplicant-state receiver, whose lifecycle
 * WifiHelper drives.
 */
package app.wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;

import app.compat.WifiSpecifierHelper;
import app.log.Logger2;
import app.trigger.WifiNetworkTrigger;
import app.util4.ReceiverUtilsKt;
import app.util4.VersionChecks;
import app.util4.WifiUtils;

import java.util.List;

public final class WifiConnector implements ReceiverLifecycle {

    public final Context context;
    public final WifiManager wifiManager;
    public final WifiAuthErrorReceiver authErrorReceiver;
    /**
     * Network ID last enabled by the pre-Q path; it stays -1 until one is enabled.
     */
    public int connectedNetworkId;

    public WifiConnector(Context context, WifiManager wifiManager) {
        this.authErrorReceiver = new WifiAuthErrorReceiver(this);
        this.connectedNetworkId = -1;
        this.wifiManager = wifiManager;
        this.context = context;
    }

    /**
     * Builds a legacy WifiConfiguration from an SSID, a password and a capabilities string such as
     * "[WPA2-PSK-CCMP][ESS]". It returns null when a PSK password is shorter than 8 characters.
     * The branch is chosen by substring: WEP first, then WPA, otherwise an open network.
     */
    public static WifiConfiguration createConfiguration(String ssid, String pass, String sec) {
        WifiConfiguration conf = new WifiConfiguration();
        // WifiConfiguration expects ASCII SSIDs and passphrases wrapped in double quotes.
        conf.SSID = "\"" + ssid + "\"";
        if (sec.contains("WEP")) {
            if (pass != null && !pass.isEmpty()) {
                // Capabilities that contain both WEP and PSK with a 3-character password return
                // null. With WEP alone, any non-empty key is stored.
                if (sec.contains("PSK") && pass.length() < 8) {
                    return null;
                }
                conf.wepKeys[0] = "\"" + pass + "\"";
                conf.wepTxKeyIndex = 0;
            }

            // Indices 0 and 1 are the OPEN and SHARED auth algorithms. Key management 0 is NONE
            // and group cipher 0 is WEP40.
            conf.allowedAuthAlgorithms.set(0);
            conf.allowedAuthAlgorithms.set(1);
            conf.allowedKeyManagement.set(0);
            conf.allowedGroupCiphers.set(0);
        } else if (sec.contains("WPA")) {
            if (sec.contains("PSK")) {
                // A WPA-PSK passphrase needs at least 8 characters: "secret1" (7) returns null,
                // while "secret12" (8) is used.
                if (pass.length() < 8) {
                    return null;
                }
                conf.preSharedKey = "\"" + pass + "\"";
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            }
            // Allowing both WPA and RSN, with CCMP and TKIP, lets either kind of access point
            // match.
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

        } else {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            conf.allowedAuthAlgorithms.clear();
        }

        return conf;
    }

    public static WifiInfo getConnectionInfo(Context context) {
        // From S on, connection info comes from WifiNetworkTrigger instead of WifiUtils.
        if (VersionChecks.isOverS()) {
            return WifiNetworkTrigger.INSTANCE.getWifiInfo();
        } else {
            return WifiUtils.getConnectionInfo(context);
        }
    }

    /**
     * Returns whether a connection attempt was started, not whether it succeeded. From Q on, true
     * means the network request was filed. Before Q, the result is what enableNetwork returns.
     */
    public final boolean connectToNetwork(String ssid, String password, String capabilities) {
        if (VersionChecks.isOverQ()) {
            WifiNetworkSpecifier.Builder specBuilder = WifiSpecifierHelper.newSpecifierBuilder().setSsid(ssid);
            // A passphrase is set only when a password is given and the capabilities contain both
            // WPA and PSK; otherwise the specifier carries the SSID alone. connect(ssid) passes
            // "", which fails the 8-character check for WPA-PSK networks.
            if (password != null && capabilities.contains("WPA") && capabilities.contains("PSK")) {
                if (password.length() < 8) {
                    return false;
                }
                WifiSpecifierHelper.setPassphrase(specBuilder, password);
            }
            WifiNetworkSpecifier specifier = specBuilder.build();
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).setNetworkSpecifier(specifier).build();
            ConnectivityManager connectivityManager = (ConnectivityManager) (this.context.getSystemService(Context.CONNECTIVITY_SERVICE));
            // BulkProgress is the NetworkCallback that receives the outcome of this request.
            ConnectivityManager.NetworkCallback callback = new BulkProgress(connectivityManager);
            connectivityManager.requestNetwork(request, callback);
            return true;
        } else {
            WifiManager wifiManager = this.wifiManager;
            int netId;
            // There are three cases. With no saved config, a new one is added. A saved config
            // whose security differs from the capabilities is removed and re-added. Otherwise the
            // saved network ID is reused.
            WifiConfiguration conf = WifiUtils.getConfiguredNetwork(wifiManager, ssid);
            if (conf == null) {
                conf = createConfiguration(ssid, password, capabilities);
                netId = wifiManager.addNetwork(conf);
            } else if (WifiUtils.isConfiguredNetworkChanged(wifiManager, ssid, capabilities)) {
                // The old ID is kept so the stale entry is removed only after the new config is
                // built. If the build returns null, the method returns false and the old entry
                // stays.
                int oldNetId = conf.networkId;
                conf = createConfiguration(ssid, password, capabilities);
                if (conf == null) {
                    return false;
                }
                removeNetwork(oldNetId);
                netId = wifiManager.addNetwork(conf);
            } else {
                netId = conf.networkId;
            }
            // addNetwork returns -1 on failure, so only a real ID goes on to connect.
            if (netId > -1) {
                // Disconnecting first, then passing true to enableNetwork, disables the other
                // networks so the device attempts this one.
                wifiManager.disconnect();
                this.connectedNetworkId = netId;
                return wifiManager.enableNetwork(netId, true);
            }
        }
        return false;
    }

    /**
     * Returns the first raw scan result whose SSID matches exactly. It returns null when none
     * matches, when the list is null, or when reading the list throws SecurityException.
     */
    public final ScanResult findScanResult(String targetSsid) {
        ScanResult targetScanResult = null;
        try {
            List<ScanResult> scanResults = this.wifiManager.getScanResults();
            if (scanResults != null) {
                for (ScanResult result : scanResults) {
                    if (result.SSID.equals(targetSsid)) {
                        targetScanResult = result;
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            Logger2.exception(e);
        }
        return targetScanResult;
    }

    public boolean connect(WifiNetworkInfo wifiInfo, String password) {
        return this.connectToNetwork(wifiInfo.getSSID(), password, wifiInfo.getCapabilities());
    }

    /**
     * Before O the removal is persisted with saveConfiguration.
     */
    public final boolean removeNetwork(int netId) {
        WifiManager manager = this.wifiManager;
        boolean result = manager.removeNetwork(netId);
        if (result && !VersionChecks.isOverO()) {
            manager.saveConfiguration();
        }
        return result;
    }

    @Override
    public void prepareReceiver() {
        // The supplicant receiver is registered only below S, and releaseReceiver applies the same
        // check.
        if (!VersionChecks.isOverS()) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
                ReceiverUtilsKt.registerNoneOptionReceiver(this.context, this.authErrorReceiver, filter);
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
    }

    @Override
    public void releaseReceiver() {
        if (!VersionChecks.isOverS()) {
            try {
                this.context.unregisterReceiver(this.authErrorReceiver);
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
    }

    public boolean connect(String targetSsid, String password) {
        ScanResult result = this.findScanResult(targetSsid);
        return result != null && connectToNetwork(result.SSID, password, result.capabilities);
    }

    public boolean connect(ScanResult scanResult, String password) {
        return connectToNetwork(scanResult.SSID, password, scanResult.capabilities);
    }

    /**
     * Uses an empty password, so it only works for open networks; WPA-PSK targets fail the
     * 8-character check.
     */
    public boolean connect(String targetSsid) {
        return connect(targetSsid, "");
    }

}
