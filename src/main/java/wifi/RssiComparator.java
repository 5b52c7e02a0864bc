/*
 * Stronger signal sorts first: WifiManager.compareSignalLevel is positive when the first signal is
 * stronger, and negating it flips that.
 */
package wifi;

import android.net.wifi.WifiManager;

import app.wifi.WifiNetworkInfo;

import java.util.Comparator;

/**
 * 信号强度比较
 */
public final class RssiComparator implements Comparator<WifiNetworkInfo> {
    @Override
    public int compare(WifiNetworkInfo o1, WifiNetworkInfo o2) {
        return -1 * WifiManager.compareSignalLevel(o1.getRssi(), o2.getRssi());
    }
}
