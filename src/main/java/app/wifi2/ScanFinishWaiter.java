/*
 * Wakes one thread waiting on the shared lock when a scan finishes; notifying requires holding
 * that lock.
 */
package app.wifi2;

import app.wifi.ScanListener;

public final class ScanFinishWaiter implements ScanListener {
    public final Object lock;

    public ScanFinishWaiter(Object lock) {
        this.lock = lock;
    }

    @Override
    public void onScanFinished() {
        synchronized (lock) {
            lock.notify();
        }
    }
}
