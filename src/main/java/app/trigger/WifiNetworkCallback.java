package app.trigger;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feeds the static state of WifiNetworkTrigger and reports changes through WifiNetworkTrigger.INSTANCE.
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

  public WifiNetworkCallback() {
    // SSID/BSSID를 받기 위해 위치 정보를 포함하도록 요청
    super(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO);
  }

  @Override
  public void onAvailable(Network network) {
    Intrinsics.checkNotNullParameter(network, "network");

    // Nothing fires here. notifyPending makes the next capabilities callback with a usable SSID
    // fire, even if the SSID is unchanged.
    super.onAvailable(network);
    // Wi-Fi 연결됨
    WifiNetworkTrigger.connected = true;

    // 연결됨을 알림
    WifiNetworkTrigger.notifyPending = true;
  }

  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    Intrinsics.checkNotNullParameter(network, "network");
    Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");

    TransportInfo transportInfo = networkCapabilities.getTransportInfo();
    if (transportInfo instanceof WifiInfo) {
      WifiNetworkTrigger networkEvent = WifiNetworkTrigger.INSTANCE;
      // The old info is read before it is overwritten, so the comparison is against the previous
      // network.
      WifiInfo old = networkEvent.getWifiInfo();
      WifiInfo wifiInfo = (WifiInfo) transportInfo;
      String ssid = wifiInfo.getSSID();
      // A null, empty or "<unknown ssid>" SSID, the platform placeholder when location info is
      // withheld, is ignored, and the previous wifiInfo is kept.
      if ((ssid != null) && (ssid.length() > 0) && (!ssid.equals("<unknown ssid>"))) {
        WifiNetworkTrigger.wifiInfo = wifiInfo;

        // Any difference in SSID or BSSID counts as a change, and a null old value always counts
        // as changed.
        boolean changed = !(Intrinsics.areEqual(wifiInfo.getSSID(), old != null ? old.getSSID() : null) &&
            Intrinsics.areEqual(wifiInfo.getBSSID(), old != null ? old.getBSSID() : null));
        if (WifiNetworkTrigger.notifyPending || changed) {
          WifiNetworkTrigger.notifyPending = false;
          networkEvent.onTrigger(networkEvent);
        }
      }
    }
  }

  @Override
  public void onLost(Network network) {
    Intrinsics.checkNotNullParameter(network, "network");

    super.onLost(network);

    // A loss fires at once, without going through notifyPending.
    WifiNetworkTrigger.connected = false;
    WifiNetworkTrigger.INSTANCE.onTrigger(WifiNetworkTrigger.INSTANCE);

  }
}
