package ad.mraid;

/**
 * Posted by ViewabilityScrollListener so the visibility check runs after loadingDelay.
 */
public final class DelayedCheckRunnable implements Runnable {

    public final ImpressionTracker2 owner;

    public DelayedCheckRunnable(ImpressionTracker2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.checkVisibility();
    }
}
