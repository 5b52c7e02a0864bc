/*
 * Fills StatisticsClient's ad id and keys on the executor thread, which it renames.
 */
package statistics;

public final class DeviceHashInitTask implements Runnable {

    @Override
    public void run() {
        Thread.currentThread().setName(StatisticsManager.class.getSimpleName());
        StatisticsClient.INSTANCE.initDeviceHash();
    }
}
