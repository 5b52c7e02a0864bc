package app.scanner;

import android.content.Context;

import app.scan4.JunkScanner;

/**
 * Factory for ScannerModule.providesScanner. Nothing is cached; each get() asks the module again.
 */
public final class ScannerProvider implements dagger.internal.Factory {
    public final ScannerModule module;
    public final javax.inject.Provider contextProvider;

    public ScannerProvider(ScannerModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ScannerProvider create(ScannerModule module, javax.inject.Provider contextProvider) {
        return new ScannerProvider(module, contextProvider);
    }

    public static JunkScanner providesScanner(ScannerModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesScanner(context));
    }

    @Override
    public JunkScanner get() {
        return providesScanner(module, (Context) contextProvider.get());
    }
}
