/*
 * Warns about a repackage check result and offers to uninstall this app. bindDialogData does
 * nothing unless the dialog event carries RepackageCheckStatus. Otherwise it hides the close icon
 * and picks the title and message color by whether the status is Danger. The positive button opens
 * the system uninstall screen for this package. Showing or dismissing the dialog posts
 * ResponseDialog to the splash page with the dialog id and either the SHOW or the DISMISS event
 * type.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import event.bus.EventTarget;
import event.bus.EventBuses;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.safedk.android.utils.Logger;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogEventType;
import app.dialog.DialogInfo;

import app.resource.ResourceUtils;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.repackage.check.RepackageStatus;

import app.model.HtmlUtils;

/**
 * Content of repackage dialog
 */
public class RepackageDialog extends CustomDialog {
    @BindView(R.id.text_view_message)
    TextView mTopMessage;
    @BindView(R.id.text_view_message_sub)
    TextView mTopSubMessage;

    public RepackageDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(DialogInfo dialogEvent) {
        Event event = dialogEvent.getEvent();

        // Without a status, the close icon, title and messages keep whatever the base dialog set.
        if (!event.params.containsKey(ParamKey.RepackageCheckStatus)) {
            return;
        }

        // INVISIBLE rather than GONE hides the icon but keeps its space in the layout.
        mCloseImageVIew.setVisibility(View.INVISIBLE);

        RepackageStatus status = (RepackageStatus) event.params.get(ParamKey.RepackageCheckStatus);
        // Any status other than Danger, including null, gets the warning title and the
        // selveza_danger color.
        boolean isDanger = (status == RepackageStatus.Danger);

        setTitle(isDanger ? R.string.repackage_dialog_danger_title : R.string.repackage_dialog_warning_title);
        mTopMessage.setText(getContext().getString(R.string.repackage_dialog_status));
        String subMessage = getContext().getString(R.string.repackage_dialog_summary);
        // The summary string is parsed as HTML, so markup in it renders as formatting.
        mTopSubMessage.setText(HtmlUtils.fromHtml(subMessage));

        int colorId = isDanger ?
                ResourceUtils.getColor(getContext(), R.color.tertiary_color_error_red) :
                ResourceUtils.getColor(getContext(), R.color.selveza_danger);
        mTopMessage.setTextColor(colorId);
    }

    @Override
    public final void onClickPositiveButton() {
        // ACTION_DELETE with a package: URI naming this app opens the uninstall prompt, and
        // NEW_TASK lets the activity start from a non-activity context.
        Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
        Intent deleteIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        deleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedkStartActivity(getContext(), deleteIntent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The splash page receives the same message shape as from onShow, differing only in
        // EVENT_TYPE_DISMISS.
        ParamMap eventParams = new ParamMap(getClass());
        eventParams.put(ParamKey.DialogId, getDialogId());
        eventParams.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_DISMISS);
        EventBuses.postTo(EventType.ResponseDialog, eventParams, EventTarget.toSplashPage);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);

        ParamMap eventParams = new ParamMap(getClass());
        eventParams.put(ParamKey.DialogId, getDialogId());
        eventParams.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_SHOW);
        EventBuses.postTo(EventType.ResponseDialog, eventParams, EventTarget.toSplashPage);
    }

    /**
     * Logs the call through SafeDK and starts the activity if an intent is given.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        // The log line is written even when intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
