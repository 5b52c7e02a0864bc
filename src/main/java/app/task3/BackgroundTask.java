package app.task3;

import org.jetbrains.annotations.NotNull;

import app.event.ParamMap;

/**
 * The interface Background task.
 */
public interface BackgroundTask extends Startable {

    /**
     * Gets state.
     *
     * @return the state
     */
    @NotNull
    TaskState getState();

    /**
     * In AbstractBackgroundTask, false when never started or when Future.cancel fails.
     */
    boolean cancel(boolean interruptIfRunning);

    @Override
    void start(ParamMap params);
}
