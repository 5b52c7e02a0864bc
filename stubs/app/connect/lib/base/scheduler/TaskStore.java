// Stand-in for the vendor connect SDK's scheduled-task store (app.connect.lib.base.scheduler), which Maven Central doesn't serve.
package app.connect.lib.base.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

/** Scheduled tasks by tag, each a JSON text with its action, optional code and data. */
public final class TaskStore {
    private static TaskStore sInstance;
    public final SharedPreferences prefs;

    private TaskStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("connect_task_store", Context.MODE_PRIVATE);
    }

    public static synchronized TaskStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TaskStore(context);
        }
        return sInstance;
    }

    public void removeTask(String tag) {
        prefs.edit().remove(tag).apply();
    }

    /** Stored tasks stay in the store; with no network task scheduler here there is nothing to schedule them again with. */
    public void restoreTasks() {
    }
}
