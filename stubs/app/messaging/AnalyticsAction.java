// Stand-in for the IxvoTor push SDK's device and user updates, which Maven Central doesn't serve: no server; the values are kept locally.
package app.messaging;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsAction {
    private AnalyticsAction() {
    }

    /** Merges the update's "tags" into the stored tags, then answers with the stored device. */
    public static void updateDevice(Context context, JSONObject update, SubscriptionCallback callback) throws JSONException {
        JSONObject tags = update.optJSONObject("tags");
        if (tags != null) {
            DeviceInfo2.setTags(context, merge(new JSONObject(DeviceInfo2.getTags(context)), tags).toString());
        }
        if (callback != null) {
            callback.onSuccess(new BulkProgress(DeviceInfo2.getDeviceId(context, false),
                    DeviceInfo2.isSubscribed(context), DeviceInfo2.getUserId(context, false)));
        }
    }

    public static void updateUserAttributes(Context context, JSONObject attributes, Runnable onSuccess) throws JSONException {
        DeviceInfo2.setUserAttributes(context, merge(new JSONObject(DeviceInfo2.getUserAttributes(context)), attributes).toString());
        if (onSuccess != null) {
            onSuccess.run();
        }
    }

    private static JSONObject merge(JSONObject target, JSONObject values) throws JSONException {
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, values.get(key));
        }
        return target;
    }
}
