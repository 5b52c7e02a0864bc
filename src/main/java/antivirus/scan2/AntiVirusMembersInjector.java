/*
 * Dagger members injector that fills AntiVirusManager's package-private fields from seven
 * providers. The constructor and create take the providers in a fixed order: context, main
 * scanner, white-black scanner, updater, scan engines, white-black engines and update configs. For
 * each injection, injectMembers calls get once on each provider, casts the value to the field's
 * type, and passes it to the matching static inject method.
 */
package antivirus.scan2;

import android.content.Context;

import java.util.List;

import com.dorvira.alyac.security.virus.AntiVirusScanner;
import app.update.DbUpdater;
import app.update.UpdateConfig;

public final class AntiVirusMembersInjector implements dagger.MembersInjector {
    /**
     * The providers are raw, so a value of the wrong type only shows up as a ClassCastException
     * inside injectMembers.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider antiVirusScannerProvider;
    public final javax.inject.Provider whiteBlackScannerProvider;
    public final javax.inject.Provider antiVirusUpdaterProvider;
    public final javax.inject.Provider scanEnginesProvider;
    public final javax.inject.Provider whiteBlackScanEnginesProvider;
    public final javax.inject.Provider scanDBUrlProviderProvider;

    /**
     * The argument order must match the field list: provider becomes the context source, provider2
     * the main scanner, and so on up to provider7 for the update configs.
     */
    public AntiVirusMembersInjector(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        this.contextProvider = provider;
        this.antiVirusScannerProvider = provider2;
        this.whiteBlackScannerProvider = provider3;
        this.antiVirusUpdaterProvider = provider4;
        this.scanEnginesProvider = provider5;
        this.whiteBlackScanEnginesProvider = provider6;
        this.scanDBUrlProviderProvider = provider7;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        return new AntiVirusMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * These static setters write the fields directly, which works because AntiVirusManager keeps
     * them package-private in this same package.
     */
    public static void injectMAntiVirusScanner(AntiVirusManager antiVirusManager, AntiVirusScanner antiVirusScanner) {
        antiVirusManager.mAntiVirusScanner = antiVirusScanner;
    }

    public static void injectMAntiVirusUpdater(AntiVirusManager antiVirusManager, DbUpdater dbUpdater) {
        antiVirusManager.mAntiVirusUpdater = dbUpdater;
    }

    public static void injectMContext(AntiVirusManager antiVirusManager, Context context) {
        antiVirusManager.mContext = context;
    }

    /**
     * Both engine lists share the same List type, so only argument position keeps the scan engines
     * and the white-black engines apart.
     */
    public static void injectMScanEngines(AntiVirusManager antiVirusManager, List<String> list) {
        antiVirusManager.mScanEngines = list;
    }

    public static void injectMWhiteBlackScanEngines(AntiVirusManager antiVirusManager, List<String> list) {
        antiVirusManager.mWhiteBlackScanEngines = list;
    }

    public static void injectMWhiteBlackScanner(AntiVirusManager antiVirusManager, AntiVirusScanner antiVirusScanner) {
        antiVirusManager.mWhiteBlackScanner = antiVirusScanner;
    }

    public static void injectScanDBUrlProvider(AntiVirusManager antiVirusManager, List<UpdateConfig> list) {
        antiVirusManager.scanDBUrlProvider = list;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((AntiVirusManager) o);
    }

    public void injectMembers(AntiVirusManager antiVirusManager) {
        // Nothing here reads the fields, so the order of these assignments has no effect.
        injectMContext(antiVirusManager, (Context) this.contextProvider.get());
        injectMAntiVirusScanner(antiVirusManager, (AntiVirusScanner) this.antiVirusScannerProvider.get());
        // Both scanner fields come from providers of the same AntiVirusScanner type, so swapping
        // provider2 and provider3 would silently swap the scanners.
        injectMWhiteBlackScanner(antiVirusManager, (AntiVirusScanner) this.whiteBlackScannerProvider.get());
        injectMAntiVirusUpdater(antiVirusManager, (DbUpdater) this.antiVirusUpdaterProvider.get());
        injectMScanEngines(antiVirusManager, (List) this.scanEnginesProvider.get());
        injectMWhiteBlackScanEngines(antiVirusManager, (List) this.whiteBlackScanEnginesProvider.get());
        injectScanDBUrlProvider(antiVirusManager, (List) this.scanDBUrlProviderProvider.get());
    }
}
