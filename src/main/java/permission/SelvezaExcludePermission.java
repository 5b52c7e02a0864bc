/*
 * Permission item for the STORAGE overlay group whose required permissions come from
 * PermissionCheckItem.SelvezaExcludePermissionDenied. doStartAction picks a message from the
 * contacts and phone-state grants, then either passes it straight to PermissionItem.doStartAction
 * when shouldOpenSettings() is true, or first shows a PERMISSION_MESSAGE_DIALOG through
 * SelvezaExcludeDialogCallback, whose positive button calls continueStartAction to reach the same
 * base step.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.action.items.PermissionOverlayItem;
import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import permissions.PermissionCheckItem;
import permissions.PermissionGroups;
import app.util4.PermissionUtils;

public class SelvezaExcludePermission extends PermissionItem {
    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.STORAGE;
    }

    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.SelvezaExcludePermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        boolean getContractsPermission = PermissionUtils.hasSelfPermission(context, PermissionGroups.CONTACTS);
        boolean getPhonePermission = PermissionUtils.hasSelfPermission(context, PermissionGroups.PHONE_READ_STATE_ONLY);
        boolean useSetting = shouldOpenSettings();

        // The dialog message depends on which of the two permissions are already granted
        int message = R.string.permission_selveza_exclude_phone_dialog_message;

        // The choice is the same in both branches: neither granted gives the generic message;
        // phone granted but contacts missing gives the contract message; both granted gives the
        // generic message; contacts granted but phone missing keeps the initial phone message.
        if (useSetting) {
            if (getContractsPermission || getPhonePermission) {
                if (!getContractsPermission) {
                    message = R.string.permission_selveza_exclude_contract_dialog_message;
                } else if (getPhonePermission) {
                    message = R.string.permission_selveza_exclude_dialog_message;
                }
            } else {
                message = R.string.permission_selveza_exclude_dialog_message;
            }
            // In the settings path the chosen message rides on the incoming event into the base
            // action.
            event.params.put(ParamKey.PermissionDialogMessageResID, message);
            super.doStartAction(event);
        } else {
            if (getContractsPermission || getPhonePermission) {
                if (!getContractsPermission) {
                    message = R.string.permission_selveza_exclude_contract_dialog_message;
                } else if (getPhonePermission) {
                    message = R.string.permission_selveza_exclude_dialog_message;
                }
            } else {
                message = R.string.permission_selveza_exclude_dialog_message;
            }
            // Here the incoming event is not forwarded to the dialog; a new ParamMap carries the
            // dialog id, message and sub-message.
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.DialogId, DialogType.PERMISSION_MESSAGE_DIALOG);
            params.put(ParamKey.NormalPermissionMessageResID, message);
            params.put(ParamKey.NormalPermissionSubMessageResID, R.string.permission_selveza_exclude_dialog_sub_message);
            SelvezaExcludeDialogCallback callback = new SelvezaExcludeDialogCallback(this);
            callback.startAction(new Event(EventType.OnBtnClicked, params));
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestSelvezaExcludePermission;
    }

    @Override
    public int getRequestCode() {
        return 3010;
    }

    /**
     * Calls PermissionItem.doStartAction directly; routing the callback through doStartAction
     * instead would re-enter this override and, when settings are not used, show the dialog again.
     */
    void continueStartAction(Event event) {
        super.doStartAction(event);
    }
}
