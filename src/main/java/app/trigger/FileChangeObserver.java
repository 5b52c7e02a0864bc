/*
 * Forwards FileObserver events for a path to its owning FileContentTrigger, firing it when the
 * event shares at least one bit with the owner's mask.
 */
package app.trigger;

import android.os.FileObserver;

public final class FileChangeObserver
extends FileObserver {
    public final FileContentTrigger owner;
    public FileChangeObserver(
        final FileContentTrigger     owner,
        final String                 path,
        final int                    mask
    ) {
        super(path, mask);
        this.owner = owner;
    }
    @Override
    public void onEvent(int event, String path) {
        if( ! ((event & this.owner.mask) > 0)) return;

        this.owner.onTrigger(this.owner);
    }
}
