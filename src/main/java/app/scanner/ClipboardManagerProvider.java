package app.scanner;

import clipboard.ClipboardManager;

/**
 * Factory for ScannerModule.provideClipboardManager. Nothing is cached; each get() asks the module
 * again.
 */
public final class ClipboardManagerProvider implements dagger.internal.Factory {
    public final ScannerModule module;

    public ClipboardManagerProvider(ScannerModule module) {
        this.module = module;
    }

    public static ClipboardManagerProvider create(ScannerModule module) {
        return new ClipboardManagerProvider(module);
    }

    public static ClipboardManager provideClipboardManager(ScannerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideClipboardManager());
    }

    @Override
    public ClipboardManager get() {
        return provideClipboardManager(module);
    }
}
