/*
 * Receives refreshList progress as a whole-number percent from 1 to 100.
 */
package appusage.battery;

public interface RefreshProgressListener {
    void onRefreshProgress(int i);
}
