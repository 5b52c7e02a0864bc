package wifi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util4.WifiUtils;
import app.wifi.WifiNetworkInfo;

import static org.junit.Assert.assertEquals;

/** The Wi-Fi list's order by security: WPA2/WPA3 first, then WPA, WEP, and open networks last. */
public class SecurityComparatorTest {
    private static WifiNetworkInfo network(String capabilities) {
        WifiNetworkInfo info = new WifiNetworkInfo();
        info.setCapabilities(capabilities);
        return info;
    }

    @Test
    public void sortsTheSafestNetworkFirst() {
        List<WifiNetworkInfo> list = new ArrayList<>(Arrays.asList(network("[ESS]"), network("[WEP][ESS]"),
                network("[WPA2-PSK-CCMP][ESS]"), network("[WPA-PSK-TKIP][ESS]")));
        list.sort(new SecurityComparator());
        assertEquals("[WPA2-PSK-CCMP][ESS]", list.get(0).getCapabilities());
        assertEquals("[WPA-PSK-TKIP][ESS]", list.get(1).getCapabilities());
        assertEquals("[WEP][ESS]", list.get(2).getCapabilities());
        assertEquals("[ESS]", list.get(3).getCapabilities());
    }

    @Test
    public void namesAWepNetwork() {
        assertEquals("WEP", WifiUtils.getWifiSecurityString("[WEP][ESS]"));
    }
}
