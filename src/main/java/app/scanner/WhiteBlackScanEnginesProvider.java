package app.scanner;

import java.util.List;

/**
 * Factory for ScannerModule.provideWhiteBlackScanEngines. Nothing is cached; each get() asks the module
 * again.
 */
public final class WhiteBlackScanEnginesProvider implements dagger.internal.Factory {
    public final ScannerModule module;

    public WhiteBlackScanEnginesProvider(ScannerModule module) {
        this.module = module;
    }

    public static WhiteBlackScanEnginesProvider create(ScannerModule module) {
        return new WhiteBlackScanEnginesProvider(module);
    }

    public static List<String> provideWhiteBlackScanEngines(ScannerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWhiteBlackScanEngines());
    }

    @Override
    public List<String> get() {
        return provideWhiteBlackScanEngines(module);
    }
}
