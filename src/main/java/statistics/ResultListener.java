/*
 * Told whether SendDataTask's POST got a 2xx reply.
 */
package statistics;

public interface ResultListener {
    void onResult(boolean success);
}
