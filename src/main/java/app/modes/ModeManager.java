/*
 * Single registry of setting modes that switches between them. Call initialize before anything
 * else, since it fills the list that findMode, apply and prepareTriggers read. Which mode is
 * applied comes from each mode's isApplied, which reads one static field shared by all modes. So
 * switching modes means restoring the current one before the next is applied.
 */
package app.modes;

import android.content.Context;

import app.trigger.Preparable;

import java.util.ArrayList;
import java.util.List;

public enum ModeManager
{
    INSTANCE;

    /**
     * Filled in order by initialize. The order matters because findMode falls back to the first
     * entry.
     */
    private List<SettingMode> mModes = new ArrayList<>();

    /**
     * With a mode already applied, it is restored first. The new mode is then applied with
     * isFirstCommand false, so values already in the restore stores are kept. With no mode
     * applied, the new mode starts a fresh snapshot.
     */
    public void apply(Class<? extends SettingMode> modeClass)
    {

        SettingMode currentMode = getCurrentApplied();

        if (currentMode != null)
        {
            currentMode.restoreSettings();
            SettingMode otherMode = findMode(modeClass);
            otherMode.applySettings(false);
        }
        else
        {
            SettingMode otherMode = findMode(modeClass);
            otherMode.applySettings(true);
        }
    }

    public void clear()
    {
        mModes.clear();
    }

    /**
     * Returns the first registered mode that is an instance of the class. When none matches, it
     * returns the first registered mode. On an empty list, get(0) throws
     * IndexOutOfBoundsException.
     */
    public SettingMode findMode(Class<? extends SettingMode> modeClass)
    {
        for (SettingMode mode : mModes)
        {
            if (modeClass.isInstance(mode))
            {
                return mode;
            }
        }
        return mModes.get(0);
    }

    public SettingMode getCurrentApplied()
    {
        for (SettingMode mode : mModes)
        {
            if (mode.isApplied())
            {
                return mode;
            }
        }
        return null;
    }

    /**
     * Each call appends four new modes. Calling it twice leaves duplicates.
     */
    public void initialize(Context context)
    {
        mModes.add(new AdSlot(context));
        mModes.add(new SavingModeSettingsScreen(context));
        mModes.add(new ChargingPowerMode(context));
        mModes.add(new SleepModeSettingsScreen(context));
    }

    /**
     * Calls prepare on every trigger of every registered mode.
     */
    public void prepareTriggers()
    {
        for (SettingMode mode : mModes)
        {
            Preparable[] triggers = mode.getTriggers();
            for (Preparable trigger : triggers)
            {
                trigger.prepare();
            }
        }
    }

    public void restore(Class<? extends SettingMode> modeClass)
    {
        SettingMode currentMode = findMode(modeClass);
        currentMode.restoreSettings();
    }

    /**
     * When some mode is already applied, this overload only restores it. Otherwise it applies the
     * requested mode with the caller's flag.
     */
    public void apply(Class<? extends SettingMode> modeClass, boolean isFirstCommand)
    {
        SettingMode currentMode = getCurrentApplied();
        if (currentMode != null)
        {
            currentMode.restoreSettings();
        }
        else
        {
            SettingMode otherMode = findMode(modeClass);
            otherMode.applySettings(isFirstCommand);
        }
    }
}
