package task;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main looper, for posting UI work from screens and tasks.
 */
public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
