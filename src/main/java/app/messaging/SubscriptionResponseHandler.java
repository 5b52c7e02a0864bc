/*
 * Parses the data object of a JSON reply into a BulkProgress. It saves the user id and
 * subscription flag through DeviceInfo2, then passes the BulkProgress to the callback.
 */
package app.messaging;

import android.content.Context;

import org.json.JSONObject;

import app.telrivio.Telemetry;

public final class SubscriptionResponseHandler extends JsonResponseHandler {

    public final SubscriptionCallback callback;
    public final Context context;

    public SubscriptionResponseHandler(Context context, SubscriptionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(int status, JSONObject json) {
        Context context = this.context;
        super.onResult(status, json);
        try {
            JSONObject data = json.getJSONObject("data");
            // A JSON null userId becomes a Java null. A missing data, id or isSubscribed throws a
            // JSONException, which skips storing and the callback.
            BulkProgress uploadData = new BulkProgress(data.getString("id"), data.getBoolean("isSubscribed"), data.isNull("userId") ? null : data.getString("userId"));
            DeviceInfo2.setUserId(context, uploadData.userId);
            DeviceInfo2.setIsSubscribed(context, uploadData.isSubscribed);
            callback.onSuccess(uploadData);
        } catch (Exception e) {
            // Parse and storage failures are only logged, so the caller gets no result for that
            // reply.
            Telemetry.FileUtil.logException(e);
        }
    }
}
