/*
 * Process-wide singleton that tracks torch on and off state for each camera id. On Marshmallow and
 * later it builds a map, a main-looper handler and a callback. prepare and release then register
 * or unregister that callback on a new thread. Below Marshmallow the fields stay null, prepare and
 * release do nothing, and every query returns false.
 */
package app.trigger;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import app.core.StateTrigger;
import app.util4.VersionChecks;

public class TorchTrigger extends StateTrigger {
    public HashMap lastModes;
    public TorchModeCallback callback;
    public Handler handler;
    /**
     * Volatile together with the locked second check, so one instance is built and other threads
     * see it fully constructed.
     */
    public static volatile TorchTrigger instance;

    public static TorchTrigger getInstance() {
        if(instance == null) {
            synchronized(TorchTrigger.class) {
                if(instance == null) {
                    instance = new TorchTrigger();
                }
            }
        }
        return instance;
    }

    private TorchTrigger() {
        super(false);

        lastModes = null;
        callback = null;
        handler = null;
        if(VersionChecks.isOverMashmallow()) {
            lastModes = new HashMap();
            handler = new Handler(Looper.getMainLooper());
            callback = new TorchModeCallback(this);
        }
    }

    /**
     * Returns false for an unknown camera id, or when no map exists below Marshmallow.
     */
    public boolean getLastTorchMode(String id) {
        if(lastModes != null && lastModes.containsKey(id)) {
            return (Boolean) lastModes.get(id);
        }
        return false;
    }

    @Override
    public void prepare() {
        if(VersionChecks.isOverMashmallow()) {
            super.prepare();
            // Registration runs on a new thread, so the callback may not be in place yet when
            // prepare returns.
            new Thread(new TorchRegisterTask(this)).start();
        }
    }

    public void prepareIfNeed() {
        // Skips preparing when the prepared flag is already set, which avoids registering the
        // callback twice.
        if(!prepared.get()) {
            prepare();
        }
    }

    @Override
    public void release() {
        if(VersionChecks.isOverMashmallow()) {
            super.release();
            // Unregistration also runs on a new thread and may finish after release returns.
            new Thread(new TorchUnregisterTask(this)).start();
        }
    }
}
