package app.di3;

import java.util.List;

import app.cleanup.JunkGroup;
import app.scanner.ScannerModule;

/**
 * Factory for ScannerModule.provideSafeCleanGroupArray. DependencyComponent keeps its result in a DoubleCheck, so the
 * list is built once per component.
 */
public final class SafeCleanGroupModule implements dagger.internal.Factory<List<Class<? extends JunkGroup>>> {
    public final ScannerModule module;

    public SafeCleanGroupModule(ScannerModule module) {
        this.module = module;
    }

    public static SafeCleanGroupModule create(ScannerModule module) {
        return new SafeCleanGroupModule(module);
    }

    public static List<Class<? extends JunkGroup>> provideSafeCleanGroupArray(ScannerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSafeCleanGroupArray());
    }

    @Override
    public List<Class<? extends JunkGroup>> get() {
        return provideSafeCleanGroupArray(module);
    }
}
