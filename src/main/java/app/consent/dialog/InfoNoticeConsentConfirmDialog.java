/*
 * Message dialog that shows a fixed consent text. On the positive button it runs the
 * InformationNoticeAlarm action registered in ActionRegistry, then posts RefreshPageFragment to
 * the page fragments through the event bus.
 */
package app.consent.dialog;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.dialog.CustomMessageDialog;
import app.dialog.DialogInfo;

import app.event.EventType;

import org.jetbrains.annotations.NotNull;

import app.settings.ActionRegistry;

import event.bus.EventBuses;
import event.bus.EventTarget;

public final class InfoNoticeConsentConfirmDialog extends CustomMessageDialog {
    public InfoNoticeConsentConfirmDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        super.bindInfo(dialogInfo);
        // Set after the base binding, so this text is the last message set.
        setMessage(R.string.information_noti_consent_dialog_content);
    }

    @Override
    public final void onClickPositiveButton() {
        super.onClickPositiveButton();
        ActionRegistry.InformationNoticeAlarm.getItem().startAction(new Event(EventType.OnBtnClicked));
        EventBuses.postTo(EventType.RefreshPageFragment, EventTarget.toPageFragments);
    }
}
