/*
 * Suggestion action that toggles the flashlight and can give a short vibration as feedback. When
 * the flash is available, it prepares TorchTrigger and toggles FLASH. If the shortcut vibrate
 * preference is on, it may vibrate with value 200. It then records the use for the quick launch
 * bar prompt. getCustomLabel labels taps on the ongoing notification.
 */
package app.action.items;

import android.content.Context;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import app.battery.setting.BatterySetting;
import app.event.EventType;
import app.event.ParamKey;
import app.home.ComponentHolder;
import intents.ActionType;
import app.prefs.CommonPreferences;
import prironix.ToggleSetting;
import app.notify.GuidePromptHelper;
import app.trigger.TorchTrigger;
import app.util4.VersionChecks;

@ActionAnnotation
public class ToggleFlashLightAction extends SuggestionItem {

    public ToggleFlashLightAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    public Context context;

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // When the device offers no flash, nothing happens: no toggle, no vibration and no prompt
        // count.
        if (ToggleSetting.FLASH.isAvailable(context)) {
            // TorchTrigger is prepared before the toggle so that it is ready when FLASH switches.
            TorchTrigger.getInstance().prepareIfNeed();
            ToggleSetting.FLASH.toggle(context);

            if (CommonPreferences.INSTANCE.getShortcutsNotificationFlashVibrate()) {
                // Vibration is skipped when vibration is unavailable or the ringer mode value is
                // 0.
                if (BatterySetting.VIBRATION.isAvailable(context) && BatterySetting.RINGER_MODE.getValue(context) != 0L) {
                    // The flash state is read after the toggle. Where isOverMashmallow is true,
                    // the vibration fires when the flash has just turned off; otherwise it fires
                    // when the flash has just turned on.
                    if (VersionChecks.isOverMashmallow() && !ToggleSetting.FLASH.isEnabled(context)) {
                        BatterySetting.VIBRATION.setValue(context, 200L);

                    } else if (!VersionChecks.isOverMashmallow() && ToggleSetting.FLASH.isEnabled(context)) {
                        BatterySetting.VIBRATION.setValue(context, 200L);
                    }
                }
            }
            GuidePromptHelper.recordCountAndRecommendQuickLaunchBarByLightNotification();
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation analyticsAnnotation) {
        // The label is given only when all three hold: the ongoing notification flag, a
        // notification touch and an ActionAnnotation.
        if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)
                && event.type == EventType.OnNotificationTouched
                && analyticsAnnotation instanceof ActionAnnotation) {
            return "ON_906_Flash_Touch";
        }
        return null;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ToggleFlashLight;
    }
}
