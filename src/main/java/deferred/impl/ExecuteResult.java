/*
 * Queued task callback: cancel withdraws it; onComplete receives the finished task.
 */
package deferred.impl;

import app.tasks3.Task2;

import org.jetbrains.annotations.NotNull;

public interface ExecuteResult {
    void cancel();

    void onComplete(@NotNull Task2 deferred);
}
