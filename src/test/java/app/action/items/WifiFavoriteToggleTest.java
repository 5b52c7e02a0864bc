package app.action.items;

import android.app.Application;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import app.wifi.WifiNetworkInfo;
import intents.ActionType;
import wifi.FavoriteNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Wi-Fi favourites: the detail dialog's star adds the network to the stored favourites (same SSID on another
 * access point stays out); the second tap removes it and says so in a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class WifiFavoriteToggleTest {
    @Test
    public void starAddsThenRemovesTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        WifiNetworkInfo home = new WifiNetworkInfo();
        home.setSSID("HomeNet");
        home.setBSSID("00:11:22:33:44:55");

        tapStar(home);
        assertTrue(home.isFavorite());
        assertTrue(FavoriteNetworks.isFavoriteNetwork("HomeNet", "00:11:22:33:44:55"));
        assertFalse(FavoriteNetworks.isFavoriteNetwork("HomeNet", "00:11:22:33:44:66"));
        assertNull(ShadowToast.getTextOfLatestToast());

        tapStar(home);
        assertFalse(home.isFavorite());
        assertFalse(FavoriteNetworks.isFavoriteNetwork("HomeNet", "00:11:22:33:44:55"));
        assertEquals(0, FavoriteNetworks.getFavoriteNetworkInfo().size());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("HomeNet"));
    }

    /** What WifiDetailDialog.onClickToggleFavorite sends. */
    private static void tapStar(WifiNetworkInfo network) {
        ParamMap params = new ParamMap(WifiFavoriteToggleTest.class);
        params.put(ParamKey.WifiInfo, network);
        ActionType.ToggleWifiFavoriteNetwork.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }
}
