/*
 * Runnable given to AnalyticsAction.updateUserAttributes as its completion action; running it
 * calls finish on the owning SetUserAttributesTask.
 */
package app.messaging;

public final class UserAttributesRunnable implements Runnable {
    public final SetUserAttributesTask task;

    public UserAttributesRunnable(SetUserAttributesTask setUserAttributesTask) {
        this.task = setUserAttributesTask;
    }

    @Override
    public void run() {
        this.task.finish();
    }
}
