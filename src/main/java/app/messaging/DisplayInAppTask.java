/*
 * Task named "displayInApp" that requests the in-app message for one placement, using project and
 * device ids read from the context and passing the override parameters along unchanged.
 */
package app.messaging;

import android.content.Context;

import org.json.JSONObject;

import app.telrivio.FileUtil;

public final class DisplayInAppTask extends InAppTask {
    public final Context context;
    public final String placementId;
    public final JSONObject params;

    public DisplayInAppTask(Context context, String placementId, JSONObject overrides) {
        super("displayInApp");
        this.context = context;
        this.placementId = placementId;
        this.params = overrides;
    }

    @Override
    public void run() {
        Context context = this.context;
        try {
            // The reply goes to a new JsonResponseHandler; both id lookups run before the request,
            // so a failure in either stops the call.
            MessageApi.getMessage(
                DeviceInfo2.getProjectId(context, false),
                DeviceInfo2.getDeviceId(context, false),
                placementId,
                params,
                new JsonResponseHandler()
            );
        }
        catch (Exception e) {
            // Exceptions are reported rather than rethrown, so run ends quietly and nothing is
            // displayed.
            FileUtil.reportException(e);
        }
    }
}
