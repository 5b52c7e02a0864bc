/*
 * Passes file-system events on a watched path to the owning FileTrigger, but only when the event
 * bits overlap a filter mask.
 */
package app.trigger;

import android.os.FileObserver;

public final class FileEventObserver extends FileObserver {
    public final FileTrigger owner;
    public final int mask;

    public FileEventObserver(FileTrigger owner, String path, int mask, int readEvent) {
        super(path, mask);
        this.owner = owner;
        // The stored filter is readEvent, which can differ from the mask handed to the watcher.
        this.mask = readEvent;
    }

    @Override
    public void onEvent(int event, String filePath) {
        // Example: an event whose bits share any bit with the filter fires the owner once.
        if ((event & mask) > 0)
            owner.onTrigger(owner);
    }
}
