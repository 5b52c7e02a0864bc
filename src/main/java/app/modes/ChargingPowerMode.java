package app.modes;

import android.content.Context;

import app.battery.setting.BatterySetting;
import app.core.EventBusHolder;
import app.trigger.PowerMonitor;
import app.trigger.Preparable;
import prironix.ToggleSetting;

import org.greenrobot.eventbus.Subscribe;

import java.util.EnumMap;

/**
 * Charging: applies while a charger of an allowed kind (AC, USB) is connected and restores once it
 * is not.
 */
public class ChargingPowerMode extends SettingMode
{
    public boolean acConnectionAvailable = true;

    public boolean usbConnectionAvailable = true;

    public ChargingPowerMode(Context context)
    {
        super(context);
        EventBusHolder.event.register(this);
    }

    public boolean isAcConnectionAvailable()
    {
        return acConnectionAvailable;
    }

    public void setAcConnectionAvailable(boolean available)
    {
        acConnectionAvailable = available;
    }

    public boolean isUSBConnectionAvailable()
    {
        return usbConnectionAvailable;
    }

    public void setUSBConnectionAvailable(boolean available)
    {
        usbConnectionAvailable = available;
    }

    @Subscribe
    public void onTrigger(PowerMonitor monitor)
    {
        if (verifyApplyTrigger())
        {
            verifyAndTrigger();
        }
        else
        {
            restoreAndNotify();
        }
    }

    @Override
    public Preparable[] getTriggers()
    {
        return new Preparable[]{PowerMonitor.getInstance()};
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
        return (acConnectionAvailable && PowerMonitor.isAcConnected(context))
                || (usbConnectionAvailable && PowerMonitor.isUsbConnected(context));
    }

    @Override
    public boolean verifyRestoreTrigger()
    {
        return !verifyApplyTrigger();
    }
}
