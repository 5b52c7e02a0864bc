package clipboard;

import android.content.Context;

import app.clipboard.ClipboardController;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ClipboardManager.mContext and ClipboardManager.mClipboardManager, reading both providers on
 * each injectMembers.
 */
public final class ClipboardManagerMembersInjector implements MembersInjector<ClipboardManager> {
    public final Provider<Context> contextProvider;
    public final Provider<ClipboardController> clipboardControllerProvider;

    public ClipboardManagerMembersInjector(Provider<Context> contextProvider, Provider<ClipboardController> clipboardControllerProvider) {
        this.contextProvider = contextProvider;
        this.clipboardControllerProvider = clipboardControllerProvider;
    }

    public static MembersInjector<ClipboardManager> create(Provider<Context> contextProvider, Provider<ClipboardController> clipboardControllerProvider) {
        return new ClipboardManagerMembersInjector(contextProvider, clipboardControllerProvider);
    }

    public static void injectMContext(ClipboardManager instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMClipboardManager(ClipboardManager instance, ClipboardController mClipboardManager) {
        instance.mClipboardManager = mClipboardManager;
    }

    @Override
    public void injectMembers(ClipboardManager instance) {
        injectMContext(instance, contextProvider.get());
        injectMClipboardManager(instance, clipboardControllerProvider.get());
    }
}
