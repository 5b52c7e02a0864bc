package coroutine.scope;

import org.jetbrains.annotations.NotNull;
import app.util3.MiscUtils;

/**
 * Base for coroutines that are both a job and their own continuation. Their scope context contains
 * this job.
 */
public abstract class AbstractCoroutine extends JobSupport implements kotlin.coroutines.Continuation, CoroutineScope {
    public final kotlin.coroutines.CoroutineContext context;

    public AbstractCoroutine(@NotNull final kotlin.coroutines.CoroutineContext context,
                             final boolean initParentJob,
                             final boolean active) {
        super(active);
        // Links this job under the job found in the given context, so cancelling that parent
        // cancels this coroutine.
        if (initParentJob) {
            this.attachParent((CoroutineJob) context.get(CoroutineJob.Key));
        }

        // Replaces any job in the given context with this one. Children started in this scope then
        // attach here rather than to the parent.
        this.context = context.plus(this);
    }

    public static void getContext$annotations() {
    }

    @Override
    public final String cancellationMessage() {
        return ClassNames.getClassSimpleName(this) + " was cancelled";
    }

    @Override
    @NotNull
    public final kotlin.coroutines.CoroutineContext getContext() {
        return this.context;
    }

    @Override
    @NotNull
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(@NotNull final Throwable exception) {
        CoroutineExceptions.handleCoroutineException(this.context, exception);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    @NotNull
    public String nameString$kotlinx_coroutines_core() {
        String ctxName = CoroutineNames.getCoroutineName(this.context);
        return ctxName == null ? super.nameString$kotlinx_coroutines_core() :
                MiscUtils.concatToBuilder("\"", ctxName, "\":").append(super.nameString$kotlinx_coroutines_core())
                        .toString();
    }

    public void onCancelled(final Throwable cause, final boolean handled) {
    }

    public void onCompleted(final Object value) {
    }

    @Override
    public final void resumeWith(@NotNull final Object result) {
        Object state = this.makeCompletingOnce$kotlinx_coroutines_core(CompletionStates.toState(result));
        // While children are still running, completion is deferred. afterResume then runs once
        // they finish, so it must not run now.
        if (state != JobStates.COMPLETING_WAITING_CHILDREN) {
            this.afterResume(state);
        }
    }

    public final <R> void start(@NotNull final StartMode start, final R receiver, @NotNull final ql0.p block) {
        start.invoke(block, receiver, this);
    }

    @Override
    public final void handleFinalState(final Object state) {
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally cause = (CompletedExceptionally) state;
            // An exceptional final state goes to onCancelled, along with whether the exception was
            // already handled. Any other state is the result value.
            this.onCancelled(cause.cause, cause.getHandled());
        } else {
            this.onCompleted(state);
        }
    }
}
