/*
 * Implements a one-shot task that is completed once with a result, an exception or a cancellation,
 * and passes that outcome to queued listeners. Every add and continue method wraps its listener in
 * an ExecuteResult, appends it to the CallbackQueue, then calls notifyCompletion, which drains the
 * queue only if the task has already finished. The trySet methods flip completed under the lock,
 * record the outcome, then drain the queue themselves, so a wrapper added before or after
 * completion still gets onComplete. The lock guards completed, result and exception; canceled is
 * volatile and is read without the lock.
 */
package deferred.impl;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.deferred.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.common.util.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tasks3.DeferredContinuation;
import app.tasks3.DeferredExecutors;
import app.tasks3.OnCanceledListener;
import app.tasks3.OnCompleteListener;
import app.tasks3.OnFailureListener;
import app.tasks3.OnSuccessListener;
import app.tasks3.Task2;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask implements Task2 {
   @NotNull
   public final Object lock = new Object();
   @GuardedBy("lock")
   public boolean completed;
   @GuardedBy("lock")
   @Nullable
   public Object result;
   @GuardedBy("lock")
   @Nullable
   public Exception exception;
   /**
    * Written only under the lock in trySetCanceled, but volatile so isCanceled and wasCanceled can
    * read it without taking the lock.
    */
   public volatile boolean canceled;
   @NotNull
   public final CallbackQueue callbacks = new CallbackQueue();

   public DeferredTask() {
   }

   @Override
   @NotNull
   public Task2 addCanceledCallback(@NotNull OnCanceledListener callback, @NotNull Executor executor) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(executor, "executor");
      this.callbacks.addCallback(new CanceledCallback(executor, callback));
      // Needed for late registration. If the task has already finished, this drains the queue at
      // once and the new wrapper sees the final state; if not, the wrapper waits for a trySet
      // call.
      this.notifyCompletion();
      return this;
   }

   @Override
   @NotNull
   public Task2 addCanceledCallbackInBackground(@NotNull OnCanceledListener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      // The InBackground variants only supply the background executor from DeferredExecutors; the
      // listener is queued the same way.
      return this.addCanceledCallback(callback, DeferredExecutors.getBACKGROUND_EXECUTOR());
   }

   @Override
   @NotNull
   public Task2 addCompleteCallback(@NotNull OnCompleteListener callback, @NotNull Executor executor) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(executor, "executor");
      this.callbacks.addCallback(new CompleteCallback(executor, callback));
      this.notifyCompletion();
      return this;
   }

   @Override
   @NotNull
   public Task2 addCompleteCallbackInBackground(@NotNull OnCompleteListener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      return this.addCompleteCallback(callback, DeferredExecutors.getBACKGROUND_EXECUTOR());
   }

   @Override
   @NotNull
   public Task2 addFailureCallback(@NotNull OnFailureListener callback, @NotNull Executor executor) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(executor, "executor");
      this.callbacks.addCallback(new FailureCallback(executor, callback));
      this.notifyCompletion();
      return this;
   }

   @Override
   @NotNull
   public Task2 addFailureCallbackInBackground(@NotNull OnFailureListener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      return this.addFailureCallback(callback, DeferredExecutors.getBACKGROUND_EXECUTOR());
   }

   @Override
   @NotNull
   public Task2 addSuccessCallback(@NotNull OnSuccessListener callback, @NotNull Executor executor) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(executor, "executor");
      this.callbacks.addCallback(new SuccessCallback(executor, callback));
      this.notifyCompletion();
      return this;
   }

   @Override
   @NotNull
   public Task2 addSuccessCallbackInBackground(@NotNull OnSuccessListener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      return this.addSuccessCallback(callback, DeferredExecutors.getBACKGROUND_EXECUTOR());
   }

   @Override
   @NotNull
   public <TContinuationResult> Task2 continueWith(@NotNull DeferredContinuation<?, ?> continuation, @NotNull Executor executor) {
      Intrinsics.checkNotNullParameter(continuation, "continuation");
      Intrinsics.checkNotNullParameter(executor, "executor");
      // The returned task starts pending and is completed by ContinueWithCallback after this task
      // finishes; this method does not wait.
      DeferredTask deferred = new DeferredTask();
      this.callbacks.addCallback(new ContinueWithCallback(executor, continuation, deferred));
      this.notifyCompletion();
      return (Task2) deferred;
   }

   @Override
   @NotNull
   public <TContinuationResult> Task2 continueWithDeferred(@NotNull DeferredContinuation<?, ?> continuation, @NotNull Executor executor) {
      Intrinsics.checkNotNullParameter(continuation, "continuation");
      Intrinsics.checkNotNullParameter(executor, "executor");
      // Unlike continueWith, the returned task completes only when the task produced by the
      // continuation finishes, as relayed by ContinueWithDeferredCallback.
      DeferredTask deferred = new DeferredTask();
      this.callbacks.addCallback(new ContinueWithDeferredCallback(executor, continuation, deferred));
      this.notifyCompletion();
      return (Task2) deferred;
   }

   @Override
   @NotNull
   public <TContinuationResult> Task2 continueWithDeferredInBackground(@NotNull DeferredContinuation<?, ?> continuation) {
      Intrinsics.checkNotNullParameter(continuation, "continuation");
      return this.continueWithDeferred(continuation, DeferredExecutors.getBACKGROUND_EXECUTOR());
   }

   @Override
   @NotNull
   public <TContinuationResult> Task2 continueWithInBackground(@NotNull DeferredContinuation<?, ?> continuation) {
      Intrinsics.checkNotNullParameter(continuation, "continuation");
      return this.continueWith(continuation, DeferredExecutors.getBACKGROUND_EXECUTOR());
   }

   public final void setCanceled(boolean canceled) {
      this.canceled = canceled;
   }

   public final void setCompleted(boolean completed) {
      this.completed = completed;
   }

   @Override
   @Nullable
   public Exception getException() {
      synchronized (lock) {
         // Returns null while the task is pending and also when it finished with a result or by
         // cancellation, because completion is not checked here.
         return this.getStoredException();
      }
   }

   @Override
   @Nullable
   public Object getResult() {
      synchronized (lock) {
         // The order of checks sets precedence. An unfinished task fails the state check first, a
         // canceled one then throws CancellationException, and only after that is a stored
         // exception rethrown wrapped in RuntimeExecutionException.
         this.checkCompleted();
         this.throwIfCanceled();
         Exception exception = this.getStoredException();
         if (exception != null) {
            throw new RuntimeExecutionException(exception);
         } else {
            // A task completed by trySetException(null) also lands here and returns a null result,
            // since no exception is stored.
            return this.result;
         }
      }
   }

   @GuardedBy("lock")
   @VisibleForTesting
   public final void checkCompleted() {
      // Called under the lock by getResult, so this read of completed is consistent with the
      // trySet methods.
      Preconditions.checkState(this.completed, "Deferred is not yet completed.");
   }

   @GuardedBy("lock")
   @VisibleForTesting
   public final void throwIfCanceled() {
      if (this.canceled) {
         throw new CancellationException("Deferred is already canceled.");
      }
   }

   @VisibleForTesting
   public final void notifyCompletion() {
      synchronized (lock) {
         // A pending task returns here, leaving the queued wrappers for the trySet call that
         // completes it.
         if (!this.hasCompleted()) {
            return;
         }
      }
      // Callbacks run outside the task lock, so a listener run inline never holds it.
      getCallbacks().runCallbacks((Task2) this);
   }

   @Override
   public boolean isCanceled() {
      return this.canceled;
   }

   @Override
   public boolean isComplete() {
      synchronized (lock) {
         return this.hasCompleted();
      }
   }

   @Override
   public boolean isSuccessful() {
      synchronized (lock) {
         // Example: after trySetException(null) all three conditions hold, so the task counts as
         // successful with a null result. After trySetCanceled, the middle condition fails.
         return this.hasCompleted() && !this.wasCanceled() && this.getStoredException() == null;
      }
   }

   public final boolean hasCompleted() {
      return this.completed;
   }

   public final boolean wasCanceled() {
      return this.canceled;
   }

   @Nullable
   public final Exception getStoredException() {
      return this.exception;
   }

   public final void setStoredException(@Nullable Exception exception) {
      this.exception = exception;
   }

   public final boolean trySetException(@Nullable Exception exception) {
      synchronized (lock) {
         // Only the first completion wins. Once completed is true, every trySet method returns
         // false and leaves result, exception and canceled untouched.
         if (hasCompleted()) {
            return false;
         } else {
            setCompleted(true);
            setStoredException(exception);
         }
      }
      // Draining happens on the completing thread, unless another thread is already draining this
      // queue, in which case that thread picks the wrappers up.
      getCallbacks().runCallbacks((Task2) this);
      return true;
   }

   public final boolean trySetResult(@Nullable Object result) {
      synchronized (lock) {
         if (hasCompleted()) {
            return false;
         } else {
            setCompleted(true);
            this.result = result;
         }
      }
      getCallbacks().runCallbacks((Task2) this);
      return true;
   }

   public final boolean trySetCanceled() {
      synchronized (lock) {
         if (hasCompleted()) {
            return false;
         } else {
            setCompleted(true);
            setCanceled(true);
         }
      }
      getCallbacks().runCallbacks((Task2) this);
      return true;
   }

   public final void setException(@Nullable Exception exception) {
      // setException and setResult are the throwing forms of trySetException and trySetResult.
      // Completing an already finished task fails Preconditions.checkState with the given message.
      Preconditions.checkState(this.trySetException(exception), "Cannot set the exception");
   }

   public final void setResult(@Nullable Object result) {
      Preconditions.checkState(this.trySetResult(result), "Cannot set the result.");
   }

   @NotNull
   public final CallbackQueue getCallbacks() {
      return this.callbacks;
   }

   @VisibleForTesting
   public static void testHookCompletion() {
   }

   @VisibleForTesting
   public static void testHookCancellation() {
   }

   @VisibleForTesting
   public static void testHookFailure() {
   }

   @VisibleForTesting
   public static void testHookResult() {
   }
}
