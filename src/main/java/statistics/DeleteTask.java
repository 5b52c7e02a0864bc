/*
 * Adapts Deletable.delete to Runnable so StatisticsManager can queue it sequentially.
 */
package statistics;

public final class DeleteTask implements Runnable {
    public final Deletable deletable;

    @Override
    public void run() {
        deletable.delete();
    }

    public DeleteTask(Deletable deletable) {
        this.deletable = deletable;
    }
}
