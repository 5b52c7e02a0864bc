/*
 * Lazily created singleton state trigger that owns an hourly interval timer; prepare and release
 * start and stop the base trigger and the timer together. Each timer tick reaches this trigger's
 * onTrigger through RefreshTriggerListener, and JunkFileCleaner subscribes to events of this type.
 */
package app.mireria;

import app.trigger.IntervalTrigger;

import app.core.SingletonTrigger;
import app.core.StateTrigger;

import java.util.concurrent.TimeUnit;

/**
 * Junk file data refresh timer. With screen on, calculate junk file size with 1 hour period.
 */
@SingletonTrigger
class RefreshJunkFileSizeTrigger extends StateTrigger {
    public static final long refreshIntervalMillis = TimeUnit.HOURS.toMillis(1);
    public static RefreshJunkFileSizeTrigger instance;
    public final IntervalTrigger refreshTimer;

    private RefreshJunkFileSizeTrigger() {
        super(false);
        this.refreshTimer = new IntervalTrigger(new RefreshTriggerListener(this),
                refreshIntervalMillis, RefreshJunkFileSizeTrigger.class.getSimpleName());
    }

    public static RefreshJunkFileSizeTrigger getInstance() {
        if(instance == null) {
            // Locks on the class so that concurrent first calls build only one instance.
            synchronized (RefreshJunkFileSizeTrigger.class) {
                if(instance == null) {
                    instance = new RefreshJunkFileSizeTrigger();
                }
            }
        }
        return instance;
    }

    @Override
    public void prepare() {
        super.prepare();

        refreshTimer.prepare();
    }

    @Override
    public void release() {
        super.release();

        refreshTimer.release();
    }
}
