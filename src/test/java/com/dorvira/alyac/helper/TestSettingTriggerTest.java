package com.dorvira.alyac.helper;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.EventBusHolder;
import app.pages.migration.PageSettings;
import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertFalse;

/** The test-setting broadcast that turns the tab animations off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class TestSettingTriggerTest {
    @Test
    public void animationOffBroadcastTurnsAnimationsOff() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        TestSettingTrigger.Companion.getInstance();

        app.sendBroadcast(new Intent("TEST_SETTING").putExtra("ACTION", "ANIMATION_OFF"));
        ShadowLooper.idleMainLooper();
        assertFalse(PageSettings.INSTANCE.getTestAnimationOnOff());
    }
}
