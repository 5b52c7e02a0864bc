package app.task3;

/**
 * The listener type AbstractBackgroundTask.setOnTaskStartedListener takes; nothing registers
 * one and the task keeps none, so it declares no callback.
 */
public interface AdSlot {
}
