/*
 * Singleton StateTrigger for the AudioManager ringer mode. The constructor caches the current
 * mode; each onExternalTriggered call reads it again and fires only when it differs. Changes are
 * noticed only when an outside caller invokes that method.
 */
package app.trigger;

import android.content.Context;
import android.media.AudioManager;

import app.core.StateTrigger;

public class RingerModeMonitor
extends StateTrigger
implements ExternalTrigger {

    public static RingerModeMonitor instance;
    public static RingerModeMonitor getInstance() {
        if(instance == null) {
            synchronized(RingerModeMonitor.class) {
                if(instance == null)
                    instance = new RingerModeMonitor();
            }
        }
        return (
            instance
        );
    }

    public int ringerMode;

    @Override
    public void onExternalTriggered() {
        final AudioManager audioManager         = (
        	AudioManager
    	) this.getContext().getSystemService(Context.AUDIO_SERVICE);
        final int          nextRingerMode       = audioManager.getRingerMode();
        if(this.ringerMode != nextRingerMode) {
            // Stored before firing, so listeners read the new mode.
            this.ringerMode = nextRingerMode;
            this.onTrigger(this);
        }
    }
    private RingerModeMonitor(
    ) {
        super(false);
        final AudioManager audioManager = ((
            AudioManager
        ) this.getContext().getSystemService(Context.AUDIO_SERVICE));
        this.ringerMode = audioManager.getRingerMode();
    }

}
