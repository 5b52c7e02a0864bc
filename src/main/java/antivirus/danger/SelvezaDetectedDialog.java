/*
 * Shows one detected selveza item loaded from the notification history database and reports views
 * and clicks to analytics. bindInfo reads the item id from the event's dialog bundle, fills the
 * text and icon views, and logs one view event. The positive button opens the selveza page and the
 * more button opens a menu. Between onCreate and dismiss the dialog listens on the dialog event
 * bus: it replaces its item after a successful report or analysis, updates the white-app flag, or
 * closes on request. Level 2 picks the danger texts and analytics names; any other level picks the
 * warning ones.
 */
package antivirus.danger;

import android.content.DialogInterface;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.EventType;
import app.event.ParamKey;
import app.history.NotificationHistoryDb;
import app.model.HtmlUtils;
import app.brirazo.SelvezaMenu;
import app.alrito.NotiSelvezaDetectedModel;
import app.util4.PackageUtils;
import analytics.AnalyticsEvents;
import intents.ActionType;
import event.bus.EventBuses;
import event.bus.EventTarget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog shown for one detected selveza item, with analytics for each view and click split into
 * danger or warning.
 */
public class SelvezaDetectedDialog extends DialogResponder {
    /**
     * Key for the history database id inside the dialog bundle; bindInfo rejects a bundle that
     * lacks it.
     */
    public static final String EXTRA_SCAN_DETECTED_ID = "EXTRA_SCAN_DETECTED_ID";

    public TextView messageView;
    public TextView contentView;
    public TextView appNameView;
    public ImageView iconView;

    /**
     * Loaded in bindInfo and read by every later handler, so those handlers assume binding has
     * already run.
     */
    public NotiSelvezaDetectedModel detectedItem;

    public SelvezaDetectedDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in dismiss; the bus delivers subscribeEvent only between the
        // two calls.
        EventBuses.registerBusStop(EventTarget.toDialog, this);

        // Stretches the window to full width while its height follows the content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        Event event = info.getEvent();
        Bundle bundle = ((Bundle) event.params.get(ParamKey.DialogBundleData));
        // A missing bundle and a bundle without the id key both fail before any view is touched.
        if(bundle == null || !bundle.containsKey(EXTRA_SCAN_DETECTED_ID)) {
            throw new IllegalArgumentException();
        }

        messageView = bodyView.findViewById(R.id.text_view_message);
        contentView = bodyView.findViewById(R.id.text_view_content);
        appNameView = bodyView.findViewById(R.id.text_view_app_name);
        iconView = bodyView.findViewById(R.id.image_view_icon);

        Button moreMenuButton = bodyView.findViewById(R.id.btn_more);
        moreMenuButton.setOnClickListener(new SelvezaMoreClickListener(this));

        setContentPadding(info.isContentScrollAble());

        // A missing id reads as -1; for any id, a null lookup result is rejected below.
        detectedItem = NotificationHistoryDb.getDetectedItem(bundle.getLong(EXTRA_SCAN_DETECTED_ID, -1));

        if(detectedItem == null) {
            throw new IllegalArgumentException("empty SelvezaDetectedItem");
        }

        if(isDanger()) {
            messageView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.selveza_dialog_danger_label)));
        } else {
            messageView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.selveza_dialog_doubt_label)));
        }

        String content;
        try {
            // Drops the last character, so "abc." becomes "abc". Empty content makes substring(0,
            // -1) throw, and null content throws too; both cases fall back to the raw value.
            content =  detectedItem.content.substring(0, detectedItem.content.length() - 1);
        } catch (Exception e) {
            content = detectedItem.content;
        }
        contentView.setText(content);
        appNameView.setText(detectedItem.appName);

        try {
            // A package that cannot be found has no icon, so a placeholder drawable is shown
            // instead.
            iconView.setImageDrawable(PackageUtils.getApplicationIcon(getContext(), detectedItem.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            iconView.setImageResource(R.drawable.ic_invalid_app);
            e.printStackTrace();
        }

        appNameView.setText(detectedItem.appName);

        // The view event is logged once per bind, after the item is known.
        if(isDanger()) {
            sendRealTimeEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Danger_Viewed"));
        } else {
            sendRealTimeEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Warning_Viewed"));
        }
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // The task posted here 500 ms after showing is not in these sources (its body was lost).
    }

    public final boolean isDanger() {
        return detectedItem.level == 2;
    }

    @Override
    public final void onClickPositiveButton() {
        // Opens the selveza page before closing; the analytics call after dismiss still works
        // because isDanger reads the kept item.
        ActionType.ShowNotiSelvezaPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        dismiss();

        if(isDanger()) {
            sendRealTimeEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Danger_Cure_Clicked"));
        } else {
            sendRealTimeEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Warning_Cure_Clicked"));
        }
    }

    @Override
    public final void onClickNegativeButton() {

    }

    @Override
    public final void onNeutralClicked() {

    }

    public void onClickMore() {
        SelvezaMenu.Companion.showMenu(getContext(), bodyView, detectedItem);

        if(isDanger()) {
            sendRealTimeEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Danger_kebab_Clicked"));
        } else {
            sendRealTimeEvent(AnalyticsEvents.INSTANCE.getParam("Rt_Sm_Warning_kebab_Clicked"));
        }
    }

    /**
     * Runs on the main thread, so views and detectedItem are only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        // First filters by sender (report or analysis) or by the two standalone event types; the
        // branches below then pick the exact type, so other events from those senders are ignored.
        if (event.equalSenderItemType(SenderItemType.NotiSelvezaSendReport)
                || event.equalSenderItemType(SenderItemType.NotiSelvezaSendAnalysis)
                || event.type == EventType.SelvezaWhiteAppChanged
                || event.type == EventType.RequestDismissDialog) {

            if (event.type == EventType.SelvezaSendReportFinish
                    || event.type == EventType.SelvezaSendAnalysisFinish) {
                NotiSelvezaDetectedModel notiSelvezaDetectedModel =
                        (NotiSelvezaDetectedModel) event.params.get(ParamKey.SelvezaSendReportItem);

                // Only results for this dialog's own item count, and a failed send keeps the old
                // item.
                if (notiSelvezaDetectedModel != null && notiSelvezaDetectedModel.id == detectedItem.id) {
                    boolean sendReportSuccess = event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false);

                    if(sendReportSuccess) {
                        detectedItem = notiSelvezaDetectedModel;
                    }
                }
            } else if(event.type == EventType.SelvezaWhiteAppChanged) {
                detectedItem.setWhiteApp(event.params.getBoolean(ParamKey.SelvezaWhiteIsAdded, false));
            } else if(event.type == EventType.RequestDismissDialog) {
                dismiss();
            }
        }
    }

    /**
     * Wraps the bundle in a RealTimeEventAction, so each call reports under that class's fixed
     * label; the OnBtnClicked trigger is the same for view and click events.
     */
    public static void sendRealTimeEvent(Bundle bundle){
        new RealTimeEventAction(bundle).startAction(new Event(EventType.OnBtnClicked));

    }
}
