package app.modes;

import android.content.Context;

import app.battery.setting.BatterySetting;
import app.trigger.Preparable;
import prironix.ToggleSetting;

import java.util.EnumMap;

/**
 * The default mode, registered first: it reserves no setting, watches nothing and never applies
 * by itself, so findMode falls back to it.
 */
public class AdSlot extends SettingMode
{
    public AdSlot(Context context)
    {
        super(context);
    }

    @Override
    public Preparable[] getTriggers()
    {
        return new Preparable[0];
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
        return false;
    }

    @Override
    public boolean verifyApplyTrigger()
    {
        return false;
    }

    @Override
    public boolean verifyRestoreTrigger()
    {
        return false;
    }
}
