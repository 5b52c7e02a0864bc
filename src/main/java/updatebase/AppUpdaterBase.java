package updatebase;

import android.content.Context;
import android.content.Intent;

/**
 * One update job of the update service, run for the intent action it is registered under
 * (UpdateService.addUpdateServiceMap).
 */
public abstract class AppUpdaterBase {
    public final Context context;
    /** The key of the intent's EXTRA_DATA_KEY, the intent's action and the last download error. */
    public String dataKey;
    public String action;
    public String errorString;

    public AppUpdaterBase(Context context) {
        this.context = context;
    }

    /** Runs the update the intent asks for; true when it succeeded. */
    public abstract boolean update(Intent intent);
}
