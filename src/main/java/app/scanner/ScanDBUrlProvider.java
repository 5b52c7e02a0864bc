package app.scanner;

import java.util.List;

import app.update.UpdateConfig;
import net.rentarex.BaseHttpClient;

/**
 * Factory for ScannerModule.provideScanDBUrlProvider. Nothing is cached; each get() asks the module again.
 */
public final class ScanDBUrlProvider implements dagger.internal.Factory {
    public final ScannerModule module;
    public final javax.inject.Provider satelliteConnectorProvider;

    public ScanDBUrlProvider(ScannerModule module, javax.inject.Provider satelliteConnectorProvider) {
        this.module = module;
        this.satelliteConnectorProvider = satelliteConnectorProvider;
    }

    public static ScanDBUrlProvider create(ScannerModule module, javax.inject.Provider satelliteConnectorProvider) {
        return new ScanDBUrlProvider(module, satelliteConnectorProvider);
    }

    public static List<UpdateConfig> provideScanDBUrlProvider(ScannerModule module, BaseHttpClient satelliteConnector) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScanDBUrlProvider(satelliteConnector));
    }

    @Override
    public List<UpdateConfig> get() {
        return provideScanDBUrlProvider(module, (BaseHttpClient) satelliteConnectorProvider.get());
    }
}
