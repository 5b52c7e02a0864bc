/*
 * Presents one detected item from the call history store as a warning dialog and routes its
 * buttons to follow-up actions. bindDialogData reads an id from the caller's bundle, loads the
 * DetectedModel, and fills the views with danger styling for level 2 and doubt styling for every
 * other level. The positive button and a tap on the dialog body open the detail page and then
 * close the dialog. The negative button either says an analysis is still running or opens the send
 * dialog, and the extra button starts the exclusion confirmation. The dialog joins the dialog
 * event bus in onCreate and leaves it in dismiss; while it is open, subscribeEvent updates the
 * negative button when a send for the same item finishes, and every button handler needs
 * bindDialogData to have run first.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import app.notify.AppUpdateChecker;
import app.notify.CollectibleChecker;

import event.bus.EventTarget;
import event.bus.EventBuses;

import butterknife.BindView;
import butterknife.OnClick;

import app.util4.DateUtils2;
import app.util4.LocaleUtils;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.dialog.action.BaseRequestDialog;

import app.dialog3.DialogType;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.model.HtmlUtils;

import intents.ActionType;
import org.greenrobot.eventbus.ThreadMode;

import phone.PhoneFormatter;

import app.resource.ResourceUtils;

import app.action.SenderItemType;
import app.alrito.DetectedModel;

import app.history.CallHistoryDb;
import app.history.ExcludeListDb;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class SelvezaWarningDialog extends CustomDialog{

    /**
     * Key under which the caller must put the item's long database id in the DialogBundleData
     * bundle; bindDialogData throws if the bundle or the key is missing.
     */
    public static final String EXTRA_SCAN_DETECTED_ID = "EXTRA_SCAN_DETECTED_ID";

    /**
     * Null until bindDialogData loads it, and every button handler dereferences it; subscribeEvent
     * replaces it with the event's copy after a successful send.
     */
    public DetectedModel detectedItem;

    /**
     * These view fields are assigned by SelvezaWarningDialog_ViewBinding from the window's decor
     * view and set back to null in its unbind.
     */
    @BindView(R.id.image_view_warning_icon)
    ShapedBackgroundIconView mImageIcon;
    @BindView(R.id.text_view_message)
    TypefaceTextView mTopMessage;
    @BindView(R.id.text_view_message_sub)
    TypefaceTextView mPhoneNumber;
    @BindView(R.id.text_view_time)
    TypefaceTextView mTextViewTime;
    @BindView(R.id.text_view_content)
    TypefaceTextView mTextViewContent;

    public SelvezaWarningDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here pairs with the unregister in dismiss, so finish events reach
        // subscribeEvent only while the dialog is open.
        EventBuses.registerBusStop(EventTarget.toDialog, this);
    }

    // Asks whether to add the sender's number to the exclusion list or remove it from there.
    public final void onClickExtraButton() {
        // The current exclusion state picks both the question and the button label, and the same
        // flag goes to ExcludeConfirmAction together with this dialog.
        boolean excludeByPhoneNumber = ExcludeListDb.isExcludeByPhoneNumber(detectedItem.phoneNumber, getContext());

        ParamMap params = new ParamMap();
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        params.put(ParamKey.CustomDialogMessage,
                excludeByPhoneNumber ? getContext().getString(R.string.selveza_dialog_detail_remove_exclude_message)
                : getContext().getString(R.string.selveza_dialog_detail_add_exclude_message));
        params.put(ParamKey.CustomDialogPositiveButton,
                excludeByPhoneNumber ? getContext().getString(R.string.selveza_dialog_detail_remove_exclude_button)
                : getContext().getString(R.string.selveza_dialog_detail_add_exclude_button));
        params.put(ParamKey.DialogShowInCurrentActivity, true);

        new ExcludeConfirmAction(this, excludeByPhoneNumber).startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public final void bindDialogData(DialogInfo event) {
        Bundle momBundle = (Bundle) event.getEvent().params.get(ParamKey.DialogBundleData);
        if (momBundle == null || !momBundle.containsKey(EXTRA_SCAN_DETECTED_ID)) {
            throw new IllegalArgumentException();
        }

        resetContentPadding(event.isContentScrollAble());

        // Because containsKey was checked, the -1 default is used only if the key holds a value
        // that is not a long; if no stored item matches the id, the null check below throws.
        detectedItem = CallHistoryDb.getDetectedItem(momBundle.getLong(EXTRA_SCAN_DETECTED_ID, -1L));
        if (detectedItem == null) {
            throw new IllegalArgumentException("empty DetectedModel");
        }

        // Only level 2 gets the danger colour, icon and label, while any other value, for example
        // 1, falls into the doubt branch.
        if (detectedItem.level.intValue() == 2) {
            mImageIcon.setColor(ResourceUtils.getColor(getContext(), R.color.selveza_danger));
            mImageIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_danger_l));

            mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(R.string.selveza_dialog_danger_label)));
        } else {
            mImageIcon.setColor(ResourceUtils.getColor(getContext(), R.color.selveza_doubt_background));
            mImageIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_warning_l));

            mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(R.string.selveza_dialog_doubt_label)));
        }
        // The button reads "report" for danger items or outside Korea, and "analyze" only for a
        // non-danger item in Korea. This must match the IsSelvezaAnalysis flag set in
        // onClickNegativeButton.
        negativeButton.setText((detectedItem.level.intValue() == 2 || !LocaleUtils.isKorea()) ? R.string.selveza_dialog_warning_report : R.string.selveza_dialog_warning_analyze);

        mPhoneNumber.setText(PhoneFormatter.formatForUI(detectedItem.phoneNumber, getContext()));
        mTextViewTime.setText(DateUtils2.getBestDateTimePatten(detectedItem.time.longValue(), "yyyy.MM.dd aa hh:mm"));
        mTextViewContent.setText(detectedItem.content);
        // Lets long message content scroll inside its text view instead of being cut off.
        mTextViewContent.setMovementMethod(new ScrollingMovementMethod());

        // 신고 허용 지역이 아닐경우에는 신고 버튼 숨김.
        negativeButton.setVisibility(CollectibleChecker.INSTANCE.isCollectible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClickNegativeButton() {
        // The checks run in a fixed order: a running analysis only shows a message dialog, a
        // reportStatus of 0 opens the send dialog, and any other status does nothing. For example,
        // status 1, which subscribeEvent shows as report complete, is ignored here.
        if (detectedItem.isAnalysisProgressing()) {
            String toastMessage = getContext().getString(R.string.selveza_dialog_analysis_waiting_message);

            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.DialogId, DialogType.MESSAGE_DIALOG_WITHOUT_TITLE);
            params.put(ParamKey.CustomDialogMessage, toastMessage);
            params.put(ParamKey.DialogShowInCurrentActivity, true);

            new BaseRequestDialog().startAction(new Event(EventType.OnBtnClicked, params));

        } else if (detectedItem.reportStatus.intValue() == 0) {
            ParamMap params = new ParamMap(getClass());
            // Only the database id is passed to the send dialog, not the model object.
            params.put(ParamKey.DialogInfoDBID, detectedItem.id);
            params.put(ParamKey.DialogShowInCurrentActivity, true);
            // Worked cases: level 2 in Korea gives false (report), level 1 in Korea gives true
            // (analysis), and any level outside Korea gives false.
            params.put(ParamKey.IsSelvezaAnalysis, (detectedItem.level.intValue() != 2 && LocaleUtils.isKorea()));

            ActionType.ShowSelvezaSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        }
    }

    @Override
    public final void onClickPositiveButton() {
        // The dialog closes even when openDetailPage returns early because an app update is
        // needed.
        openDetailPage();
        dismiss();
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // The task posted here 500 ms after showing is not in these sources (its body was lost).
    }

    @Override
    public void dismiss() {
        super.dismiss();

        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    /**
     * Wired by SmishingDetailClickListener in the ViewBinding on the whole linear_layout_dialog,
     * so a tap on the body acts like the positive button.
     */
    @OnClick(R.id.linear_layout_dialog)
    public void onClickDetailView() {
        openDetailPage();
        dismiss();
    }

    public final void openDetailPage() {
        // When an update is required, no page is opened, but both callers still dismiss the
        // dialog.
        if (AppUpdateChecker.isNeedAppUpdate()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The detail page receives the id under this literal key, not under
        // EXTRA_SCAN_DETECTED_ID.
        bundle.putLong("EXTRA_SELVEZA_MODEL_ID", detectedItem.id);

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.RequestMainActivity, MainApplication.StackCreationPolicy.CreateIfMainIsNotExist.name());
        params.put(ParamKey.IntentExtra, bundle);

        ActionType.ShowSelvezaDetectedHistoryDetailsPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    /**
     * Delivered on the main thread because the handler changes negativeButton.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        // The event must pass three filters: a report or analysis sender type, then a finish event
        // type, then the same item id as this dialog.
        if (!event.equalSenderItemType(SenderItemType.SelvezaSendReport)
                && !event.equalSenderItemType(SenderItemType.SelvezaSendAnalysis)) {
            return;
        }

        if (event.type == EventType.SelvezaSendReportFinish || event.type == EventType.SelvezaSendAnalysisFinish) {
            DetectedModel detectedItem = (DetectedModel) event.params.get(ParamKey.SelvezaSendReportItem);
            if (detectedItem == null || detectedItem.id != this.detectedItem.id) {
                return;
            }

            // A missing success flag counts as failure and leaves the dialog as it was. On success
            // the event's model replaces the local one, so later clicks see its new reportStatus:
            // status 1 shows report complete and disables the button, and any other status shows
            // analysis in progress and keeps it enabled.
            if (event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false)) {
                this.detectedItem = detectedItem;
                negativeButton.setText(this.detectedItem.reportStatus.intValue() == 1 ? R.string.selveza_dialog_warning_report_complete : R.string.selveza_detail_sent_analyse_progress);
                negativeButton.setEnabled(this.detectedItem.reportStatus.intValue() != 1);
            }
        }
    }
}
