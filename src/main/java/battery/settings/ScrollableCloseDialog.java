/*
 * Dialog whose close button cancels it through a CloseClickListener. bindInfo connects that button
 * and sets the content padding from the scrollable flag in the dialog info.
 */
package battery.settings;

import android.content.Context;

import com.dorvira.alyac.R;

import app.dialog.DialogInfo;
import app.dialog.EventDismissDialog;

public class ScrollableCloseDialog extends EventDismissDialog {

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        bodyView.findViewById(R.id.image_view_close_button).setOnClickListener(new CloseClickListener(this));
        setContentPadding(dialogInfo.isContentScrollAble());
    }
    /**
     * Cancels without posting any event. It is not final, so a subclass can change what closing
     * does.
     */
    public void onClickClose() {
        cancel();
    }

    public ScrollableCloseDialog(Context context) {
        super(context);
    }
}
