/*
 * Wraps an UpdateManager built from the Android context and offers blocking database update calls.
 * Each call passes the config's satellite connector along with the config itself. Cancellation
 * comes from the manager's thread canceler, and init forwards the string list unchanged.
 */
package app.update;

import android.content.Context;

import app.update.UpdateConfig;
import app.scan.UpdateManager;

import java.util.List;

import task.Canceler;
import task.HasCanceler;

public class DbUpdater implements HasCanceler {

    public final UpdateManager engine;

    public DbUpdater(Context context) {
        engine = new UpdateManager(context);
    }

    @Override
    public Canceler getCanceler() {
        return engine.getThreadCanceler();
    }

    public void init(List<String> u) throws Exception {
        engine.init(u);
    }

    /**
     * Returns the manager's raw status code without turning it into a boolean, unlike the two
     * update methods.
     */
    public int syncIsNewUpdating(UpdateConfig uc) {
        if (null != engine) {
            return engine.isNewUpdating(uc.getSatelliteConnector(), uc);
        }
        throw new IllegalArgumentException("init first!!");
    }

    /**
     * Updates the database if needed; true when the result code is 100.
     */
    public boolean syncUpdateIfNeed(final UpdateConfig uc) {
        if (null != engine) {
            // Any code other than 100 yields false, so callers cannot tell different failure codes
            // apart.
            return 100 == engine.updateDBIfNeed(uc.getSatelliteConnector(), uc);
        }
        throw new IllegalArgumentException("init first!!");
    }

    /**
     * Updates the database; true when the result code is 100.
     */
    public boolean syncUpdate(final UpdateConfig uc) {
        if (null != engine) {
            return 100 == engine.updateDB(uc.getSatelliteConnector(), uc);

        }
        throw new IllegalArgumentException("init first!!");
    }

}
