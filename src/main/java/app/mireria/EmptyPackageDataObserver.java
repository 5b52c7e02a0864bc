package app.mireria;

import android.content.pm.IPackageDataObserver;

/**
 * Empty PackageDataObserver for internal cache all clear
 */
public final class EmptyPackageDataObserver extends IPackageDataObserver.Stub {
    /**
     * Result ignored; sizes are counted without waiting for this callback.
     */
    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
    }
}
