/*
 * Singleton StateTrigger for removable storage, constructed with true where the other singletons
 * in this package pass false. The constructor sets mounted from whether StorageUtils returns an
 * existing SD card directory. prepare registers an ActionStarter for media mount and unmount
 * broadcasts; release unregisters it and must follow prepare.
 */
package app.trigger;

import android.content.Intent;
import android.content.IntentFilter;

import app.core.EventBusHolder;
import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;
import app.util4.StorageUtils;

import java.io.File;

public class SdCardMonitor
extends StateTrigger {
    public boolean mounted = false;

    public static SdCardMonitor instance;
    private SdCardMonitor() {
        super(true);
        final File dir = StorageUtils.getSDCardDirectory(this.getContext(), false);
        // A null or nonexistent directory counts as not mounted.
        this.mounted = dir != null && dir.exists();
    }
    public static SdCardMonitor getInstance() {
        if(instance == null) {
            synchronized(SdCardMonitor.class) {
                if(instance == null)
                    instance = new SdCardMonitor();
            }
        }
        return (
            instance
        );
    }

    public final ActionStarter receiver = new ActionStarter(this);

    public boolean isMounted() {
        return (
            this.mounted
        );
    }
    @Override
    public void onTrigger(final EventBusHolder trigger) {
        super.onTrigger(trigger);
    }
    @Override
    public void prepare() {
        super.prepare();
        final IntentFilter filter = new IntentFilter();
        // Media broadcasts carry a file: data URI, so the filter needs this scheme to match them.
        filter.addDataScheme("file");
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        ReceiverUtilsKt.registerNoneOptionReceiver(this.getContext(), this.receiver, filter);
    }
    @Override
    public void release() {
        super.release();
        this.getContext().unregisterReceiver(this.receiver);
    }

}
