/*
 * Serializable value holder for one Wi-Fi network. ScanResultsTask and WifiHelper fill it from
 * scan results, or from the live connection and the saved configuration.
 */
package app.wifi;

import java.io.Serializable;

public class WifiNetworkInfo implements Serializable {

    private String mSSID;
    private String mBSSID;
    /**
     * Whether the SSID is among the saved configurations.
     */
    private boolean mIsConfiguredNetwork;
    /**
     * Set from FavoriteNetworks using SSID and BSSID together.
     */
    private boolean mIsFavorite;
    /**
     * Either a raw capabilities string such as "[WPA2-PSK-CCMP][ESS]" or a security label taken
     * from a saved configuration. WifiConnector reads it by substring.
     */
    private String mCapabilities;
    /**
     * Signal level in dBm, taken from ScanResult.level or WifiInfo.getRssi.
     */
    private int mRssi;
    /**
     * Channel frequency in MHz.
     */
    private int mFrequency;

    public String getBSSID() {
        return mBSSID;
    }

    public String getCapabilities() {
        return mCapabilities;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public int getRssi() {
        return mRssi;
    }

    public String getSSID() {
        return mSSID;
    }

    public boolean isConfiguredNetwork() {
        return mIsConfiguredNetwork;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public void setBSSID(String BSSID) {
        mBSSID = BSSID;
    }

    public void setCapabilities(String capabilities) {
        mCapabilities = capabilities;
    }

    public void setConfiguredNetwork(boolean configuredNetwork) {
        mIsConfiguredNetwork = configuredNetwork;
    }

    public void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
    }

    public void setFrequency(int frequency) {
        mFrequency = frequency;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public void setSSID(String SSID) {
        mSSID = SSID;
    }

    @Override
    public String toString() {
        // Prints all seven fields under the label CustomWifiInfo.
        return "CustomWifiInfo{" +
                "mSSID='" + mSSID + '\'' +
                ", mBSSID='" + mBSSID + '\'' +
                ", mIsConfiguredNetwork=" + mIsConfiguredNetwork +
                ", mIsFavorite=" + mIsFavorite +
                ", mCapabilities='" + mCapabilities + '\'' +
                ", mRssi=" + mRssi +
                ", mFrequency=" + mFrequency +
                '}';
    }
}
