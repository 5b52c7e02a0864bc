/*
 * One request that runs either synchronously through execute or asynchronously through enqueue. It
 * also reports its raw request, its state, and whether it was executed or asked to cancel.
 */
package app.request;

import app.tasks3.Task2;

import org.jetbrains.annotations.NotNull;

public interface RequestCall {
    void enqueue(@NotNull RequestCallback requestCallback);

    @NotNull
    RequestResponse execute();

    @NotNull
    Task2 getRawRequest();

    @NotNull
    RequestState getState();

    boolean isCancellationRequested();

    boolean isExecuted();
}
