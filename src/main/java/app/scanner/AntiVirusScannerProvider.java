package app.scanner;

import android.content.Context;

import com.dorvira.alyac.security.virus.AntiVirusScanner;

/**
 * Factory for ScannerModule.provideAntiVirusScanner. Nothing is cached; each get() asks the module again.
 */
public final class AntiVirusScannerProvider implements dagger.internal.Factory {
    public final ScannerModule module;
    public final javax.inject.Provider contextProvider;

    public AntiVirusScannerProvider(ScannerModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AntiVirusScannerProvider create(ScannerModule module, javax.inject.Provider contextProvider) {
        return new AntiVirusScannerProvider(module, contextProvider);
    }

    public static AntiVirusScanner provideAntiVirusScanner(ScannerModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAntiVirusScanner(context));
    }

    @Override
    public AntiVirusScanner get() {
        return provideAntiVirusScanner(module, (Context) contextProvider.get());
    }
}
