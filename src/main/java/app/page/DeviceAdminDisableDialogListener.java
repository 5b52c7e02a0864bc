/*
 * Handles the buttons of the dialog that DeviceAdminSettingAction shows while device admin is
 * enabled. A positive click or a dismissal refreshes the owner's UI state, while the negative
 * button removes the app's admin.
 */
package app.page;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.extentions.trigger.device_admin.DeviceAdminReceiver;

import app.dialog.action.BaseRequestDialog;

class DeviceAdminDisableDialogListener extends BaseRequestDialog {
    public final DeviceAdminSettingAction owner;

    public DeviceAdminDisableDialogListener(DeviceAdminSettingAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        owner.updateStatus();
    }

    @Override
    public void onClickNegativeButton(Event event) {
        // Uses the owner's injected context to deactivate DeviceAdminReceiver as an active device
        // admin. No status refresh is triggered in this method.
        ComponentName deviceAdmin = new ComponentName(owner.context, DeviceAdminReceiver.class);
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) owner.context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        devicePolicyManager.removeActiveAdmin(deviceAdmin);
    }

    @Override
    public void onDismiss(Event event) {
        // Dismissal re-reads the admin state through the owner, same as the positive button.
        owner.updateStatus();
    }
}
