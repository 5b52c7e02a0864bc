package clipboard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ClipboardHelper.mClipboardManager from clipboardManagerProvider each time injectMembers runs.
 */
public final class ClipboardHelperMembersInjector implements MembersInjector<ClipboardHelper> {
    public final Provider<ClipboardManager> clipboardManagerProvider;

    public ClipboardHelperMembersInjector(Provider<ClipboardManager> clipboardManagerProvider) {
        this.clipboardManagerProvider = clipboardManagerProvider;
    }

    public static MembersInjector<ClipboardHelper> create(Provider<ClipboardManager> clipboardManagerProvider) {
        return new ClipboardHelperMembersInjector(clipboardManagerProvider);
    }

    public static void injectMClipboardManager(ClipboardHelper instance, ClipboardManager mClipboardManager) {
        instance.mClipboardManager = mClipboardManager;
    }

    @Override
    public void injectMembers(ClipboardHelper instance) {
        injectMClipboardManager(instance, clipboardManagerProvider.get());
    }
}
