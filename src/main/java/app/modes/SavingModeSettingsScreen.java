package app.modes;

import android.content.Context;

import app.battery.setting.BatterySetting;
import app.core.EventBusHolder;
import app.trigger.BatteryTrigger;
import app.trigger.Preparable;
import prironix.ToggleSetting;

import org.greenrobot.eventbus.Subscribe;

import java.util.EnumMap;

/**
 * Battery saving: applies once the charge falls to the reserved percentage and restores once it
 * climbs back to the restore percentage.
 */
public class SavingModeSettingsScreen extends SettingMode
{
    public final BatteryTrigger applyTrigger;

    public final BatteryTrigger restoreTrigger;

    public SavingModeSettingsScreen(Context context)
    {
        super(context);
        applyTrigger = new BatteryTrigger(20f);
        applyTrigger.setTriggerOnce(true);
        restoreTrigger = new BatteryTrigger(40f);
        restoreTrigger.setReverseCondition(true);
        restoreTrigger.setTriggerOnce(true);
        EventBusHolder.event.register(this);
    }

    public int getReservedBatteryPercent()
    {
        return (int) applyTrigger.getReservedPercent();
    }

    public void setReservedBatteryPercent(int percent)
    {
        applyTrigger.setReservedPercent(percent);
    }

    public int getRestoreReservedBatteryPercent()
    {
        return (int) restoreTrigger.getReservedPercent();
    }

    public void setRestoreReservedBatteryPercent(int percent)
    {
        restoreTrigger.setReservedPercent(percent);
    }

    @Subscribe
    public void onTrigger(BatteryTrigger trigger)
    {
        if (trigger == applyTrigger)
        {
            verifyAndTrigger();
        }
        else if (trigger == restoreTrigger)
        {
            restoreAndNotify();
        }
    }

    @Override
    public Preparable[] getTriggers()
    {
        return new Preparable[]{applyTrigger, restoreTrigger};
    }

    @Override
    public EnumMap<ToggleSetting, Boolean> createToggleMap()
    {
        return new EnumMap<>(ToggleSetting.class);
    }

    @Override
    public EnumMap<BatterySetting, Long> createValueSetterMap()
    {
        return new EnumMap<>(BatterySetting.class);
    }

    @Override
    public boolean shouldApply()
    {
        return verifyApplyTrigger();
    }

    @Override
    public boolean verifyApplyTrigger()
    {
        return BatteryTrigger.getCurrentBatteryPercentage() <= applyTrigger.getReservedPercent();
    }

    @Override
    public boolean verifyRestoreTrigger()
    {
        return BatteryTrigger.getCurrentBatteryPercentage() >= restoreTrigger.getReservedPercent();
    }
}
