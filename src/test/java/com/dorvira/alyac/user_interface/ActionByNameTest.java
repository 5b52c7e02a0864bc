package com.dorvira.alyac.user_interface;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Action by name and share the app: the main screen started with a non_activity_action_name extra, as a
 * shortcut or a notification starts it (MainActivity.startActivity), runs that ActionType's item; the messenger
 * share entry (ShowShareMessengerDialog) hands its text to the share dialog (ShowShareDialog), which, when the
 * device's only text-sharing app is none of the listed messengers, opens the share chooser at once with that
 * text. The whole app runs (MainApplication, as in AppStart); it can start only once in a Robolectric sandbox (its
 * start registers singletons on the default EventBus), hence one test for both jobs.
 */
public class ActionByNameTest extends StartedApp {
    @Test
    public void namedShareActionOpensTheShareChooser() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, mail);

        MainActivity.startActivity(app, "ShowShareMessengerDialog", Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        Intent chooser = null;
        for (Intent next; chooser == null && (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            chooser = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
        }
        assertNotNull("no share chooser started", chooser);
        assertEquals(app.getString(R.string.dialog_title_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.recommend_messenger_clean_share), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
