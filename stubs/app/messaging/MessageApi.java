// Stand-in for the IxvoTor push SDK's message service, which Maven Central doesn't serve: no server is reached, so no message comes.
package app.messaging;

import org.json.JSONObject;

public final class MessageApi {
    private MessageApi() {
    }

    public static void getMessage(String projectId, String deviceId, String placementId, JSONObject params,
                                  JsonResponseHandler handler) {
        PushLogger.verbose("displayInApp " + placementId + ": no message service");
    }
}
