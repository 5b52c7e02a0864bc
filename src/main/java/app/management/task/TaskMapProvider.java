package app.management.task;

import java.util.Map;

import app.battery4.BatteryFeatureManager;
import app.task3.Startable;
import app.task3.TaskProvider;

/**
 * Supplies the task map of either manager. kind selects which static getTasks() is called.
 */
public final class TaskMapProvider
extends TaskProvider {

    public final int kind;
    public final Enum source;

    public TaskMapProvider(Enum source_, int kind_) {
        super();

        kind = kind_;
        source = source_;
    }

    @Override
    public Map<String, Startable> getTaskMap() {

        // kind 0 means InstalledAppManager; any other value means BatteryFeatureManager. source must
        // match that type or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return InstalledAppManager.getTasks((InstalledAppManager)source);
            default:
                return BatteryFeatureManager.getTasks((BatteryFeatureManager)source);
        }

    }
}
