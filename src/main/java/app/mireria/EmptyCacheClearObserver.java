package app.mireria;

import android.content.pm.IPackageDataObserver;

/**
 * Empty PackageDataObserver for app cache clear
 */
public final class EmptyCacheClearObserver extends IPackageDataObserver.Stub {
    /**
     * Result ignored; callers count sizes without waiting for the clear.
     */
    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
    }
}
