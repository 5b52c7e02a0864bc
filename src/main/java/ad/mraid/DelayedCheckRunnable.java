/*
 * The tracker posts this task after its loading delay, and when the task runs the tracker
 * re-checks visibility.
 */
package ad.mraid;

public final class DelayedCheckRunnable implements Runnable {

    public final ImpressionTracker owner;

    public DelayedCheckRunnable(ImpressionTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.checkVisibility();
    }
}
