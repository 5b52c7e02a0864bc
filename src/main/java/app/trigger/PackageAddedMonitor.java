/*
 * Singleton StateTrigger that fires when a package is installed. prepare registers a
 * PackageAddedReceiver for ACTION_PACKAGE_ADDED; the receiver stores each broadcast in lastIntent
 * and fires the monitor. release unregisters the receiver and must follow prepare.
 */
package app.trigger;

import android.content.Intent;
import android.content.IntentFilter;

import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;

public class PackageAddedMonitor
extends StateTrigger {

    public static PackageAddedMonitor instance;
    private PackageAddedMonitor() {
        super(false);
    }
    public static PackageAddedMonitor getInstance() {
        if(instance == null) {
            synchronized(PackageAddedMonitor.class) {
                if(instance == null) {
                    instance = new PackageAddedMonitor();
                }
            }
        }
        return (
            instance
        );
    }

    /**
     * Null until the first install broadcast arrives, and holds only the latest one.
     */
    public Intent                 lastIntent;
    public final PackageAddedReceiver receiver = new PackageAddedReceiver(this);
    public Intent getLastIntent() {
        return (
            this.lastIntent
        );
    }

    @Override
    public void prepare() {
        super.prepare();
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Package broadcasts carry a package: data URI, and a filter without a matching data
        // scheme would not receive them.
        intentFilter.addDataScheme("package");
        ReceiverUtilsKt.registerNoneOptionReceiver(this.getContext(), this.receiver, intentFilter);
    }
    @Override
    public void release() {
        super.release();
        this.getContext().unregisterReceiver(this.receiver);
    }
}
