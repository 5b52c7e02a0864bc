/*
 * DBFlow row for a favorite Wi-Fi network, keyed by BSSID; both fields default to empty strings.
 */
package app.wifi2;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class FavoriteWifiModel extends BaseModel {

    public static final String BSSID = "bssid";
    public static final String SSID = "ssid";

    public String bssid = "";

    public String ssid = "";

    public FavoriteWifiModel() {
    }

    /**
     * Argument order is ssid, then bssid.
     */
    public FavoriteWifiModel(String ssid, String bssid) {
        this.bssid = bssid;
        this.ssid = ssid;
    }


}
