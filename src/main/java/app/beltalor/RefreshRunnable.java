/*
 * Runnable whose run forwards to postDetectedIssueSolved on the BeltaLorFragment it was built
 * with.
 */
package app.beltalor;

public final class RefreshRunnable implements Runnable {
    public final BeltaLorFragment owner;

    public RefreshRunnable(BeltaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.postDetectedIssueSolved();
    }
}
