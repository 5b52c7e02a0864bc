/*
 * Callback that receives the BulkProgress parsed from a subscription reply.
 */
package app.messaging;

public interface SubscriptionCallback {
    void onSuccess(BulkProgress data);
}
