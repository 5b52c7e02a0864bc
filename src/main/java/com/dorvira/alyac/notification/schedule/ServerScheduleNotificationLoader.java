package com.dorvira.alyac.notification.schedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the notification the server scheduled for a time slot (1 at 9, 2 at 11, 3 at 13, 0 other
 * hours) from the stored schedule ("server_schedule_notification": title_N, message_N,
 * landing_N, analytics_N). No entry when the slot has no title.
 */
public class ServerScheduleNotificationLoader {
    private static final int[] SLOTS = {1, 2, 3};

    private final Context context;

    public ServerScheduleNotificationLoader(Context context) {
        this.context = context;
    }

    public NotificationEntry load(int slot) {
        SharedPreferences schedule = context.getSharedPreferences("server_schedule_notification", Context.MODE_PRIVATE);
        String title = schedule.getString("title_" + slot, null);
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        return new NotificationEntry(slot, title, schedule.getString("message_" + slot, ""),
                schedule.getString("landing_" + slot, null), schedule.getString("analytics_" + slot, null));
    }

    /** The entries of the time slots 1 to 3 that hold one, in slot order. */
    public List<NotificationEntry> getEntries() {
        List<NotificationEntry> entries = new ArrayList<>();
        for (int slot : SLOTS) {
            NotificationEntry entry = load(slot);
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /** Deletes the stored schedule, so that no slot has an entry. */
    public void clear() {
        context.getSharedPreferences("server_schedule_notification", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
