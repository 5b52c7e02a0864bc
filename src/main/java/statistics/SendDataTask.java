/*
 * Carries one upload request to StatisticsClient's single worker thread, posts it there, and
 * reports the outcome to an optional listener.
 */
package statistics;

public final class SendDataTask implements Runnable {

    public final StatisticsClient client;
    public final String dataType;
    public final String data;
    public final ResultListener listener;
    public final String url;

    public SendDataTask(StatisticsClient client, String url, String dataType, String data, ResultListener listener) {
        this.client = client;
        this.url = url;
        this.dataType = dataType;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Renames the worker thread so its logs show the client name.
        Thread.currentThread().setName(StatisticsClient.class.getSimpleName());

        boolean sendData = client.sendData(url, "alyac_m", dataType, data);

        // A null listener means the result is simply dropped.
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(sendData);
        }
    }
}
