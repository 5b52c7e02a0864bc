/*
 * Saves the flash-vibration switch state into CommonPreferences and logs a toggle event, but only
 * when the two differ.
 */
package app.welratia;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import app.event.EventType;
import app.prefs.CommonPreferences;

import com.dorvira.alyac.event.Event;

public final class ShortcutSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final QuickBarCard owner;


    public ShortcutSwitchListener(final QuickBarCard owner)
    {
        this.owner = owner;
    }


    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        final QuickBarCard o = owner;
        CommonPreferences instance = CommonPreferences.INSTANCE;

        // Acting only on a mismatch keeps repeated callbacks with the same state from logging or
        // writing again. For example, if the stored value is false and the switch is turned on,
        // the event goes out and then true is saved. The event fires first because its parameters
        // negate the stored value.
        if (instance.getShortcutsNotificationFlashVibrate() != o.flashSwitch.isChecked()) {
            o.new FlashNotiParamProvider().startAction(new Event(EventType.OnBtnClicked));
            instance.setShortcutsNotificationFlashVibrate(o.flashSwitch.isChecked());
        }

    }

}
