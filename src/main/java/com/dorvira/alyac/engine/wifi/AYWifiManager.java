/*
 * Dumps the device's Wi-Fi state to the log under the tag WIFI_SCAN_TEST. printWifiState gets the
 * system WifiManager through the stored Context and logs three bracketed sections in a fixed
 * order: the latest scan results, the saved network configurations, then the current connection.
 * Each section's START and END markers are logged even when the platform returns null for it, so
 * an empty pair in the log means the data was unavailable.
 */
package com.dorvira.alyac.engine.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorvira.alyac.util.AYLogUtilMgr;

import java.util.HashMap;
import java.util.Map;

public class AYWifiManager {
	Context context;
	
	public AYWifiManager(Context context){
		this.context = context;
	}
	
	public void printWifiState(){
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		
		Map<String, ScanResult> wifis = new HashMap<String, ScanResult>();
		AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "SCANRESULT_START");
		if(wm.getScanResults() != null){
			// Each access point is logged as five field lines followed by a blank line that
			// separates it from the next entry.
			for(ScanResult now : wm.getScanResults()){
				AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "BBSID : " + now.BSSID);
				AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "capabilities : " + now.capabilities);
				AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "frequency : " + now.frequency);
				AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "level : " + now.level);
				AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "SSID : " + now.SSID);
				AYLogUtilMgr.printLog("WIFI_SCAN_TEST", " ");
				wifis.put(now.SSID, now);
			}
		}
		AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "SCANRESULT_END");
		
		
		AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "ConfiguredNetworks_START");
		if(wm.getConfiguredNetworks() != null){
			for(WifiConfiguration now : wm.getConfiguredNetworks()){
				AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "WifiConfiguration : " + now.toString());
			}
		}
		AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "ConfiguredNetworks_END");
		
		WifiInfo info = wm.getConnectionInfo();
		AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getConnectionInfo_START");
		if(info != null){
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getBSSID : " + info.getBSSID());
			// The IP address is logged as the raw int the platform returns, not as a dotted
			// address.
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getIpAddress : " + info.getIpAddress());
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getLinkSpeed : " + info.getLinkSpeed());
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getMacAddress : " + info.getMacAddress());
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getNetworkId : " + info.getNetworkId());
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getRssi : " + info.getRssi());
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getSSID : " + info.getSSID());
			// calculateSignalLevel buckets the RSSI into levels 0 to 9 when asked for 10 levels,
			// so a full-strength signal prints as 9/10.
			AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "Signal Strength : " + WifiManager.calculateSignalLevel(info.getRssi(), 10)+"/10");
		}
		AYLogUtilMgr.printLog("WIFI_SCAN_TEST", "getConnectionInfo_END");
	}
}
