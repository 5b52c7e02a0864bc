package deviceadmin;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.user_interface.extentions.trigger.device_admin.DeviceAdminReceiver;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;

/**
 * Asks to turn on device admin. The positive button opens the system's add-admin screen for this
 * app's receiver with request code 2001, whose result DeviceAdminSettingAction waits for.
 */
public class DeviceAdminEnableDialog extends CustomDialog {

    public DeviceAdminEnableDialog(Context context) {
        super(context);
    }

    @Override
    public void bindInfo(DialogInfo info) {
    }

    @Override
    public void onClickNegativeButton() {
    }

    @Override
    public void onClickPositiveButton() {
        Context context = getContext();
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(context, DeviceAdminReceiver.class));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 2001);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // The builder turns autoDismiss off, so the dialog closes itself here.
        dismiss();
    }

    @Override
    public void onNeutralClicked() {
    }
}
