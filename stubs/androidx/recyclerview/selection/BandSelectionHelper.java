// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: band (rubber-band) selection with a mouse, which this build does not draw; it only tracks whether one is running.
package androidx.recyclerview.selection;

public final class BandSelectionHelper<K> implements Resettable {
    private final OperationMonitor operationMonitor;
    private boolean active;

    public BandSelectionHelper(DefaultBandHost<K> host, AutoScroller scroller, ItemKeyProvider<K> keyProvider, DefaultSelectionTracker<K> tracker, BandPredicate bandPredicate, FocusDelegate<K> focusDelegate, OperationMonitor operationMonitor) {
        this.operationMonitor = operationMonitor;
    }

    @Override
    public boolean isResetRequired() {
        return active;
    }

    @Override
    public void reset() {
        if (active) {
            active = false;
            operationMonitor.stop();
        }
    }
}
