/*
 * Fires when a watched location changes, and watches it in two ways at once: a ContentObserver on
 * a content URI, including descendants, and a FileObserver on a filesystem path. prepare starts
 * both watchers and release stops both. The URI watcher ignores the first change after each
 * prepare, then fires only while the path is a non-empty directory. The file watcher fires on any
 * event that matches mask.
 */
package app.trigger;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import app.core.EventBusHolder;
import app.core.TriggerListener;

import java.io.File;

public class FileContentTrigger
extends EventBusHolder
implements Preparable {
     public final Uri uri;
     /**
      * Cleared in release, so the first change after every prepare is skipped again.
      */
     public       boolean firstChangeSkipped;
    public final FolderObserver observer;
    public final FileChangeObserver fileObserver;
    public final int mask;
    public int getMask() {
        return this.mask;
    }
    public FileContentTrigger(
        final TriggerListener group,
        final String       path,
        final Uri          uri,
        final int          mask
    ) {
        super(group);
        this.uri      = uri;

        // new Handler() binds to the Looper of the constructing thread, so the constructor must
        // run on a thread that has one; onChange is delivered on that thread.
        this.observer = new FolderObserver(
        	new Handler(),
    		path
		);
        this.mask = mask;
        this.fileObserver = new FileChangeObserver(this, path, this.mask);
    }
    public FileContentTrigger(
        final boolean enabled,
        final String      path,
        final Uri         uri,
        final int         mask
    ) {
        super(enabled);
        this.uri      = uri;

        this.observer = new FolderObserver(
        	new Handler(),
    		path
		);
        this.mask = mask;
        this.fileObserver = new FileChangeObserver(this, path, this.mask);
    }
    public String getPath() {
        return this.observer.getPath();
    }
    @Override
    public void prepare() {
        this.getContext().getContentResolver().registerContentObserver(this.uri, true, this.observer);
        this.fileObserver.startWatching();
    }
    @Override
    public void release() {
        this.getContext().getContentResolver().unregisterContentObserver(this.observer);
        this.firstChangeSkipped = false;
        this.fileObserver.stopWatching();
    }

    public class FolderObserver
    extends ContentObserver {
        public final String path;
        public FolderObserver(
            final Handler    handler,
            final String     path
        ) {
            super(handler);
            this.path = path;
        }
        public String getPath() {
            return (
                this.path
            );
        }
        @Override
        public void onChange(final boolean selfChange, final Uri uri) {
            super.onChange(selfChange, uri);
            if(FileContentTrigger.this.firstChangeSkipped == false) {
                FileContentTrigger.this.firstChangeSkipped = true;
                return;
            }
            final File folder = new File(this.path);
            // A path that is not a directory never fires from this observer.
            if(folder.isDirectory()) {
                final File[] files = folder.listFiles();
                // listFiles returns null for a directory that can't be read, so an unreadable or
                // empty folder produces no trigger.
                if( !(files != null && files.length > 0)) return;

                FileContentTrigger.this.onTrigger(FileContentTrigger.this);
            }
        }
    }
}
