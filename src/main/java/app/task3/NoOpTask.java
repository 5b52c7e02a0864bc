package app.task3;

import app.event.ParamMap;

/**
 * The type No op task.
 * No op task
 */
public final class NoOpTask implements Startable {

    /**
     * TaskProvider.getTask returns this on a miss or kind mismatch, so callers need no null check.
     */
    @Override
    public void start(ParamMap params) {
    }
}
