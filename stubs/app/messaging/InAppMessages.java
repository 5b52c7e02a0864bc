// Stand-in for the IxvoTor push SDK's in-app message front end, which Maven Central doesn't serve.
package app.messaging;

import android.content.Context;

public final class InAppMessages {
    private InAppMessages() {
    }

    public static void displayInApp(Context context, String placementId) {
        new DisplayInAppTask(context, placementId, null).run();
    }
}
