/*
 * Watches a path for file-system events through a FileEventObserver and fires itself when matching
 * events arrive. prepare starts watching and release stops it. The started flag records whether
 * watching is on. On API 28 or lower, on devices whose manufacturer name contains "LG", both steps
 * run under a shared lock. On all other devices they run without it.
 */
package app.trigger;

import android.os.Build;

import app.core.EventBusHolder;
import app.core.TriggerListener;

public class FileTrigger extends EventBusHolder implements Preparable {
    /**
     * Only the LG branch of prepare and release synchronizes on this lock.
     */
    public final Object lock = new Object();
    public boolean started;
    public final FileEventObserver observer;
    public final int mask;
    public final String path;

    public FileTrigger(boolean recursive, String path, int mask) {
        super(recursive);
        this.mask = mask;
        this.path = path;
        // The same mask is used both for what the watcher reports and for what the observer passes
        // on.
        this.observer = new FileEventObserver(this, path, mask, mask);
    }

    public int getMask() {
        return mask;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void prepare() {
        // The manufacturer name is uppercased first, so any casing of "lg" takes this branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.MANUFACTURER.toUpperCase().contains("LG")) {
            synchronized (lock) {
                // The started check keeps a second prepare from calling startWatching again while
                // watching is already on.
                if (!started) {
                    observer.startWatching();
                    started = true;
                }
            }
        } else {
            if (!started) {
                observer.startWatching();
                started = true;
            }
        }
    }

    @Override
    public void release() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.MANUFACTURER.toUpperCase().contains("LG")) {
            synchronized (lock) {
                // Stops watching whatever the started value is, then clears it so a later prepare
                // can start watching again.
                observer.stopWatching();
                started = false;
            }
        } else {
            observer.stopWatching();
            started = false;
        }
    }

    /**
     * Same setup as the first constructor, but the base class is given a listener configuration
     * instead of a recursive flag.
     */
    public FileTrigger(TriggerListener config, String path, int mask) {
        super(config);
        this.mask = mask;
        this.path = path;
        this.observer = new FileEventObserver(this, path, mask, mask);
    }
}
