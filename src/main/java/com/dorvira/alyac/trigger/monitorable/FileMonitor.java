package com.dorvira.alyac.trigger.monitorable;

import android.os.FileObserver;

import com.dorvira.alyac.trigger.Monitorable;

import org.greenrobot.eventbus.EventBus;

/** Watches a folder and posts itself on the event bus when a file is created or moved in there. */
public class FileMonitor implements Monitorable {
    public final Watcher watcher;

    public FileMonitor(String path) {
        this.watcher = new Watcher(path);
    }

    @Override
    public void prepare() {
        watcher.startWatching();
    }

    @Override
    public void release() {
        watcher.release();
    }

    /** The folder's observer; release stops it. */
    public class Watcher extends FileObserver {
        Watcher(String path) {
            super(path, FileObserver.CREATE | FileObserver.MOVED_TO);
        }

        @Override
        public void onEvent(int event, String path) {
            EventBus.getDefault().post(FileMonitor.this);
        }

        public void release() {
            stopWatching();
        }
    }
}
