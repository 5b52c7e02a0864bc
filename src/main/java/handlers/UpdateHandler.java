package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the update test page's own thread.
 */
public class UpdateHandler extends Handler {

    public UpdateHandler(Looper looper) {
        super(looper);
    }
}
