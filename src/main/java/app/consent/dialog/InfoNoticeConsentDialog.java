/*
 * Shows the current state of information-notice consent together with the time it was last given
 * or withdrawn, both read from AppSettings when the dialog is bound. Dismissal is announced to the
 * page fragments as OnDismissDialog, carrying this dialog's id.
 */
package app.consent.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.dorvira.alyac.R;

import app.dialog.CustomMessageDialog;
import app.dialog.DialogInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import event.bus.EventBuses;
import event.bus.EventTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.prefs.AppSettings;

public final class InfoNoticeConsentDialog extends CustomMessageDialog {
    public InfoNoticeConsentDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        super.bindInfo(dialogInfo);
        // Consent on selects the yes label and the last consent time; consent off selects the no
        // label and the last cancel time.
        String string = getContext().getString(AppSettings.INSTANCE.getInformationNoticeConsent() ? R.string.information_noti_consent_confirm_yes : R.string.information_noti_consent_confirm_no);
        // The label appears twice in the argument array, at positions one and three, around the
        // time formatted as yyyy.MM.dd HH:mm in the default locale.
        Object[] objArr = {string, new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Long.valueOf(AppSettings.INSTANCE.getInformationNoticeConsent() ? AppSettings.INSTANCE.getLastInformationNoticeConsentTime() : AppSettings.INSTANCE.getLastInformationNoticeConsentCancelTime())), string};
        setMessage(getContext().getString(R.string.information_noti_consent_confirm_dialog_content, objArr));
        dialogInfo.getEvent();
    }

    @Override
    public void onDismiss(@Nullable DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ParamMap paramMap = new ParamMap(InfoNoticeConsentDialog.class);
        paramMap.put(ParamKey.DialogId, getDialogId());
        EventBuses.postTo(EventType.OnDismissDialog, paramMap, EventTarget.toPageFragments);
    }
}
