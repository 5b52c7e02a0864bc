package promise;

/**
 * Called when a Deferred was canceled.
 */
public interface CanceledListener {
    void onCanceled();
}
