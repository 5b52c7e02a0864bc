/*
 * Wraps a listener so that a successful subscription result first has its id saved as the device
 * id and logged, then is passed unchanged to the wrapped listener.
 */
package app.messaging;

import android.content.Context;

public final class DeviceIdCallback implements SubscriptionCallback {
    public final ContextCallbackListener callback;
    public final Context context;

    public DeviceIdCallback(Context context, ContextCallbackListener contextCallbackListener) {
        this.context = context;
        this.callback = contextCallbackListener;
    }

    @Override
    public final void onSuccess(final BulkProgress result) {
        Context context = this.context;
        String id = result.id;
        // result.id goes to setDeviceId with no check of its own, and this happens before the
        // wrapped listener is notified.
        DeviceInfo2.setDeviceId(context, id);
        PushLogger.verbose("deviceId : " + result.id);
        this.callback.onSuccess(result);
    }
}
