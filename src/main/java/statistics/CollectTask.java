/*
 * Wraps a Collectible so its collect call can be queued on an executor.
 */
package statistics;

public final class CollectTask implements Runnable {
    public final Collectible collectible;

    @Override
    public void run() {
        collectible.collect();
    }

    public CollectTask(Collectible collectible) {
        this.collectible = collectible;
    }
}
