package pg;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler on which the messenger summary rows post their progress refreshes.
 */
public final class RefreshHandler extends Handler {
    public RefreshHandler() {
        super(Looper.getMainLooper());
    }
}
