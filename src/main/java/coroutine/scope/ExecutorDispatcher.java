package coroutine.scope;

import java.util.concurrent.Executor;
import org.jetbrains.annotations.NotNull;

public final class ExecutorDispatcher implements Executor {
    @NotNull
    public final Dispatcher dispatcher;

    public ExecutorDispatcher(@NotNull final Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(@NotNull final Runnable command) {
        Dispatcher dispatcher = this.dispatcher;
        fl0.n_2 context = fl0.n_2.INSTANCE;
        // Runs the command inline when the dispatcher needs no dispatch for fl0.n_2.INSTANCE;
        // otherwise the dispatcher runs it.
        if (jm0.l.safeIsDispatchNeeded(dispatcher, context)) {
            jm0.l.safeDispatch(this.dispatcher, context, command);
        } else {
            command.run();
        }
    }

    @Override
    @NotNull
    public String toString() {
        return this.dispatcher.toString();
    }
}
