package app.trigger;

import java.util.concurrent.TimeUnit;

import app.core.SingletonTrigger;

/**
 * Fires at a fixed interval while prepared, so the memory saver can check the memory in use;
 * isMonitoring tells whether it runs.
 */
@SingletonTrigger
public class MonitorManager extends TimedTrigger {
    public static final long MONITORING_INTERVAL = TimeUnit.MINUTES.toMillis(10);

    public static MonitorManager instance;

    private MonitorManager() {
        super(MONITORING_INTERVAL, MonitorManager.class.getSimpleName());
    }

    public static MonitorManager getInstance() {
        if (instance == null) {
            synchronized (MonitorManager.class) {
                if (instance == null) {
                    instance = new MonitorManager();
                }
            }
        }
        return instance;
    }

    public boolean isMonitoring() {
        return prepared.get();
    }

    @Override
    public void prepare() {
        if (!prepared.get()) {
            super.prepare();
        }
    }

    @Override
    public void release() {
        if (prepared.get()) {
            super.release();
        }
    }
}
