package app.notify;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.user_interface.AlyacWidget;
import com.dorvira.alyac.user_interface.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.qrscan.QShingCameraFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deep links: the QR widget's tap starts ACTION_VIEW alyac_deeplink://qshing_camera_open; the manifest
 * hands it to the main screen, which passes it to DeepLinkHandler, and the QR camera page opens. Its own sandbox
 * (one more instrumented class than the other whole-app tests): the app starts once a sandbox.
 */
@Config(instrumentedPackages = "app.notify.DeepLinkHandler")
public class DeepLinkOpensQrPageTest extends StartedApp {
    @Test
    public void widgetLinkOpensTheQrCameraPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AlyacWidget.QSHING_DEEPLINK_URI)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo receiver = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), receiver.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, link.setClassName(app, receiver.activityInfo.name)).setup().get();
        ShadowLooper.idleMainLooper();

        Intent page = null;
        for (Intent next; page == null && (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            page = next.hasExtra("SUB_PAGE_FRAGMENT") ? next : null;
        }
        assertNotNull("no page opened", page);
        assertEquals(QShingCameraFragment.class.getName(), page.getStringExtra("SUB_PAGE_FRAGMENT"));
    }
}
