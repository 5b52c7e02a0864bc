package app.common.util;

/**
 * This is a placeholder to define the callback invoked after the delay time.
 */
public interface Action {
    /**
     * Callback passed to DelayedTaskScheduler.start and held until stop clears it.
     */
    void doAction();
}
