package app.storage3;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.storage4.StorageCategory;
import app.storage4.StorageInfo;
import result.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Storage analysis: with usage access granted and two more apps installed, the storage page works out every
 * category, the apps' among them, and shows the recommendation cards of its loading placeholders (the similar
 * photos, then the document, download, screenshot and recording cards), no card for the chart's categories.
 * Its own sandbox (one more instrumented class than the other whole-app tests): the app starts once a sandbox.
 */
@Config(instrumentedPackages = "app.storage4.StorageCalculator")
public class StorageRecommendCardsTest extends StartedApp {
    @Test
    public void pageWithInstalledAppsShowsThePlaceholdersCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (String name : new String[] {"com.example.notes", "com.example.camera"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }

        SubPageActivity screen = openPage("ShowStorageInfoPage");
        StorageInfoViewModel model = new ViewModelProvider(screen).get(StorageInfoViewModel.class);
        for (int i = 0; i < 600 && !(model.getStorages().getValue() instanceof Result.Success); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();

        assertTrue(String.valueOf(model.getStorages().getValue()), model.getStorages().getValue() instanceof Result.Success);
        for (Object info : (List<?>) ((Result.Success) model.getStorages().getValue()).getData()) {
            if (((StorageInfo) info).getStorage() == StorageCategory.App) assertEquals(3, ((StorageInfo) info).getList().size());
        }
        ViewGroup cards = screen.findViewById(R.id.layout_recommend);
        assertTrue(cards.getHeight() > 0);  // shown on the page, below its chart
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < cards.getChildCount(); i++) {
            titles.add(((TextView) cards.getChildAt(i).findViewById(R.id.text_view_title)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        for (StorageCategory category : new StorageCategory[] {StorageCategory.Document, StorageCategory.DownloadImage,
                StorageCategory.Screenshot, StorageCategory.VoiceRecording}) {
            expected.add(app.getString(category.getTitleRes()));
        }
        assertEquals(expected, titles);
    }
}
