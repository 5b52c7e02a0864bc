package promise;

/**
 * Called with the result of a Deferred that completed successfully.
 */
public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
