/*
 * Singleton StateTrigger that fires when a package is removed. prepare registers a
 * PackageRemovedReceiver for ACTION_PACKAGE_REMOVED; the receiver saves each broadcast in
 * lastIntent and fires the monitor. release unregisters the receiver and must follow prepare.
 */
package app.trigger;

import android.content.Intent;
import android.content.IntentFilter;

import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;

public class PackageRemovedMonitor
extends StateTrigger {

    public static PackageRemovedMonitor instance;
    private PackageRemovedMonitor() {
        super(false);
    }
    public static PackageRemovedMonitor getInstance() {
        if(instance == null) {
            synchronized(PackageAddedMonitor.class) {
                if(instance == null) {
                    instance = new PackageRemovedMonitor();
                }
            }
        }
        return (
            instance
        );
    }

    /**
     * Null until the first removal broadcast arrives; only the latest one is kept.
     */
    public Intent                   lastIntent;
    public final PackageRemovedReceiver receiver = new PackageRemovedReceiver(this);
    public Intent getLastIntent() {
        return (
            this.lastIntent
        );
    }

    @Override
    public void prepare() {
        super.prepare();
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match them.
        intentFilter.addDataScheme("package");
        ReceiverUtilsKt.registerNoneOptionReceiver(this.getContext(), this.receiver, intentFilter);
    }
    @Override
    public void release() {
        super.release();
        this.getContext().unregisterReceiver(this.receiver);
    }
}
