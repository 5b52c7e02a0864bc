package app.modes;

/**
 * Notices a mode gives before and after it is applied or restored, or when it is recommended.
 */
public interface ModeNotifyListener
{
    public void onNotifyPriorityCase(SettingMode mode);

    public void onNotifyBeforeApply(SettingMode mode);

    public void onNotifyAfterApply(SettingMode mode);

    public void onNotifyRestore(SettingMode mode);

    public void onNotifyAsRecommend(SettingMode mode);
}
