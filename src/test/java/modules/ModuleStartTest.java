package modules;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dorvira.alyac.AppStart;
import com.dorvira.alyac.MainApplication;

import app.ad.AdRewardFacade;
import app.core.EventBusHolder;
import app.fishing3.DraleNoManager;
import app.imagecompare.ImageComparisonController;
import app.injection.ValreLixManager;
import app.installer.DownloadModule;
import app.installer.InstallScanNotifier;
import app.installer.PackageChangeHandler;
import app.notification.filter.NotificationFilterManager;
import bottomsheet.BottomSheetManager;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertTrue;

/**
 * U1 module start-up: the app's start (MainApplication.onCreate, ModuleType.init) initializes every module without a
 * crash; the modules that listen are on their buses: package, install-scan, notification-filter, phishing-app,
 * image-comparison and memory-saver on the shared bus, download, reward and bottom-sheet on the controller bus.
 * Its own sandbox (one more instrumented class than the other whole-app tests): the app starts once a sandbox.
 */
@RunWith(AppStart.Runner.class)
@Config(instrumentedPackages = {"modules.ModuleType",
        "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper", "com.dorvira.alyac.util.AYCSourceWrapper",
        "com.dorvira.alyac.common_utils.utils.NativeKey", "com.dorvira.alyac.common_utils.android.utils.NativeKey",
        "com.dorvira.alyac.common_utils.utils.AIPhishingNative", "com.dorvira.alyac.common_utils.utils.FileScanHelperNative",
        "com.dorvira.alyac.data.api.CommonNative", "com.dorvira.alyac.advertisement.v2.AdsNative",
        "com.dorvira.alyac.user_interface.pages.primary_pages.shopping.request.CommerceNative",
        "com.dorvira.alyac.zenledor.repository.RemoteContentNative", "com.dorvira.alyac.reward.GreenPharmacyNative",
        "com.dorvira.alyac.oauth.NativeWrapper", "com.dorvira.alyac.engine.sms.Selveza", "com.dorvira.alyac.engine.sms.AYSelvezaJudge",
        "com.dorvira.alyac.engine.scan.AYPatternEngineNDK", "com.dorvira.alyac.engine.scan.file.AYFileScanNative",
        "com.dorvira.alyac.engine.scan.file.ScanNative", "com.dorvira.alyac.engine.scan.file.AYFilePatternScanEngine"})
public class ModuleStartTest {
    @Test
    public void everyModuleStartsAndListens() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        EventBus shared = EventBusHolder.event;
        for (Object module : new Object[]{PackageChangeHandler.INSTANCE, InstallScanNotifier.INSTANCE, NotificationFilterManager.INSTANCE,
                DraleNoManager.INSTANCE, ImageComparisonController.INSTANCE, ValreLixManager.INSTANCE}) {
            assertTrue(module.toString(), shared.isRegistered(module));
        }
        EventBus controllers = EventBuses.buses.get(EventTarget.toController);
        for (Object module : new Object[]{DownloadModule.INSTANCE, AdRewardFacade.INSTANCE, BottomSheetManager.INSTANCE}) {
            assertTrue(module.toString(), controllers.isRegistered(module));
        }
    }
}
