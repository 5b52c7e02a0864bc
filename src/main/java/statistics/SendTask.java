/*
 * Adapts Sendable.send to Runnable so StatisticsManager can run it on an executor.
 */
package statistics;

public final class SendTask implements Runnable {
    public final Sendable sendable;

    @Override
    public void run() {
        sendable.send();
    }

    public SendTask(Sendable sendable) {
        this.sendable = sendable;
    }
}
