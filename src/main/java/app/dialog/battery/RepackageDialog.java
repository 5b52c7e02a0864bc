/*
 * Shows a warning or danger dialog for a repackaging check result and lets the user uninstall this
 * app. bindInfo reads the RepackageStatus from the event. Danger picks the danger title and red
 * status colour; any other status picks the warning title and the other colour. The positive
 * button opens the system uninstall screen for the app's own package, and showing and dismissing
 * each post a ResponseDialog event with the dialog id to the splash page.
 */
package app.dialog.battery;

import app.repackage.check.RepackageStatus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.safedk.android.utils.Logger;

import app.dialog.DialogEventType;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.HtmlUtils;

import event.bus.EventBuses;
import event.bus.EventTarget;

import app.resource.ResourceUtils;

public class RepackageDialog extends DialogResponder {

    public TextView statusText;
    public TextView summaryText;

    public RepackageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(@NonNull DialogInfo info) {
        statusText = (TextView) bodyView.findViewById(R.id.text_view_message);
        summaryText = (TextView) bodyView.findViewById(R.id.text_view_message_sub);
        Event event = info.getEvent();
        // Without a status param the method stops here, leaving the close button visible and the
        // texts as the layout has them.
        if (!event.params.containsKey(ParamKey.RepackageCheckStatus)) {
            return;
        }
        // INVISIBLE hides the close button but keeps its space in the layout.
        this.closeButton.setVisibility(View.INVISIBLE);
        RepackageStatus repackageStatus = (RepackageStatus) event.params.get(ParamKey.RepackageCheckStatus);
        this.setTitle(repackageStatus == RepackageStatus.Danger ? R.string.repackage_dialog_danger_title : R.string.repackage_dialog_warning_title);
        this.statusText.setText(getContext().getString(R.string.repackage_dialog_status));
        this.summaryText.setText(HtmlUtils.fromHtml(getContext().getString(R.string.repackage_dialog_summary)));

        @ColorInt int color = ResourceUtils.getColor(getContext(), repackageStatus == RepackageStatus.Danger ? R.color.tertiary_color_error_red : R.color.selveza_danger);
        statusText.setTextColor(color);
    }

    @Override
    public final void onClickPositiveButton() {
        // The "package:" URI names this app's own package, so ACTION_DELETE asks the system to
        // uninstall this app itself.
        Uri packageURI = Uri.parse("package:" + getContext().getPackageName());

        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getContext(), uninstallIntent);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        super.onShow(dialogInterface);
        ParamMap paramMap = new ParamMap(getClass());
        // The same id and event-type pair is posted on show and on dismiss, so the splash page can
        // tell which dialog opened or closed.
        paramMap.put(ParamKey.DialogId, getDialogId());
        paramMap.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_SHOW);
        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toSplashPage);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.DialogId, getDialogId());
        paramMap.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_DISMISS);
        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toSplashPage);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
