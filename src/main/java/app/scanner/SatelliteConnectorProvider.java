package app.scanner;

import android.content.Context;

import net.rentarex.BaseHttpClient;

/**
 * Factory for ScannerModule.provideSatelliteConnector. Nothing is cached; each get() asks the module again.
 */
public final class SatelliteConnectorProvider implements dagger.internal.Factory {
    public final ScannerModule module;
    public final javax.inject.Provider contextProvider;

    public SatelliteConnectorProvider(ScannerModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SatelliteConnectorProvider create(ScannerModule module, javax.inject.Provider contextProvider) {
        return new SatelliteConnectorProvider(module, contextProvider);
    }

    public static BaseHttpClient provideSatelliteConnector(ScannerModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSatelliteConnector(context));
    }

    @Override
    public BaseHttpClient get() {
        return provideSatelliteConnector(module, (Context) contextProvider.get());
    }
}
