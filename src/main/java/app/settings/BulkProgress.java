package app.settings;

/**
 * Base of the alarm setting rows: a row's alarm flag can be switched only while the app may post
 * notifications (otherwise the base action asks for that permission first).
 */
public abstract class BulkProgress extends NotificationPermissionItem {

    /** The row's stored alarm flag, for rows that give it under this name. */
    public boolean isAlarmEnabled() {
        return false;
    }

    @Override
    public boolean isEnabledState() {
        return isAlarmEnabled();
    }

    public boolean isToggleable() {
        return isNotificationEnabled();
    }

    public boolean canNotify() {
        return isToggleable();
    }
}
