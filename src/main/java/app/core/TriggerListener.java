package app.core;

/**
 * Receives the triggers that were built with it, besides the bus.
 */
public interface TriggerListener {
    void onTrigger(EventBusHolder trigger);
}
