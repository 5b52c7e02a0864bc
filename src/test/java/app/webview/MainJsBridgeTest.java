package app.webview;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.reward.RewardedAdManager;

import static org.junit.Assert.assertEquals;

/**
 * Web page bridge: the rewarded ad state reaches the page's script as its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainJsBridgeTest {
    @Test
    public void rewardedAdStateIsReadAsText() {
        RewardedAdManager.currentState = RewardedAdManager.RewardedAdState.LoadSuccess;
        Object state = new MainJsBridge(RuntimeEnvironment.getApplication(), null).getRewardedAdState();
        assertEquals("LoadSuccess", state);
    }
}
