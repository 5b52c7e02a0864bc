// Stand-in for the IxvoTor push SDK's reply handler base, which Maven Central doesn't serve: receives the status and body of a reply.
package app.messaging;

import org.json.JSONObject;

public class JsonResponseHandler {
    public void onResult(int status, JSONObject json) {
        PushLogger.verbose("reply " + status);
    }
}
