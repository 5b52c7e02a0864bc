/*
 * Implemented by pages that take network state on resume and on changes.
 */
package app.navigation;

public interface ConnectivityListener {

    void applyConnectivity(boolean isConnected);

}
