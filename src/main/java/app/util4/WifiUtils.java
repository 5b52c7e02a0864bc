package app.util4;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wi-Fi helpers over the capabilities string of a scan result ("[WPA2-PSK-CCMP][ESS]"), saved
 * network configurations and the Wi-Fi state.
 */
public final class WifiUtils {
    private WifiUtils() {
    }

    /**
     * How well a network is protected: open is DANGER, WEP is LOW, WPA is MID, WPA2, WPA3 and
     * enterprise are HIGH. value is what the settings store.
     */
    public enum SecurityLevel {
        DANGER(-1),
        LOW(0),
        MID(1),
        HIGH(2);

        public final int value;

        SecurityLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Signal strength bands of an RSSI in dBm.
     */
    public enum SignalLevel {
        GOOD(-55, Integer.MAX_VALUE),
        NORMAL(-67, -56),
        UNSTABLE(-80, -68),
        BAD(Integer.MIN_VALUE, -81);

        public final int min;
        public final int max;

        SignalLevel(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public boolean isInRange(int rssi) {
            return min <= rssi && rssi <= max;
        }
    }

    /**
     * The same bands, as the health checks name them.
     */
    public enum RssiLevel {
        GOOD(SignalLevel.GOOD),
        NORMAL(SignalLevel.NORMAL),
        UNSTABLE(SignalLevel.UNSTABLE),
        BAD(SignalLevel.BAD);

        public final SignalLevel level;

        RssiLevel(SignalLevel level) {
            this.level = level;
        }

        public boolean isInRange(int rssi) {
            return level.isInRange(rssi);
        }
    }

    public static SecurityLevel getSecurityLevel(String capabilities) {
        String caps = capabilities == null ? "" : capabilities;
        if (caps.contains("WPA3") || caps.contains("SAE") || caps.contains("WPA2") || caps.contains("RSN")
                || isEapAuthType(caps)) {
            return SecurityLevel.HIGH;
        }
        if (caps.contains("WPA")) {
            return SecurityLevel.MID;
        }
        if (caps.contains("WEP")) {
            return SecurityLevel.LOW;
        }
        return SecurityLevel.DANGER;
    }

    public static boolean isRequirePassword(String capabilities) {
        return capabilities != null && (capabilities.contains("WEP") || capabilities.contains("PSK")
                || capabilities.contains("SAE") || isEapAuthType(capabilities));
    }

    /**
     * Protected means any security beyond an open network.
     */
    public static boolean isProtectedWifi(String capabilities) {
        return getSecurityLevel(capabilities) != SecurityLevel.DANGER;
    }

    public static boolean isEapAuthType(String capabilities) {
        return capabilities != null && capabilities.contains("EAP");
    }

    /**
     * A short name of the protection, such as "WPA2-PSK", "WEP" or "Open".
     */
    public static String getWifiSecurityString(String capabilities) {
        String caps = capabilities == null ? "" : capabilities;
        String[] names = {"WPA3-SAE", "WPA2-EAP", "WPA2-PSK", "WPA-EAP", "WPA-PSK", "WEP"};
        for (String name : names) {
            String[] parts = name.split("-");
            if (caps.contains(parts[0]) && (parts.length < 2 || caps.contains(parts[1]))) {
                return name;
            }
        }
        if (caps.contains("SAE")) {
            return "WPA3-SAE";
        }
        if (caps.contains("WEP")) {
            return "WEP";
        }
        return "Open";
    }

    /**
     * The capabilities-style security of a saved configuration, comparable with a scan result's.
     */
    public static String getWifiConfigurationSecurity(WifiConfiguration configuration) {
        if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return "[WPA2-PSK]";
        }
        if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return "[WPA2-EAP]";
        }
        if (configuration.wepKeys != null && configuration.wepKeys[0] != null) {
            return "[WEP]";
        }
        return "[ESS]";
    }

    /**
     * The SSID without the quotes Android puts around it.
     */
    public static String escapeQuotation(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static WifiInfo getConnectionInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    public static WifiConfiguration getConfiguredNetwork(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null || ssid == null) {
            return null;
        }
        String target = escapeQuotation(ssid);
        for (WifiConfiguration configuration : configurations) {
            if (target.equals(escapeQuotation(configuration.SSID))) {
                return configuration;
            }
        }
        return null;
    }

    public static WifiConfiguration getConfiguredNetwork(WifiManager wifiManager, int networkId) {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null) {
            return null;
        }
        for (WifiConfiguration configuration : configurations) {
            if (configuration.networkId == networkId) {
                return configuration;
            }
        }
        return null;
    }

    public static boolean isConfiguredNetwork(WifiManager wifiManager, String ssid) {
        return getConfiguredNetwork(wifiManager, ssid) != null;
    }

    /**
     * True when a network is saved under the SSID but with another level of security than the
     * given capabilities.
     */
    public static boolean isConfiguredNetworkChanged(WifiManager wifiManager, String ssid, String capabilities) {
        WifiConfiguration configuration = getConfiguredNetwork(wifiManager, ssid);
        return configuration != null
                && getSecurityLevel(getWifiConfigurationSecurity(configuration)) != getSecurityLevel(capabilities);
    }
}
