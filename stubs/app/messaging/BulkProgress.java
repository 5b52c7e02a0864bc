// Stand-in for the IxvoTor push SDK's device reply, which Maven Central doesn't serve: the device id, its subscription and its user.
package app.messaging;

public class BulkProgress {
    public final String id;
    public final boolean isSubscribed;
    public final String userId;

    public BulkProgress(String id, boolean isSubscribed, String userId) {
        this.id = id;
        this.isSubscribed = isSubscribed;
        this.userId = userId;
    }
}
