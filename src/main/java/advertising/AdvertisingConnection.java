/*
 * Service connection that hands the bound service's binder to a waiting thread through a one-slot
 * blocking queue.
 */
package advertising;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import ads.vast.ExceptionLogger;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingConnection implements ServiceConnection {
    public boolean connected = false;
    /**
     * Capacity one, so put blocks while an earlier binder has not been taken yet.
     */
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        try {
            // An interrupted put is logged, not rethrown, so the waiting side gets no binder.
            binderQueue.put(service);
        } catch (Exception e) {
            ExceptionLogger.logException("AdvertisingConnection : ", e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
