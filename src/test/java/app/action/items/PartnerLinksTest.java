package app.action.items;

import android.app.Application;
import android.content.Intent;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import app.event.EventType;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Partner links: each partner entry (phone loss, auto call, family phone, financial fraud, smart phishing)
 * hands its own web address to the browser (ACTION_VIEW in a new task, no screen of the app in front); nothing
 * is fetched by the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class PartnerLinksTest {
    @Test
    public void eachPartnerEntryOpensItsOwnAddress() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ActionType[] partners = {ActionType.ShowPhoneLossProtect, ActionType.ShowAutoCall, ActionType.ShowFamilyPhoneProtect,
                ActionType.ShowFinancialFraudProtect, ActionType.ShowSmartPhishingProtect};
        Set<String> addresses = new HashSet<>();
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication();  // the app's process with none of its screens created
        try {
            for (ActionType partner : partners) {
                partner.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(PartnerLinksTest.class)));
                Intent view = shadowOf(app).getNextStartedActivity();
                assertEquals(partner.name(), Intent.ACTION_VIEW, view.getAction());
                assertTrue(partner.name(), view.getScheme().startsWith("http"));
                assertTrue(partner.name(), (view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
                addresses.add(view.getDataString());
            }
        } finally {
            MainApplication.instance = previous;
        }
        assertEquals(partners.length, addresses.size());
    }
}
