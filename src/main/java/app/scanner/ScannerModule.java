package app.scanner;

import android.content.Context;

import com.dorvira.alyac.security.virus.AntiVirusScanner;

import java.util.Arrays;
import java.util.List;

import clipboard.ClipboardManager;

import app.cleaner.EmptyFolderGroup;
import app.cleaner.ExternalCacheGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.LogFilesGroup;
import app.cleaner.TempFilesGroup;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UninstalledAppGroup;
import app.cleaner.UnusedApkGroup;
import app.cleanup.JunkGroup;
import app.clipboard.ClipboardController;
import app.scan4.JunkScanner;
import app.scan.BlackListEngine;
import app.scan.WhiteListEngine;
import app.update.DbUpdater;
import app.update.UpdateConfig;
import app.scandb.ScanDBUrlProviderType;
import antivirus.scan4.ApkScanThread;
import dbupdate.ConnectorFactory;
import net.rentarex.BaseHttpClient;

/**
 * Builds the scanning modules that AntiVirusManager and JunkFileCleaner receive. Nothing is cached
 * here: each call makes a new object, and the component decides what it keeps.
 */
public final class ScannerModule {

    public final AntiVirusScanner provideAntiVirusScanner(Context context) {
        return new AntiVirusScanner(context);
    }

    /**
     * The white/black list scanner is the same scanner class, initialised with the white/black
     * engines instead of the scan engines.
     */
    public final AntiVirusScanner provideWhiteBlackScanner(Context context) {
        return new AntiVirusScanner(context);
    }

    /**
     * The scan engines that ApkScanThread lists.
     */
    public final List<String> provideScanEngines() {
        return Arrays.asList(ApkScanThread.engineNames);
    }

    public final List<String> provideWhiteBlackScanEngines() {
        return Arrays.asList(WhiteListEngine.ENGINE_NAME, BlackListEngine.ENGINE_NAME);
    }

    /**
     * The HTTP connector that the database updates go through, the same one SelvezaManager uses.
     */
    public final BaseHttpClient provideSatelliteConnector(Context context) {
        return ConnectorFactory.getConnector(context);
    }

    /**
     * The update servers, one per ScanDBUrlProviderType. Their base addresses come from the system
     * properties alyac.dbupdate.url and alyac.dbupdate.url.usa (the USA one falls back to the
     * first); there is no default host.
     */
    public final List<UpdateConfig> provideScanDBUrlProvider(BaseHttpClient satelliteConnector) {
        String defaultUrl = System.getProperty("alyac.dbupdate.url", "");
        return Arrays.asList(
                new UpdateConfig(ScanDBUrlProviderType.DEFAULT, satelliteConnector, defaultUrl),
                new UpdateConfig(ScanDBUrlProviderType.USA, satelliteConnector,
                        System.getProperty("alyac.dbupdate.url.usa", defaultUrl)));
    }

    public final DbUpdater provideAntiVirusUpdator(Context context) {
        return new DbUpdater(context);
    }

    /**
     * The junk scanner starts without groups; the clean tasks hand the group classes to fullScan.
     */
    public final JunkScanner providesScanner(Context context) {
        return new JunkScanner(context, "");
    }

    /**
     * Every junk group the file cleaner scans and may clean.
     */
    public final List<Class<? extends JunkGroup>> provideSafeCleanGroupArray() {
        return Arrays.<Class<? extends JunkGroup>>asList(JunkCacheGroup.class, InternalCacheGroup.class,
                ExternalCacheGroup.class, ThumbnailGroup.class, TempFilesGroup.class, LogFilesGroup.class,
                EmptyFolderGroup.class, UninstalledAppGroup.class, UnusedApkGroup.class);
    }

    /**
     * The groups checked for cleaning by default: the routine ones that MireRiaTask does not count
     * as a detection (unused APKs and external caches are left for the user to pick).
     */
    public final List<Class<? extends JunkGroup>> provideDefaultSafeCleanGroupArray() {
        return Arrays.<Class<? extends JunkGroup>>asList(JunkCacheGroup.class, InternalCacheGroup.class,
                ThumbnailGroup.class, TempFilesGroup.class, LogFilesGroup.class, EmptyFolderGroup.class,
                UninstalledAppGroup.class);
    }

    /**
     * The clipboard manager that ClipboardHelper hands out; it gets its own members when it is
     * injected through the component.
     */
    public final ClipboardManager provideClipboardManager() {
        return new ClipboardManager();
    }

    /**
     * The system clipboard access that ClipboardManager works through, shared app-wide.
     */
    public final ClipboardController provideIClipboardManager(Context context) {
        return app.clipboard.ClipboardHelper.buildClipboardManager(context);
    }
}
