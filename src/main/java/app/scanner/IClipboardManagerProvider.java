package app.scanner;

import android.content.Context;

import app.clipboard.ClipboardController;

/**
 * Factory for ScannerModule.provideIClipboardManager. Nothing is cached; each get() asks the module again.
 */
public final class IClipboardManagerProvider implements dagger.internal.Factory {
    public final ScannerModule module;
    public final javax.inject.Provider contextProvider;

    public IClipboardManagerProvider(ScannerModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static IClipboardManagerProvider create(ScannerModule module, javax.inject.Provider contextProvider) {
        return new IClipboardManagerProvider(module, contextProvider);
    }

    public static ClipboardController provideIClipboardManager(ScannerModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIClipboardManager(context));
    }

    @Override
    public ClipboardController get() {
        return provideIClipboardManager(module, (Context) contextProvider.get());
    }
}
