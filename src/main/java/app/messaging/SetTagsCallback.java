/*
 * Completion callback for SetTagsTask; when the device update succeeds, it calls finish on that
 * task to end it.
 */
package app.messaging;

public final class SetTagsCallback implements SubscriptionCallback {
    public final SetTagsTask task;

    public SetTagsCallback(SetTagsTask setTagsTask) {
        this.task = setTagsTask;
    }

    @Override
    public void onSuccess(BulkProgress result) {
        this.task.finish();
    }
}
