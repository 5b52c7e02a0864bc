/*
 * Setup and teardown hooks for broadcast receivers, which WifiHelper calls in batches.
 */
package app.wifi;

public interface ReceiverLifecycle {
    void prepareReceiver();
    void releaseReceiver();
}
