package modules;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dorvira.alyac.StartedApp;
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
 * Module start-up: the app's start (MainApplication.onCreate, ModuleType.init) initializes every module without a
 * crash; the modules that listen are on their buses: package, install-scan, notification-filter, phishing-app,
 * image-comparison and memory-saver on the shared bus, download, reward and bottom-sheet on the controller bus.
 * Its own sandbox (one more instrumented class than the other whole-app tests): the app starts once a sandbox.
 */
@Config(instrumentedPackages = "modules.ModuleType")
public class ModuleStartTest extends StartedApp {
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
