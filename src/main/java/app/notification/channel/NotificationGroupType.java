package app.notification.channel;

import android.app.NotificationChannelGroup;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification channel groups; the constant name is the group id.
 */
public enum NotificationGroupType {
    Base(R.string.setting_category_sub_base_alarm),
    Marketing(R.string.setting_category_sub_marketing_alarm);

    @StringRes
    private final int nameResId;

    NotificationGroupType(@StringRes int nameResId) {
        this.nameResId = nameResId;
    }

    public String getId() {
        return name();
    }

    public String getGroupName(Context context) {
        return context.getString(nameResId);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static List<NotificationChannelGroup> getAllNotificationGroup(Context context) {
        List<NotificationChannelGroup> groups = new ArrayList<>();
        for (NotificationGroupType type : values()) {
            groups.add(new NotificationChannelGroup(type.getId(), type.getGroupName(context)));
        }
        return groups;
    }
}
