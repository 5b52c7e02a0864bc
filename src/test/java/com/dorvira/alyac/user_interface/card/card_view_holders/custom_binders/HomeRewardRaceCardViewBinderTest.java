package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * Reward race card: its click target, the view startLandingPage names (viewGroup), takes the tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeRewardRaceCardViewBinderTest {
    @Test
    public void declaredClickTargetTakesTheTap() {
        View card = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.card_home_reward_layout, null);
        new HomeRewardRaceCardViewBinder().initRootView(card);
        assertTrue(card.findViewById(R.id.viewGroup).hasOnClickListeners());
    }
}
