/*
 * Click listener for guide dialog buttons, where the kind given at construction picks the action.
 * Kind 0 only dismisses the dialog. Kind 1 opens the antivirus start page. Any other kind opens
 * the QuaneVia app list page and turns QuaneVia on. Every branch dismisses the dialog last, after
 * its action has started.
 */
package app.notify;

import android.app.Dialog;
import android.view.View;

import com.dorvira.alyac.event.Event;
import app.event.EventType;
import intents.ActionType;
import app.prefs.QuaneViaPref;

import java.util.HashMap;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HashMap hashMap = GuidePromptHelper.permits;
                this.dialog.dismiss();
                return;
            case 1:
                HashMap hashMap2 = GuidePromptHelper.permits;
                ActionType.ShowAntiVirusStartPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                this.dialog.dismiss();
                return;
            default:
                HashMap hashMap3 = GuidePromptHelper.permits;
                ActionType.ShowQuaneViaAppListPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                // Saved before dismissing, so the setting is stored even if dismissing ends the
                // dialog's owner.
                QuaneViaPref.INSTANCE.setQuaneViaEnable(true);
                this.dialog.dismiss();
                return;
        }
    }
}
