package app.wifi.recommend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util4.WifiUtils;
import app.wifi.WifiNetworkInfo;
import app.wifi.WifiScanner;

/**
 * Picks the networks to recommend from the last scan: those secured at MID or HIGH, strongest
 * signal first.
 */
public class WifiRecommender {
    /**
     * How many recommended networks the cards and the issue check look at.
     */
    public static final int RECOMMEND_LIST_MAX_COUNT = 3;

    private final WifiScanner wifiScanner;
    private final List<WifiNetworkInfo> recommendWifiList = new ArrayList<>();

    public WifiRecommender(WifiScanner wifiScanner) {
        this.wifiScanner = wifiScanner;
    }

    public List<WifiNetworkInfo> getRecommendWifiList() {
        synchronized (recommendWifiList) {
            return new ArrayList<>(recommendWifiList);
        }
    }

    public void refreshRecommend() {
        List<WifiNetworkInfo> recommended = new ArrayList<>();
        for (WifiNetworkInfo info : wifiScanner.getScannedWifiList()) {
            if (WifiUtils.getSecurityLevel(info.getCapabilities()).getValue() >= WifiUtils.SecurityLevel.MID.getValue()) {
                recommended.add(info);
            }
        }
        Collections.sort(recommended, (first, second) -> Integer.compare(second.getRssi(), first.getRssi()));
        synchronized (recommendWifiList) {
            recommendWifiList.clear();
            recommendWifiList.addAll(recommended);
        }
    }
}
