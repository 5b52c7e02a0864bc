/*
 * Subscription callback used behind SuccessForwarder: on success it runs the stored startup
 * callback if one was given, then may auto-subscribe.
 */
package app.messaging;

import android.content.Context;

import app.callbacks2.StartupRunnable;

public final class SubscribeCallbackListener implements SubscriptionCallback {
    public final StartupRunnable callback;
    public final Context context;

    public SubscribeCallbackListener(Context context, StartupRunnable callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(BulkProgress result) {
        StartupRunnable callback = this.callback;
        if (callback != null) {
            callback.run();
        }
        Context context = this.context;
        // Subscribing happens only when the context is not yet subscribed, the autoSubscribe flag
        // is set and shouldPrompt returns true; null is passed instead of a further callback.
        if (!ActionStarter.isSubscribed(context) && ActionStarter.autoSubscribe && !(!HomeFragment.shouldPrompt(context))) {
            ActionStarter.subscribe(context, null);
        }
    }
}
