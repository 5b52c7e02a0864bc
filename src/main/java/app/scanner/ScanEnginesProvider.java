package app.scanner;

import java.util.List;

/**
 * Factory for ScannerModule.provideScanEngines. Nothing is cached; each get() asks the module
 * again.
 */
public final class ScanEnginesProvider implements dagger.internal.Factory {
    public final ScannerModule module;

    public ScanEnginesProvider(ScannerModule module) {
        this.module = module;
    }

    public static ScanEnginesProvider create(ScannerModule module) {
        return new ScanEnginesProvider(module);
    }

    public static List<String> provideScanEngines(ScannerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScanEngines());
    }

    @Override
    public List<String> get() {
        return provideScanEngines(module);
    }
}
