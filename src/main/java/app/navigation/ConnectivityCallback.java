/*
 * Relays network availability from ConnectivityManager to its page, which must implement
 * ConnectivityListener. BasePageFragment creates it only for such pages.
 */
package app.navigation;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final BasePageFragment fragment;

    public ConnectivityCallback(BasePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        // Skips the update while the page is not added to an activity.
        if (fragment.isAdded()) {
            ((ConnectivityListener) fragment).applyConnectivity(true);
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        if (fragment.isAdded()) {
            ((ConnectivityListener) fragment).applyConnectivity(false);
        }
    }
}
