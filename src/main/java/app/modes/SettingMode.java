/*
 * Base for a mode that sets device toggles and numeric battery settings to reserved values and
 * later puts back what was there before. Subclasses supply the reserved maps, the triggers and the
 * decision checks. applySettings saves current values into two static, preference-backed restore
 * stores before writing the reserved ones, and restoreSettings writes the saved values back. The
 * static currentApplied field is shared by every subclass and marks at most one mode as applied.
 * verifyAndTrigger and restoreAndNotify read applyFlag to decide whether to apply through
 * ModeManager, notify listeners, or only recommend.
 */
package app.modes;

import android.content.Context;

import app.trigger.Preparable;
import app.util4.PermissionUtils;
import app.util4.VersionChecks;
import app.battery.setting.BatterySetting;
import prironix.ToggleSetting;
import settings.mode.AutoApplyNotifyMode;
import settings.mode.SettingLayoutMode;
import settings.mode.SettingRestoreMode;

import java.util.EnumMap;
import java.util.HashSet;

public abstract class SettingMode
{

    /**
     * Needs a value before verifyAndTrigger or restoreAndNotify runs, because both call equals on
     * it.
     */
    public AutoApplyNotifyMode applyFlag;

    public SettingRestoreMode restoreFlag;

    public SettingLayoutMode touchNotifyFlag;

    public boolean notifyAfterAutomaticApply;

    public ModeNotifyListener beforeNotifyListener;

    public ModeNotifyListener afterNotifyListener;

    public ModeListener applyRestoreListener;

    /**
     * Toggles in this set are not written on apply and are left out of the drift check in
     * verifyAndTrigger.
     */
    public final HashSet<ToggleSetting> ignoredToggles = new HashSet<>();

    public final HashSet<BatterySetting> ignoredValueSetters = new HashSet<>();

    public final Context context;

    /**
     * Static and shared by every subclass. isApplied compares this mode against it.
     */
    public static SettingMode currentApplied;

    /**
     * Target on/off state for each toggle, created by the subclass during construction.
     */
    public final EnumMap<ToggleSetting, Boolean> toggleReserved;

    /**
     * Static store shared by all modes, holding each toggle's state from before the mode was
     * applied.
     */
    public static final PreferenceKey<ToggleSetting, Boolean> toggleRestoreStore =
            new PreferenceKey<>(ToggleSetting.class, Boolean.class);

    public final EnumMap<BatterySetting, Long> valueSetterReserved;

    public static final PreferenceKey<BatterySetting, Long> valueSetterRestoreStore =
            new PreferenceKey<>(BatterySetting.class, Long.class);

    /**
     * The abstract map factories run before the subclass constructor body, so their
     * implementations cannot rely on subclass fields already being set.
     */
    public SettingMode(Context context)
    {
        this.context = context;
        toggleReserved = createToggleMap();
        valueSetterReserved = createValueSetterMap();
        // The shared stores are initialized by the first mode built. Later instances reuse them.
        if (!toggleRestoreStore.isInitialized())
        {
            toggleRestoreStore.initialize(context, "TOGGLE_RESTORE");
        }
        if (!valueSetterRestoreStore.isInitialized())
        {
            valueSetterRestoreStore.initialize(context, "VALUE_SETTER_RESTORE");
        }
    }

    /**
     * Returns true when the settings-write permission is missing. When isOverN holds, it also
     * returns true if RINGER_MODE is not ignored and notification policy access is not granted. If
     * RINGER_MODE is ignored, only the write permission counts.
     */
    public final boolean lacksPermission()
    {
        if (!PermissionUtils.canWriteSettings(context))
        {
            return true;
        }
        else if (VersionChecks.isOverN())
        {
            if (!getIngnored(BatterySetting.RINGER_MODE) &&
                    !PermissionUtils.isNotificationPolicyAccessGranted(context))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * If applyFlag is not Nothing and this mode is applied, it restores through ModeManager. If a
     * permission is missing, it reports that and returns without notifying beforeNotifyListener.
     * In every other path, beforeNotifyListener gets onNotifyRestore.
     */
    public final void restoreAndNotify()
    {
        if (!applyFlag.equals(AutoApplyNotifyMode.Nothing))
        {
            if (currentApplied == this)
            {
                if (lacksPermission())
                {
                    if ((applyRestoreListener != null) &&
                            !applyFlag.equals(AutoApplyNotifyMode.Nothing))
                    {
                        applyRestoreListener.onNotifyRequirePermission(this);
                    }
                    return;
                }
                ModeManager.INSTANCE.restore(getClass());
            }
        }
        if (beforeNotifyListener != null)
        {
            beforeNotifyListener.onNotifyRestore(this);
        }
    }

    public final void verifyAndTrigger(){
        // Despite its name, this ends up true when the mode is not applied, or when it is applied
        // but a non-ignored setting has drifted from its reserved value.
        boolean isNotApplied = true;
        boolean shouldTrigger = false;
        if(isApplied()){
            for(ToggleSetting setting: toggleReserved.keySet()){
                // Compares each toggle's live state with the reserved state. Ignored toggles never
                // count as drift.
                boolean isApplied = setting.isEnabled(context) == toggleReserved.get(setting);
                if(!isApplied && !ignoredToggles.contains(setting)){
                    isNotApplied = false;
                    break;
                }
            }
            if(isNotApplied){
                for(BatterySetting setting: valueSetterReserved.keySet()){
                    boolean isApplied = setting.getValue(context) == valueSetterReserved.get(setting);
                    if(!isApplied && !ignoredValueSetters.contains(setting)){
                        isNotApplied = false;
                        break;
                    }
                }
            }
            // For example, with the mode applied and every toggle and value matching, the flag
            // stays true through both loops and is flipped to false here, so nothing triggers.
            isNotApplied = !isNotApplied;
        }
        // Triggers only when the subclass wants to apply and its restore trigger is not active.
        if((isNotApplied && shouldApply()) && !verifyRestoreTrigger()) {
            shouldTrigger = true;
        }
        //Rules are adapted to automatic mode
        if(applyFlag.equals(AutoApplyNotifyMode.ApplyAutomatically)) {
            if (shouldTrigger) {
                // ModeManager restores whichever mode is applied, possibly this one, and then
                // applies this mode with isFirstCommand false.
                ModeManager.INSTANCE.apply(getClass());
            }
        }else if(applyFlag.equals(AutoApplyNotifyMode.Notifying)) {
            if (shouldTrigger) {
                // For the Notifying and Nothing branches, beforeNotifyListener must be set.
                beforeNotifyListener.onNotifyBeforeApply(this);
            }
        }else if(applyFlag.equals(AutoApplyNotifyMode.Nothing)){
            // With Nothing, a recommendation is sent every time, whether or not shouldTrigger is
            // set.
            beforeNotifyListener.onNotifyAsRecommend(this);
        }
    }

    public abstract Preparable[] getTriggers();

    public abstract EnumMap<ToggleSetting, Boolean> createToggleMap();

    public abstract EnumMap<BatterySetting, Long> createValueSetterMap();

    public abstract boolean shouldApply();

    public abstract boolean verifyApplyTrigger();

    public abstract boolean verifyRestoreTrigger();

    /**
     * Returns the shared static mode, which need not be this one.
     */
    public synchronized SettingMode getCurrentApplied()
    {
        return currentApplied;
    }

    public AutoApplyNotifyMode getFlagOnApply()
    {
        return applyFlag;
    }

    public SettingRestoreMode getFlagOnRestore()
    {
        return restoreFlag;
    }

    public SettingLayoutMode getFlagOnTouchingNotify()
    {
        return touchNotifyFlag;
    }

    public boolean getIngnored(ToggleSetting setting)
    {
        return ignoredToggles.contains(setting);
    }

    public boolean getIngnored(BatterySetting setting)
    {
        return ignoredValueSetters.contains(setting);
    }

    /**
     * Unboxing throws NullPointerException when the toggle has no reserved entry. The same holds
     * for the other three getters below.
     */
    public boolean getToggleReserrved(ToggleSetting setting)
    {
        return toggleReserved.get(setting);
    }

    public boolean getToogleRestored(ToggleSetting setting)
    {
        return toggleRestoreStore.get(setting);
    }

    public long getValueSetterReseved(BatterySetting setting)
    {
        return valueSetterReserved.get(setting);
    }

    public long getValueSetterRestored(BatterySetting setting)
    {
        return valueSetterRestoreStore.get(setting);
    }

    public synchronized boolean isApplied()
    {
        return (currentApplied == this);
    }

    public boolean isNotifyAfterAutomaticApply()
    {
        return notifyAfterAutomaticApply;
    }

    public boolean isToggleReserved(ToggleSetting setting)
    {
        return toggleReserved.containsKey(setting);
    }

    public boolean isToggleRestored(ToggleSetting setting)
    {
        return toggleRestoreStore.containsKey(setting);
    }

    public boolean isValueSetterReserved(BatterySetting setting)
    {
        return valueSetterReserved.containsKey(setting);
    }

    public boolean isValueSetterRestored(BatterySetting setting)
    {
        return valueSetterRestoreStore.containsKey(setting);
    }

    /**
     * Changes the target used by the next applySettings and by the next drift check.
     */
    public void reserveToggle(ToggleSetting setting, boolean newState)
    {
        toggleReserved.put(setting, newState);
    }

    public void reserveValueSetter(BatterySetting setting, long newState)
    {
        valueSetterReserved.put(setting, newState);
    }

    public void setAfterNotifyListener(ModeNotifyListener listener)
    {
        afterNotifyListener = listener;
    }

    public void setApplyRestoreListener(ModeListener listener)
    {
        applyRestoreListener = listener;
    }

    public void setBeforeNotifyListener(ModeNotifyListener listener)
    {
        beforeNotifyListener = listener;
    }

    public synchronized void setCurrentApplied()
    {
        currentApplied = this;
    }

    public void setFlagOnApply(AutoApplyNotifyMode flag)
    {
        applyFlag = flag;
    }

    public void setFlagOnRestore(SettingRestoreMode flag)
    {
        restoreFlag = flag;
    }

    public void setFlagOnTouchingNotify(SettingLayoutMode flag)
    {
        touchNotifyFlag = flag;
    }

    public void setIgnore(ToggleSetting setting, boolean isIgnored)
    {
        if (isIgnored)
        {
            ignoredToggles.add(setting);
        }
        else
        {
            ignoredToggles.remove(setting);
        }
    }

    public void setIgnore(BatterySetting setting, boolean isIgnored)
    {
        if (isIgnored)
        {
            ignoredValueSetters.add(setting);
        }
        else
        {
            ignoredValueSetters.remove(setting);
        }
    }

    public void setNotifyAfterAutomaticApply(boolean notifiying)
    {
        notifyAfterAutomaticApply = notifiying;
    }

    /**
     * The permission check comes first. When it fails, nothing is written and currentApplied keeps
     * its value.
     */
    public final synchronized void applySettings(boolean isFirstCommand)
    {
        if (lacksPermission())
        {
            if (applyRestoreListener != null)
            {
                applyRestoreListener.onNotifyRequirePermission(this);
            }
            return;
        }
        // Marks this mode as applied before any writes.
        currentApplied = this;
        // A first command empties both stores, so the saved values show the state just before this
        // mode.
        if (isFirstCommand)
        {
            toggleRestoreStore.clear();
            valueSetterRestoreStore.clear();
        }
        for (ToggleSetting setting : toggleReserved.keySet())
        {
            if (!ignoredToggles.contains(setting))
            {
                // On a chained apply, only toggles not saved yet are recorded. For example, if a
                // toggle was off, mode A turned it on, and mode B is then applied with false, the
                // store still holds off.
                if (isFirstCommand || !toggleRestoreStore.containsKey(setting))
                {
                    toggleRestoreStore.put(setting, setting.isEnabled(context));
                }
                if (toggleReserved.get(setting))
                {
                    setting.on(context);
                }
                else
                {
                    setting.off(context);
                }
            }
            else if (!isFirstCommand && toggleRestoreStore.containsKey(setting))
            {
                if (toggleRestoreStore.get(setting))
                {
                    setting.on(context);
                }
                else
                {
                    setting.off(context);
                }
            }
        }
        for (BatterySetting setter : valueSetterReserved.keySet())
        {
            if (!ignoredValueSetters.contains(setter))
            {
                // Saves the numeric values by the same rule as the toggles above.
                if (isFirstCommand || !valueSetterRestoreStore.containsKey(setter))
                {
                    valueSetterRestoreStore.put(setter, setter.getValue(context));
                }
                setter.setValue(context, valueSetterReserved.get(setter));
            }
            else if (!isFirstCommand && valueSetterRestoreStore.containsKey(setter))
            {
                setter.setValue(context, valueSetterRestoreStore.get(setter));
            }
        }
        if (applyRestoreListener != null)
        {
            applyRestoreListener.onApply(this);
        }
        if ((afterNotifyListener != null))
        {
            afterNotifyListener.onNotifyAfterApply(this);
        }
    }

    /**
     * Fails the same way as applySettings when a permission is missing.
     */
    public final synchronized void restoreSettings()
    {
        if (lacksPermission())
        {
            if (applyRestoreListener != null)
            {
                applyRestoreListener.onNotifyRequirePermission(this);
            }
            return;
        }
        currentApplied = null;
        // Goes through every enum value rather than only this mode's reserved keys, so values
        // saved by earlier modes in a chain are also put back. The stores are not cleared here.
        // The next first-command apply clears them.
        for (ToggleSetting setting : ToggleSetting.values())
        {
            if (toggleRestoreStore.containsKey(setting))
            {
                if (toggleRestoreStore.get(setting))
                {
                    setting.on(context);
                }
                else
                {
                    setting.off(context);
                }
            }
        }
        for (BatterySetting setter : BatterySetting.values())
        {
            if (valueSetterRestoreStore.containsKey(setter))
            {
                setter.setValue(context, valueSetterRestoreStore.get(setter));
            }
        }
        if ((applyRestoreListener != null))
        {
            applyRestoreListener.onRestore(this);
        }
        if ((afterNotifyListener != null))
        {
            afterNotifyListener.onNotifyRestore(this);
        }
    }
}
