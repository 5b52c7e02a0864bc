/*
 * Subscription callback that reacts to a successful result by running an optional startup callback
 * and then possibly starting a new subscription through ActionStarter.
 */
package app.messaging;

import android.content.Context;

import app.callbacks2.StartupRunnable;

public final class ContextCallbackListener implements SubscriptionCallback {
    public final StartupRunnable callback;
    public final Context context;

    public ContextCallbackListener(Context context, StartupRunnable callback) {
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
        // Short-circuiting means shouldPrompt is consulted only when the context is unsubscribed
        // and autoSubscribe is on; the double negation reduces to shouldPrompt returning true.
        if (!ActionStarter.isSubscribed(context) && ActionStarter.autoSubscribe && !(!HomeFragment.shouldPrompt(context))) {
            ActionStarter.subscribe(context, null);
        }
    }
}
