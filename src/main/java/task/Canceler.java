package task;

/**
 * The cancel flag of a task, set by the canceller and read by the running work.
 */
public class Canceler {
    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
