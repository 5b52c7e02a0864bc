/*
 * Tracks the system screen brightness level, brightness mode and auto-brightness adjustment in a
 * singleton StateTrigger. The constructor caches the three Settings.System values. Each
 * onExternalTriggered call reads them again, stores them, and fires onTrigger only when at least
 * one of them differs. A missing setting reads as 0.
 */
package app.trigger;

import android.provider.Settings;

import app.core.Monitored;
import app.core.StateTrigger;

@Monitored
public class BrightnessMonitor
extends StateTrigger
implements ExternalTrigger {

    public static BrightnessMonitor instance;
    public static BrightnessMonitor getInstance() {
        if(instance == null) {
            synchronized(BrightnessMonitor.class) {
                if(instance == null)
                    instance = new BrightnessMonitor();
            }
        }
        return (
            instance
        );
    }

    public int brightness;
    public int brightnessMode;
    public float autoBrightnessAdjust;

    /**
     * Nothing in this class calls this method, so changes are noticed only when some outside
     * caller invokes it; repeated calls with no change don't fire.
     */
    @Override
    public void onExternalTriggered() {
        final int newBrightness = Settings.System.getInt(
            this.getContext().getContentResolver(),
            "screen_brightness",
            0
        );
        final int newBrightnessMode = Settings.System.getInt(
            this.getContext().getContentResolver(),
            "screen_brightness_mode",
            0
        );
        final float newAutoBrightnessAdjust = Settings.System.getFloat(
            this.getContext().getContentResolver(),
            "screen_auto_brightness_adj",
            0F
        );
        if((
            this.brightness != newBrightness
        ) || (
            this.brightnessMode != newBrightnessMode
        ) || (
            this.autoBrightnessAdjust != newAutoBrightnessAdjust
        )) {
            // Fields are updated before onTrigger, so listeners read the new values.
            this.brightness = newBrightness;
            this.brightnessMode = newBrightnessMode;
            this.autoBrightnessAdjust = newAutoBrightnessAdjust;
            this.onTrigger(this);
        }
    }
    /**
     * Because the values are cached here, the first onExternalTriggered fires only if a setting
     * changed after the instance was built.
     */
    private BrightnessMonitor(
    ) {
        super(false);
        this.brightness = Settings.System.getInt(
            this.getContext().getContentResolver(),
            "screen_brightness",
            0
        );
        this.brightnessMode = Settings.System.getInt(
            this.getContext().getContentResolver(),
            "screen_brightness_mode",
            0
        );
        this.autoBrightnessAdjust = Settings.System.getFloat(
            this.getContext().getContentResolver(),
            "screen_auto_brightness_adj",
            0F
        );
    }


    /**
     * prepare and release add nothing to what StateTrigger already does.
     */
    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public void release() {
        super.release();
    }
}
