package app.guide.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The quick-launch bar's guide dialog, opened by its action name: its guide link opens the guide page. */
@Config(instrumentedPackages = "app.guide.ui.ShortcutGuideDialogTest.ownSandbox")  // a config of its own (no such class)
public class ShortcutGuideDialogTest extends StartedApp {
    @Test
    public void guideLinkOpensTheGuidePage() throws Exception {
        Activity main = open("ShowOreoShortcutNotificationGuideDialog");
        Intent start = shadowOf(main).getNextStartedActivity();
        while (!DialogActivity.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(main).getNextStartedActivity();
        }
        DialogActivity guide = Robolectric.buildActivity(DialogActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_oreo_shortcut_guide_link).performClick();
        Intent link = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(guide.getString(R.string.oreo_shortcut_guide_link)), link.getData());
    }
}
