package com.naver.gfpsdk.internal.deferred;

import androidx.annotation.Keep;

import java.util.concurrent.Executor;

import promise.CanceledListener;
import promise.CompleteListener;
import promise.FailureListener;
import promise.SuccessListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The base interface for gfp-promise.
 *
 * <p> The Deferred class is similar to the Javascript method {@code Promise}, {@code Task} or {@code Future} in other
 * programming environments.
 */
@Keep
public interface Deferred<TResult> {
    /**
     * Returns true if the Deferred finished.
     */
    boolean isComplete();

    /**
     * Returns true if the Deferred was cancelled before it finished.
     */
    boolean isCanceled();

    /**
     * Returns the result, or null if the Deferred has not completed or if the Deferred completed unsuccessfully.
     */
    @Nullable
    TResult getResult();

    /**
     * Returns the failure exception, or null if the Deferred has not completed or if the Deferred was successful.
     */
    @Nullable
    Exception getException();

    /**
     * Returns true if the Deferred completed successfully.
     */
    boolean isSuccessful();


    /**
     * Adds a listener that will be called if the Deferred finishes successfully.
     *
     * @param onSuccessListener the call listener for the Deferred.
     * @param executor the executor on which the listener is called.
     * @return this instance of Deferred (for call-chaining).
     */
    @NotNull
    Deferred<TResult> addSuccessCallback(@NotNull SuccessListener<? super TResult> onSuccessListener,
                                         @NotNull Executor executor);

    /**
     * Adds a listener that will be called in the background if the Deferred finishes successfully.
     *
     * @param onSuccessListener the call listener for the Deferred.
     */
    @NotNull
    Deferred<TResult> addSuccessCallbackInBackground(@NotNull SuccessListener<? super TResult> onSuccessListener);

    /**
     * Adds a listener that will be called on the given executor when the Deferred completes.
     *
     * @param onCompleteListener the call listener for the Deferred.
     */
    @NotNull
    Deferred<TResult> addCompleteCallback(@NotNull CompleteListener<TResult> onCompleteListener, @NotNull Executor executor);

    /**
     * Adds a listener that will be called in the background when the Deferred completes.
     *
     * @param onCompleteListener the call listener for the Deferred.
     */
    @NotNull
    Deferred<TResult> addCompleteCallbackInBackground(@NotNull final CompleteListener<TResult> onCompleteListener);

    /**
     * Adds a listener that will be called on the given executor if the Deferred fails.
     *
     * @param onFailureListener the call listener for the Deferred.
     */
    @NotNull
    Deferred<TResult> addFailureCallback(@NotNull FailureListener onFailureListener, @NotNull Executor executor);

    /**
     * Adds a listener that will be called in the background if the Deferred fails.
     *
     * @param onFailureListener the call listener for the Deferred.
     */
    @NotNull
    Deferred<TResult> addFailureCallbackInBackground(@NotNull FailureListener onFailureListener);

    /**
     * Adds a listener that will be called on the given executor if the Deferred is canceled.
     *
     * @param onCanceledListener the call listener for the Deferred.
     */
    @NotNull
    Deferred<TResult> addCanceledCallback(@NotNull CanceledListener onCanceledListener, @NotNull Executor executor);

    /**
     * Adds a listener that will be called in the background if the Deferred is canceled.
     *
     * @param onCanceledListener the call listener for the Deferred.
     */
    @NotNull
    Deferred<TResult> addCanceledCallbackInBackground(@NotNull CanceledListener onCanceledListener);

    /**
     * Asynchronous continuation.
     *
     * @return a new Deferred holding the result of the continuation.
     */
    @NotNull
    <TContinuationResult> Deferred<TContinuationResult> continueWith(
            @NotNull DeferredContinuation<TResult, TContinuationResult> continuation,
            @NotNull Executor executor);

    /**
     * Asynchronous continuation, called in the background.
     *
     * @return a new Deferred holding the result of the continuation.
     */
    @NotNull
    <TContinuationResult> Deferred<TContinuationResult> continueWithInBackground(
            @NotNull final DeferredContinuation<TResult, TContinuationResult> continuation);


    /**
     * Asynchronous continuation.
     *
     * The continuation is mapped to another Deferred.
     *
     * @return a new Deferred holding the result of the continuation.
     */
    @NotNull
    <TContinuationResult> Deferred<TContinuationResult> continueWithDeferred(
            @NotNull DeferredContinuation<TResult, Deferred<TContinuationResult>> continuation,
            @NotNull Executor executor);

    /**
     * Asynchronous continuation, called in the background.
     *
     * The continuation is mapped to another Deferred.
     *
     * @return a new Deferred holding the result of the continuation.
     */
    @NotNull
    <TContinuationResult> Deferred<TContinuationResult> continueWithDeferredInBackground(
            @NotNull final DeferredContinuation<TResult, Deferred<TContinuationResult>> continuation);
}
