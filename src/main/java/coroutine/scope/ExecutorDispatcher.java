/*
 * Adapts a CoroutineDispatcher to the Executor interface, so code that accepts an Executor hands
 * its work to the dispatcher.
 */
package coroutine.scope;

import java.util.concurrent.Executor;
import org.jetbrains.annotations.NotNull;

public final class ExecutorDispatcher implements Executor {
    @NotNull
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public ExecutorDispatcher(@NotNull final kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(@NotNull final Runnable command) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = this.dispatcher;
        // An Executor caller supplies no coroutine context, so the empty one is used for both the
        // check and the dispatch.
        kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        // Runs the command inline when the dispatcher needs no dispatch for EmptyCoroutineContext.INSTANCE;
        // otherwise the dispatcher runs it.
        if (kotlinx.coroutines.internal.DispatchedContinuationKt.safeIsDispatchNeeded(dispatcher, context)) {
            kotlinx.coroutines.internal.DispatchedContinuationKt.safeDispatch(this.dispatcher, context, command);
        } else {
            command.run();
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Prints as the wrapped dispatcher, so this adapter does not show up in string output.
        return this.dispatcher.toString();
    }
}
