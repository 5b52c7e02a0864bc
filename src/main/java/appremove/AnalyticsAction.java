package appremove;

/**
 * Listener that DeviceAdminDialog holds; AdminUnlockDialogListener is the one it is given.
 */
public interface AnalyticsAction {
}
