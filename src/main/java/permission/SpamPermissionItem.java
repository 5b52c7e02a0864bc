/*
 * Chooses the guidance message for the auto-block permission request by checking the contacts,
 * phone and, from P on, call log groups, then hands over to PermissionItem's flow. That flow shows
 * the message only when the settings dialog is needed, so most requests use the runtime path and
 * the message goes unused.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.util4.PermissionUtils;
import app.util4.VersionChecks;
import intents.ActionType;
import permissions.PermissionCheckItem;
import permissions.PermissionGroups;

/*
 * 자동차단 기능을 위한 모든 필요권한 요청 다이얼로그
 */
public class SpamPermissionItem extends PermissionItem {

    /**
     * 자동차단 기능을 위해 필요한 권한들
     */
    @Override
    public final String[] getRequiredPermissions() {
        // These are the permissions the base class checks and requests.
        return PermissionCheckItem.SpamPermissionDenied.getPermissions();
    }

    /**
     * 자동차단 기능에 부족한 권한이 Android P 기준으로 무엇인지에 따라
     * 안내 메시지를 달리 띄움
     */
    @Override
    public final void doStartAction(Event event) {
        // The checks use the injected context, not the current activity the base class uses.
        boolean isContactsGranted = PermissionUtils.hasSelfPermission(context, PermissionGroups.CONTACTS);
        boolean isPhoneGranted = PermissionUtils.hasSelfPermission(context, PermissionGroups.PHONE);
        boolean isCallLogGranted = PermissionUtils.hasSelfPermission(context, PermissionGroups.CALL_LOG);

        // This default is kept whenever none of the single-missing cases below match, such as two
        // or three groups missing or all granted. On P and above it uses the variant written for
        // that version.
        int permissionMessage = VersionChecks.isOverP() ? R.string.permission_manual_spam_setting_dialog_message_for_pie : R.string.permission_manual_spam_setting_dialog_message; // Defaults both no privilege

        if (VersionChecks.isOverP()) {
            // On P and above, a specific message is picked only when exactly one group is missing.
            // For example, contacts and phone granted without call log selects the call log
            // message.
            if (isContactsGranted && isPhoneGranted && !isCallLogGranted) {
                permissionMessage = R.string.permission_manual_call_log_setting_dialog_message;
            } else if (!isContactsGranted && isPhoneGranted && isCallLogGranted) {
                permissionMessage = R.string.permission_manual_contacts_setting_dialog_message;
            } else if (isContactsGranted && !isPhoneGranted && isCallLogGranted) {
                permissionMessage = R.string.permission_manual_phone_setting_dialog_message;
            }
        } else {
            // Below P, call log is not considered. Contacts missing with phone granted selects the
            // contacts message, and both missing keeps the default.
            if (!isContactsGranted && isPhoneGranted) {
                permissionMessage = R.string.permission_manual_contacts_setting_dialog_message;
            } else if (isContactsGranted && !isPhoneGranted) {
                permissionMessage = R.string.permission_manual_phone_setting_dialog_message;
            }
        }

        // Put before the super call, which reads it when building the settings dialog.
        event.params.put(ParamKey.PermissionDialogMessageResID, permissionMessage);

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestSpamPermission;
    }

    @Override
    public int getRequestCode() {
        // The inherited onEvent matches only results carrying this code.
        return 3006;
    }

}
