package app.notification.channel;

/**
 * Channel ids of earlier versions, deleted before the current channels are created. This version
 * knows of none.
 */
public enum NotificationChannelTypeEnum {
    ;

    private final String channelId;

    NotificationChannelTypeEnum(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
