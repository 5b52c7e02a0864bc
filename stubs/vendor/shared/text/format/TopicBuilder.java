// Stand-in for the vendor shared SDK's topic id builder (vendor.shared.text.format), which Maven Central doesn't serve.
package vendor.shared.text.format;

/** Joins sender, app and topic (and what is appended) into one message id. */
public final class TopicBuilder {
    private final StringBuilder mId;

    private TopicBuilder(String senderId, String appId, String topic) {
        mId = new StringBuilder(senderId).append('/').append(appId).append('/').append(topic);
    }

    public static TopicBuilder start(String senderId, String appId, String topic) {
        return new TopicBuilder(senderId, appId, topic);
    }

    public TopicBuilder append(String part) {
        mId.append('/').append(part);
        return this;
    }

    @Override
    public String toString() {
        return mId.toString();
    }
}
