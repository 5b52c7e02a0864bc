package appremove;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorvira.alyac.app_manage.module.uninstall.DeviceAdminDialog;

/**
 * Back on the device admin dialog closes it the way its close button does.
 */
public final class ButtonEventType implements DialogInterface.OnKeyListener {
    public final DeviceAdminDialog dialog;

    public ButtonEventType(DeviceAdminDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            AnalyticsAction listener = dialog.dismissListener;
            if (listener != null) {
                ((AdminUnlockDialogListener) listener).dismiss();
            }
            dialog.dismiss();
        }
        return true;
    }
}
