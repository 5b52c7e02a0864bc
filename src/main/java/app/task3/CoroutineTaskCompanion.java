/*
 * Holds one shared instance of itself and one EmptyCoroutineTask, which getEmptyCoroutineTask
 * returns to every caller.
 */
package app.task3;

import org.jetbrains.annotations.NotNull;

/**
 * The type Coroutine task companion.
 * Coroutine task companion
 */
public final class CoroutineTaskCompanion {

    public static final CoroutineTaskCompanion instance = new CoroutineTaskCompanion();

    public static final EmptyCoroutineTask emptyTask = new EmptyCoroutineTask();

    @NotNull
    public final CoroutineTask getEmptyCoroutineTask() {
        return emptyTask;
    }
}
