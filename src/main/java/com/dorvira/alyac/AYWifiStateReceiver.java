/*
 * Records each completed Wi-Fi connection when connectivity changes. Once the app is initialized
 * and a non-mobile network is reported connected, it reads the current Wi-Fi info and decides from
 * the supplicant state whether the link is really up. It then raises that BSSID's connection count
 * and timestamp, or creates the entry, in both the shared map and the database table. With a valid
 * license and network security enabled, it starts AYNetSecurityService for that BSSID.
 */
package com.dorvira.alyac;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.AYBigTableDB;
import com.dorvira.alyac.database.types.AYWifiConnectionDate;
import com.dorvira.alyac.license.LicenseManager;

import java.util.Map;

public class AYWifiStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AYApp.getApp().isInitialized()) {
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo.isConnected()) {
                if (networkInfo.getState() != State.CONNECTED) {
                    return;
                }
                String typeName = networkInfo.getTypeName().toLowerCase();
                // Mobile data connections are ignored; only Wi-Fi-type networks go on.
                if (typeName == null || typeName.equals("mobile")) {
                    return;
                }
                WifiInfo connectionInfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
                if (connectionInfo != null) {
                    if (connectionInfo.getBSSID() != null) {
                        boolean connected;
                        // Counts the link as up only when the detailed state is CONNECTED, or
                        // OBTAINING_IPADDR with a nonzero address. Every other state, including
                        // authenticating and connecting, counts as not connected.
                        DetailedState detailedState = WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState());
                        if (detailedState == DetailedState.CONNECTED) {
                            connected = true;
                        } else if (detailedState == DetailedState.OBTAINING_IPADDR && connectionInfo.getIpAddress() != 0) {
                            connected = true;
                        } else if (detailedState == DetailedState.AUTHENTICATING || detailedState == DetailedState.CONNECTING || detailedState == DetailedState.OBTAINING_IPADDR) {
                            connected = false;
                        } else {
                            connected = false;
                        }
                        if (connected) {
                            String bssid = connectionInfo.getBSSID();
                            if (bssid != null) {
                                // The map is null until the app has loaded its database; counting
                                // is then skipped, but the security check below still runs.
                                if (AYPremiumApp.getInstance().getWifiConnectionDates() != null) {
                                    AYBigTableTable table = AYBigTableDB.getInstance(context).getTable("AYWifiConnectionDate");
                                    Map<String, AYWifiConnectionDate> dates = AYPremiumApp.getInstance().getWifiConnectionDates();
                                    AYWifiConnectionDate aYWifiConnectionDate;
                                    // A known BSSID updates both the existing row and the map
                                    // entry. A new one is inserted and added to the map, so the
                                    // next connection updates it instead. For example, the first
                                    // connection stores count 1 and the second stores 2.
                                    if (dates.containsKey(bssid)) {
                                        aYWifiConnectionDate = dates.get(bssid);
                                        aYWifiConnectionDate.setCount(aYWifiConnectionDate.getCount() + 1);
                                        aYWifiConnectionDate.setDate(System.currentTimeMillis());
                                        table.update(aYWifiConnectionDate);
                                    } else {
                                        aYWifiConnectionDate = new AYWifiConnectionDate(bssid);
                                        aYWifiConnectionDate.setCount(1);
                                        aYWifiConnectionDate.setDate(System.currentTimeMillis());
                                        table.insert(aYWifiConnectionDate);
                                        dates.put(bssid, aYWifiConnectionDate);
                                    }
                                }
                                // The security service is started on every counted connection, not
                                // just on the first one.
                                if (LicenseManager.getInstance(context).checkLicense(context, true)) {
                                    if (AYApp.getApp().getSettings().netSecurityEnabled().value.booleanValue()) {
                                        intent = new Intent(context, AYNetSecurityService.class);
                                        intent.putExtra("bssid", bssid);
                                        context.startService(intent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
