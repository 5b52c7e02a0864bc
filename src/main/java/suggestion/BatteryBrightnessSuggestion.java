/*
 * Suggestion card that optimizes screen brightness through the battery settings. It needs the
 * write-settings permission: the permission methods name the page to open and the issue to report,
 * and getAdditionalEventParameter supplies string resource IDs for the normal, sub and floating
 * permission messages. Analytics get the label N204_GPush_Battery_B_View only for OnSuggest
 * events, plus a Category and Name bundle. doStartAction applies the brightness target and posts
 * the expected gain to progress fragments.
 */
package suggestion;

import app.actions.ItemProvider;
import app.actions.PermissionAware;
import app.actions.PrioritizedItem;
import app.actions.PriorityChecker;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import android.content.Context;
import android.os.Bundle;

import app.battery4.BatteryFeatureManager;
import app.battery4.BatterySettingKey;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import event.bus.EventBuses;
import event.bus.EventTarget;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import app.home.ComponentHolder;

import intents.ActionType;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import permissions.PermissionCheckItem;


@FirebaseEvent
public class BatteryBrightnessSuggestion extends PrioritizedItem implements PermissionAware {
    /**
     * Filled by member injection, which the constructor requests. doStartAction writes the setting
     * with it, so the item must be built through this constructor before it runs.
     */
    public Context context;

    public BatteryBrightnessSuggestion(@NotNull PriorityChecker priorityChecker) {
        super(priorityChecker);
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    @Nullable
    public String getCustomLabel(@NotNull Event inputEvent,
                                 @NotNull Annotation annotation) {
        // Any other event type gets null, so only suggestion events carry the custom label.
        return inputEvent.type == EventType.OnSuggest ? "N204_GPush_Battery_B_View" : null;
    }

    @Override
    @NotNull
    public Bundle getParameter(@NotNull Event inputEvent,
                               @NotNull Annotation annotation) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Category", "ETC_Battery"));
        bundle.putString("Name", AnalyticsEvents.INSTANCE.concatString("ETC_Battery", "View"));
        return bundle;
    }


    @Override
    public void onEvent(@NotNull Event event) {
    }

    @Override
    @NotNull
    public ItemProvider getItemType() {
        return BrightnessCardId.BatteryBrightnessOptimize;
    }

    @Override
    @NotNull
    public ParamMap getAdditionalEventParameter() {
        ParamMap param = new ParamMap();
        param.put(ParamKey.NormalPermissionMessageResID, Integer.valueOf(R.string.permission_battery_brightness_optimize_content));
        param.put(ParamKey.NormalPermissionSubMessageResID, Integer.valueOf(R.string.permission_battery_brightness_optimize_sub_content));
        param.put(ParamKey.PermissionFloatingMessageResID, Integer.valueOf(R.string.permission_battery_brightness_optimize_floating_content));
        return param;
    }

    @Override
    @Nullable
    public ItemProvider getPermissionRequestAction() {
        return ActionType.ShowWriteSettingsPage;
    }

    @Override
    @NotNull
    public PermissionCheckItem getPermissionIssue() {
        return PermissionCheckItem.BatteryModePermissionDenied;
    }

    @Override
    public final void doStartAction(@Nullable Event inputEvent) {
        BatteryFeatureManager batteryManager = BatteryFeatureManager.INSTANCE;
        BatterySettingKey settingKey = BatterySettingKey.BRIGHTNESS;
        // This count is taken before setValue writes the optimized brightness. It is the value the
        // posted event reports as BatteryIncreasedTime.
        long i = batteryManager.getSystemSettingIncreasableTimes(settingKey);
        settingKey.setValue(context, settingKey.getOptimizeTargetValue(context));
        // The param map is built with this class, and the finished event goes only to the
        // progress-fragment target.
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.BatteryIncreasedTime, Long.valueOf(i));
        EventBuses.postTo(EventType.BatterySystemOptimizedFinished, param, EventTarget.toProgressFragments);
    }
}
