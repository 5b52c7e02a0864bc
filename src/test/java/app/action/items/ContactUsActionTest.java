package app.action.items;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.EventType;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import intents.ActionType;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contact us: the action opens a mail to the support address with the subject and a body that carries the
 * device's system information.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class ContactUsActionTest {
    @Test
    public void opensAMailToSupportWithTheSystemInfo() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);

        ActionType.ShowContactUs.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(ContactUsActionTest.class)));

        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{app.getString(R.string.contact_us_email_address)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(app.getString(R.string.contact_us_email_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains(app.getString(R.string.contact_us_system_info_model) + " " + Build.MODEL));
    }
}
