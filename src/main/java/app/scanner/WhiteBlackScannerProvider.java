package app.scanner;

import android.content.Context;

import com.dorvira.alyac.security.virus.AntiVirusScanner;

/**
 * Factory for ScannerModule.provideWhiteBlackScanner. Nothing is cached; each get() asks the module again.
 */
public final class WhiteBlackScannerProvider implements dagger.internal.Factory {
    public final ScannerModule module;
    public final javax.inject.Provider contextProvider;

    public WhiteBlackScannerProvider(ScannerModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static WhiteBlackScannerProvider create(ScannerModule module, javax.inject.Provider contextProvider) {
        return new WhiteBlackScannerProvider(module, contextProvider);
    }

    public static AntiVirusScanner provideWhiteBlackScanner(ScannerModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWhiteBlackScanner(context));
    }

    @Override
    public AntiVirusScanner get() {
        return provideWhiteBlackScanner(module, (Context) contextProvider.get());
    }
}
