/*
 * Callbacks that SettingMode fires after applying, after restoring, or when a permission is
 * missing.
 */
package app.modes;

public interface ModeListener
{
    public void onApply(SettingMode mode);

    public void onNotifyRequirePermission(SettingMode mode);

    public void onRestore(SettingMode mode);
}
