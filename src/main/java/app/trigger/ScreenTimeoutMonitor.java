/*
 * Singleton StateTrigger for the system screen-off timeout in milliseconds. The constructor caches
 * SCREEN_OFF_TIMEOUT, and each onExternalTriggered call reads it again and fires only when the
 * value changed.
 */
package app.trigger;

import android.provider.Settings;

import app.core.Monitored;
import app.core.StateTrigger;
import app.log.Logger2;

@Monitored
public class ScreenTimeoutMonitor
extends StateTrigger
implements ExternalTrigger {

    public static ScreenTimeoutMonitor instance;
    private ScreenTimeoutMonitor() {
        super(false);
        try {
            this.timeoutMs = Settings.System.getInt(
                this.getContext().getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT
            );
        } catch (Settings.SettingNotFoundException e) {
            // When the setting is missing, the exception is logged and timeoutMs stays at its
            // default of 0.
            Logger2.exception(e);
        }
    }
    public static ScreenTimeoutMonitor getInstance() {
        if(instance == null) {
            synchronized(ScreenTimeoutMonitor.class) {
                if(instance == null)
                    instance = new ScreenTimeoutMonitor();
            }
        }
        return (
            instance
        );
    }

    public int timeoutMs;

    @Override
    public void onExternalTriggered() {
        // A missing setting is read as 0, so if a real value was cached, losing the setting fires
        // once with 0.
        int nextScreenOffTimeout = 0;
        try {
            nextScreenOffTimeout = Settings.System.getInt(this.getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            Logger2.exception(e);
        }
        if(this.timeoutMs != nextScreenOffTimeout) {
            this.timeoutMs = nextScreenOffTimeout;
            this.onTrigger(this);
        }
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public void release() {
        super.release();
    }
}
