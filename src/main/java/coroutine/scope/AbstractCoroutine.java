/*
 * Base for coroutines that act as their own Job and completion continuation. The constructor links
 * to the parent Job and builds a context containing this. resumeWith turns the body's result into
 * a completion state, and onCompletionInternal passes the final state to the onCancelled or
 * onCompleted hook that subclasses override. The CompletedExceptionally checked here is the
 * kotlinx.coroutines type, not the class of the same name in this package.
 */
package coroutine.scope;

import org.jetbrains.annotations.NotNull;
import app.util3.MiscUtils;

public abstract class AbstractCoroutine extends kotlinx.coroutines.JobSupport implements kotlin.coroutines.Continuation, kotlinx.coroutines.CoroutineScope {
    public final kotlin.coroutines.CoroutineContext context;

    public AbstractCoroutine(@NotNull final kotlin.coroutines.CoroutineContext context,
                             final boolean initParentJob,
                             final boolean active) {
        super(active);
        // Registers this as a child of the context's Job, if there is one, so that cancelling the
        // parent reaches this coroutine.
        if (initParentJob) {
            this.initParentJob(context.get(kotlinx.coroutines.Job.Key));
        }

        // plus replaces the Job element of the context with this, so coroutines started in
        // this.context become children of this one.
        this.context = context.plus(this);
    }

    public static void getContext$annotations() {
    }

    @Override
    public final String cancellationExceptionMessage() {
        return kotlinx.coroutines.DebugStringsKt.getClassSimpleName(this) + " was cancelled";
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
        // Passes the failure to the CoroutineExceptionHandler in this coroutine's context, or to
        // the library's global handling when the context has none.
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.context, exception);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    @NotNull
    public String nameString$kotlinx_coroutines_core() {
        String ctxName = kotlinx.coroutines.CoroutineContextKt.getCoroutineName(this.context);
        // Without a CoroutineName the default name is used; otherwise the name is quoted and
        // followed by a colon, then the default name.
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
        Object state = this.makeCompletingOnce$kotlinx_coroutines_core(kotlinx.coroutines.CompletionStateKt.toState(result));
        // While children are still running, completion is deferred. afterCompletion then runs once
        // they finish, so it must not run now.
        if (state != kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            this.afterCompletion(state);
        }
    }

    public final <R> void start(@NotNull final kotlinx.coroutines.CoroutineStart start, final R receiver, @NotNull final kotlin.jvm.functions.Function2 block) {
        start.invoke(block, receiver, this);
    }

    @Override
    public final void onCompletionInternal(final Object state) {
        // handled is true when a parent or handler has already taken the exception.
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            kotlinx.coroutines.CompletedExceptionally cause = (kotlinx.coroutines.CompletedExceptionally) state;
            this.onCancelled(cause.cause, cause.getHandled());
        } else {
            this.onCompleted(state);
        }
    }
}
