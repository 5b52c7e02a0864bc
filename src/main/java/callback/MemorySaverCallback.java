package callback;

/**
 * Told when a memory-saver run over the selected apps ends: completed, or cancelled by the user.
 */
public interface MemorySaverCallback {
    void onCompleted();

    void onCanceled();
}
