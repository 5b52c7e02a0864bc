package app.scanner;

import android.content.Context;

import app.update.DbUpdater;

/**
 * Factory for ScannerModule.provideAntiVirusUpdator. Nothing is cached; each get() asks the module again.
 */
public final class AntiVirusUpdaterProvider implements dagger.internal.Factory {
    public final ScannerModule module;
    public final javax.inject.Provider contextProvider;

    public AntiVirusUpdaterProvider(ScannerModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AntiVirusUpdaterProvider create(ScannerModule module, javax.inject.Provider contextProvider) {
        return new AntiVirusUpdaterProvider(module, contextProvider);
    }

    public static DbUpdater provideAntiVirusUpdator(ScannerModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAntiVirusUpdator(context));
    }

    @Override
    public DbUpdater get() {
        return provideAntiVirusUpdator(module, (Context) contextProvider.get());
    }
}
