/*
 * Wraps one Wi-Fi network built from a scan result, a saved configuration, or both, plus its
 * connection history, and is passed between components as a Parcelable. Capabilities and security
 * come from the scan when there is one, otherwise from the configuration. compareTo orders network
 * lists: state 2 first, then state 1, then networks with a configuration, then stronger signal,
 * then higher security rank. The getters derive SSID, BSSID, channel and, for the network the
 * device is currently on, its IP address.
 */
package com.dorvira.alyac.ui.premium.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.types.AYWifiConnectionDate;
import com.alretix.wifi.connecter.w;

public class WifiListItem implements Parcelable, Comparable {
    /**
     * Stays -1 when neither a scan nor a configuration is supplied.
     */
    int security = -1;
    /**
     * Defaults to 0 until setState; compareTo puts state 2 ahead of state 1 and both ahead of the
     * rest.
     */
    int state;
    String capabilities = null;
    ScanResult scanResult = null;
    WifiConfiguration configuration = null;

    AYWifiConnectionDate connectionDate = null;

    public static final Creator<WifiListItem> CREATOR = new WifiListItemCreator();

    public WifiListItem(ScanResult scan, WifiConfiguration config, AYWifiConnectionDate date) {
        boolean flag = false;
        if (scan != null)
            scanResult = scan;
        if (config != null)
            configuration = config;

        if (scan != null) {
            capabilities = w.a(scan);
            security = w.b(scan);
            flag = true;
        }

        // The flag makes the scan win when both are given, so the configuration only supplies
        // security when the scan is null.
        if (config != null && !flag) {
            capabilities = w.a(config);
            security = w.b(config);
        }

        connectionDate = date;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the two must change together.
     */
    public WifiListItem(Parcel in) {
        security = in.readInt();
        capabilities = in.readString();
        scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        configuration = in.readParcelable(WifiConfiguration.class.getClassLoader());
        connectionDate = in.readParcelable(AYWifiConnectionDate.class.getClassLoader());
        state = in.readInt();
    }

    public final ScanResult getScanResult() {
        return scanResult;
    }

    public final void setState(int value) {
        state = value;
    }

    public final void setConnectionDate(AYWifiConnectionDate value) {
        connectionDate = value;
    }

    /**
     * Negative means this item sorts first. Example: this state 2 and that state 1 gives -1. The
     * argument must be a WifiListItem, or the cast throws.
     */
    @Override public int compareTo(Object object) {
        WifiListItem that = (WifiListItem)object;
        int result = 0;

        // State 2 sorts first, then state 1
        if ( state == 2 && that.state != 2 ) {
            result = -1;
        } else if ( that.state == 2 && state != 2 ) {
            result = 1;
        } else if ( state == 1 && that.state != 1 ) {
            result = -1;
        } else if ( that.state == 1 && state != 1 ) {
            result = 1;
        } else {
            // Then configured networks, stronger signal, stronger security
            boolean config = configuration == null;
            boolean thatConfig = that.configuration == null;

            if ( config && thatConfig || !config && !thatConfig ) {
                int level = getSignalLevel();
                int thatLevel = that.getSignalLevel();

                if ( level == thatLevel ) {
                    int rank = getSecurityRank();
                    int thatRank = that.getSecurityRank();

                    // Equal signal and equal rank leave the result at 0.
                    if ( rank == thatRank ) {

                    } else if ( rank < thatRank ) {
                        result = 1;
                    } else
                        result = -1;
                } else if ( level < thatLevel ) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else  if ( config ) {
                result = 1;
            } else {
                result = -1;
            }
        }

        return result;
    }

    @Override public int describeContents() {
        return 0;
    }

    public final String getCapabilities() {
        return capabilities;
    }

    public final WifiConfiguration getConfiguration() {
        return configuration;
    }

    public final int getSecurity() {
        return security;
    }

    /**
     * Maps security codes to a sort rank: 0 gives -1, 2 gives 1, and 3, 4 and 5 give 2. Any other
     * value, including the unset -1, gives 0. A higher rank sorts earlier in compareTo.
     */
    public final int getSecurityRank() {
        int rank;

        switch (security) {
            case 0:
                rank = -1; break;
            case 2:
                rank = 1; break;
            case 3:
                rank = 2; break;
            case 4:
                rank = 2; break;
            case 5:
                rank = 2; break;
            default:
                rank = 0; break;
        }

        return rank;
    }

    public final int getSignalLevel() {
        // Returns -1 without a scan, so scan-less items sort after any scanned one at equal state.
        // Otherwise it buckets the RSSI into levels 0 to 3.
        return scanResult == null ? -1 : WifiManager.calculateSignalLevel(scanResult.level, 4);
    }

    /**
     * The scan's BSSID takes precedence over the configuration's; null when neither exists.
     */
    public final String getBssid() {
        if ( scanResult != null )
            return scanResult.BSSID;
        if ( configuration != null )
            return configuration.BSSID;
        else
            return null;
    }

    public final long getConnectionTime() {
        // 0 when there is no connection history; the count getter below follows the same rule.
        return connectionDate == null ? 0 : connectionDate.getDate();
    }

    public final int getConnectionCount() {
        return connectionDate == null ? 0 : connectionDate.getCount();
    }

    public final int getState() {
        return state;
    }

    public final String getSsid() {
        // A scan SSID is returned as is. A configuration SSID has its quote characters stripped,
        // or becomes the literal "SSID" when null. The result is null when there is neither.
        String ssid = scanResult != null ? scanResult.SSID : configuration != null ? configuration.SSID != null ? configuration.SSID.replaceAll("\"", "") : "SSID" : null;

        return ssid;
    }

    /**
     * Returns -1 without a scan and 14 for 2484 MHz. At 5000 MHz and above the channel is
     * (f-5000)/5, so 5180 gives 36. Otherwise it counts 5 MHz steps from 2412, so 2437 gives
     * 25/5+1 = 6. Off-grid values snap to the nearest multiple of 5, trying upward first: 2439
     * gives 27, then 29 fails and 25 matches, so the channel is 6.
     */
    public final int getChannel() {
        if ( scanResult == null )
            return -1;

        if ( scanResult.frequency == 2484 )
            return 14;

        if ( scanResult.frequency >= 5000 )
            return (scanResult.frequency - 5000) / 5;

        int result = 2412;
        int freq = scanResult.frequency - result;

        if ( freq % 5 != 0 ) {
            for ( int i = 0; i < 5; ++i ) {
                if ( (freq + i) % 5 == 0 ) {
                    return (freq + i) / 5 + 1;
                }

                if ( (freq - i) % 5 == 0 ) {
                    return (freq - i) / 5 + 1;
                }
            }

            return -2;
        } else {
            return freq / 5 + 1;
        }
    }

    /**
     * Returns an address only when the device's current connection has the same BSSID as this
     * scan; otherwise it returns null.
     */
    public final String getIpAddress() {
        if ( scanResult == null )
            return null;

        AYApp application = AYApp.getInstance();

        WifiInfo info = ((WifiManager)application.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();

        if ( info == null )
            return null;

        if ( info.getBSSID() == null )
            return null;

        if ( !info.getBSSID().equals(scanResult.BSSID) )
            return null;

        int ip = info.getIpAddress();

        // The int holds the first octet in its lowest byte, so the shifts read bytes from low to
        // high. Example: 0x0101A8C0 becomes 192.168.1.1.
        return ((ip >> 0) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * The write order must match the Parcel constructor's read order.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeInt(security);
        out.writeString(capabilities);
        out.writeParcelable(scanResult, flags);
        out.writeParcelable(configuration, flags);
        out.writeParcelable(connectionDate, flags);
        out.writeInt(state);
    }
}
