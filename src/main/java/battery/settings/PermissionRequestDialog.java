/*
 * Dialog telling the user that battery mode needs a permission. Confirming starts the
 * BringAppToFront action with a RequestShowPage event and then cancels the dialog. The neutral and
 * negative buttons do nothing here.
 */
package battery.settings;

import android.content.Context;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import intents.ActionType;

public class PermissionRequestDialog extends CustomDialog {

    public PermissionRequestDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        ((TextView) (bodyView.findViewById(R.id.text_view_custom_dialog_message)))
                .setText(R.string.battery_mode_require_permission_dialog_message);
    }

    @Override
    public final void onNeutralClicked() { }

    @Override
    public final void onClickNegativeButton() { }

    @Override
    public final void onClickPositiveButton() {
        // Unlike the other battery dialogs in this package, this one posts no ResponseDialog; it
        // starts the action itself and then closes.
        ActionType.BringAppToFront.getItem().startAction(new Event((EventType.RequestShowPage)));
        cancel();
    }
}
