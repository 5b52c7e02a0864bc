package app.di3;

import java.util.List;

import app.cleanup.JunkGroup;
import app.scanner.ScannerModule;

/**
 * Factory for ScannerModule.provideDefaultSafeCleanGroupArray. DependencyComponent keeps its result in a DoubleCheck, so the
 * list is built once per component.
 */
public final class DefaultSafeCleanGroupModule implements dagger.internal.Factory<List<Class<? extends JunkGroup>>> {
    public final ScannerModule module;

    public DefaultSafeCleanGroupModule(ScannerModule module) {
        this.module = module;
    }

    public static DefaultSafeCleanGroupModule create(ScannerModule module) {
        return new DefaultSafeCleanGroupModule(module);
    }

    public static List<Class<? extends JunkGroup>> provideDefaultSafeCleanGroupArray(ScannerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultSafeCleanGroupArray());
    }

    @Override
    public List<Class<? extends JunkGroup>> get() {
        return provideDefaultSafeCleanGroupArray(module);
    }
}
