/*
 * Gives code that Hilt does not build itself a way into the app-wide Hilt graph. init fetches the
 * entry point once and keeps it in a shared companion field. Callers then either pass an existing
 * object to an inject overload to fill its injected members, or read a provided dependency
 * straight from the component. init must run before any read.
 */
package app.di3

import android.content.Context
import app.advertisement.AdvertisementManager
import app.fishing.DraleNoDetector
import app.imagecompare.ImageComparisonTask
import app.imagecompare4.ImageComparisonManager
import app.mireria.JunkFileCleaner
import app.license3.LicenseManager
import app.management.task.InstalledAppManager
import app.messenger.MessengerCleaner
import app.repackage.check.RepackageInitializer
import app.safety.status.SuggestionEvaluator
import app.talvizo.WhiteAppRepository
import app.quavotor.SelvezaManager
import app.util4.BuildConfigFlags
import app.wifi.control.WifiController
import app.battery4.BatteryFeatureManager
import app.dbupdate.DailyUpdateManager
import antivirus.scan2.AntiVirusManager
import clipboard.ClipboardHelper
import clipboard.ClipboardManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import renvolio.DetectionCountStore
import renvolio.OcrCacheDao
import jalrilix.VallaVikScanTask

/**
 * Dagger 의속성 jetpack hilt 를활용한 Entry Point 클래스
 * Context 객체가 없는 클래스에서 접근해야 할시 사용 한다.
 */
class ComponentHolder {
    companion object {
        /**
         * Reading this before init throws UninitializedPropertyAccessException. Its JVM getter is
         * already getComponent, so the function below is renamed requireComponent to avoid a
         * signature clash.
         */
        lateinit var component: AppComponent

        /** The component, for Kotlin callers that read it as getComponent(). */
        @JvmName("requireComponent")
        fun getComponent(): AppComponent = component
        /**
         * Hilt resolves the entry point from the component behind the given context, so this must
         * be a context backed by the singleton component. A second call replaces the stored value.
         */
        fun init(context: Context) {
            component = dagger.hilt.EntryPoints.get(
                context,
                AppComponent::class.java
            )
        }
    }

    /**
     * Installed in SingletonComponent, so every value here comes from the application-scoped
     * graph.
     */
    @InstallIn(dagger.hilt.components.SingletonComponent::class)
    @EntryPoint
    interface AppComponent {
        /**
         * Member injection fills the injected fields of an instance created elsewhere. The
         * overload is picked by the argument's static type.
         */
        fun inject(messengerCleaningController: MessengerCleaner)


        fun inject(antiVirusController: AntiVirusManager)

        fun inject(clipboardController: ClipboardHelper)

        fun inject(cleaningModuleController: JunkFileCleaner)

        fun inject(appManageController: InstalledAppManager)

        fun inject(wifiController: WifiController)

        fun inject(licenseController: LicenseManager)

        fun inject(selvezaController: SelvezaManager)

        fun inject(advertisementController: AdvertisementManager)

        fun inject(dailyUpdateManager: DailyUpdateManager)

        fun inject(batteryController: BatteryFeatureManager)

        fun inject(commonController: RepackageInitializer)

        fun inject(draleNoController: DraleNoDetector)

        fun inject(virusScanHistorySuggestible: SuggestionEvaluator)

        fun inject(clipboardManager: ClipboardManager)

        /**
         * Provision getters return graph objects without needing an instance to inject into.
         */
        val context: Context

        val imageComparisonCoroutineTask: ImageComparisonTask

        val vallaVikScanCoroutineTask: VallaVikScanTask

        val imageComparisonManager: ImageComparisonManager


        val vallaVikCacheRepository: OcrCacheDao

        val privacyHiddenStorageDetectionRepository: DetectionCountStore

        val selvezaRepository: WhiteAppRepository


        val buildConfigChecker: BuildConfigFlags
    }
}
