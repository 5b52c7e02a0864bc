/*
 * Consent dialog for a stored selveza notification item, loaded by the DialogInfoDBID param.
 * Titles and texts depend on the item's level, and the policy text can be expanded or collapsed.
 * Pressing the positive button starts a report or an analysis send and shows a loading overlay.
 * The dialog waits for the matching finish event on the dialog bus, which onCreate registers and
 * dismiss unregisters, then shows a result message and dismisses.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import app.model.HtmlUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import app.alrito.NotiSelvezaDetectedModel;
import app.history.NotificationHistoryDb;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.snackbar.SnackbarBuilder;
import app.event.ParamMap;
import app.event.EventType;
import app.event.ParamKey;
import event.bus.EventTarget;
import event.bus.EventBuses;
import app.toast.ToastUtils;
import app.action.SenderItemType;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Consent dialog for sending a selveza item as a report or for analysis. The positive button
 * starts disabled, and the policy checkbox listener receives this dialog.
 */
public class NotiSelvezaSendReportDialog extends CustomDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Toggle state for the policy section; onShowPolicy flips it and sets the arrow icon and text
     * visibility to match.
     */
    public boolean policyExpanded = false;
    /**
     * Taken from IsSelvezaAnalysis. It chooses the analysis or report action and the success
     * message.
     */
    public boolean analysisMode;

    @BindView(R.id.text_view_title)
    TextView mTextTitle;

    @BindView(R.id.text_view_sub_title)
    TextView mTextSubTitle;

    @BindView(R.id.text_view_policy_contents)
    TextView mPolicyContents;

    @BindView(R.id.btn_policy_show)
    ImageView mPolicyShowBtn;

    @BindView(R.id.check_box_policy)
    CheckableImageView mPolicyCheckBox;

    @BindView(R.id.loading_frame_container)
    View mLoadContainer;

    @BindView(R.id.progress_bar_loading)
    ProgressBar mLoadingProgress;

    @BindView(R.id.view_analysis_bottom_info)
    View mTextAnalysisBottomInfo;

    /**
     * Loaded in bindDialogData; its id is what subscribeEvent uses to recognise this dialog's send
     * result.
     */
    public NotiSelvezaDetectedModel selvezaItem;

    public NotiSelvezaSendReportDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is undone in dismiss, so finish events reach this dialog only while it
        // is open.
        EventBuses.registerBusStop(EventTarget.toDialog, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // After this the bus no longer delivers send results to this dialog.
        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @OnClick(R.id.btn_policy_show)
    public void onShowPolicy() {
        // Each click flips the state. true shows the contents with the upward arrow; false hides
        // them with GONE, freeing their space, and shows the downward arrow.
        policyExpanded = !policyExpanded;
        mPolicyShowBtn.setImageResource(policyExpanded ? R.drawable.btn_arrow_top_blck_small_32 : R.drawable.btn_arrow_bottom_gray_small_32);
        mPolicyContents.setVisibility(policyExpanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void bindDialogData(DialogInfo dialogEvent) {
        Event event = dialogEvent.getEvent();

        // dialog setting
        if (event.params.containsKey(ParamKey.DialogInfoDBID)) {
            // A missing or unknown id throws IllegalArgumentException, so selvezaItem is non-null
            // afterwards.
            selvezaItem = NotificationHistoryDb.getDetectedItem(event.params.getLong(ParamKey.DialogInfoDBID, -1));
            if (selvezaItem == null) {
                throw new IllegalArgumentException("empty NotiSelvezaDetectedItem");
            }
            analysisMode = event.params.getBoolean(ParamKey.IsSelvezaAnalysis, false);

        } else {
            throw new IllegalArgumentException();
        }

        // Level 2 selects the declaration title, subtitle and button text and hides the analysis
        // bottom info. Any other level uses the analysis texts. This choice is separate from
        // analysisMode, which picks the action that is sent.
        boolean isSelveza = selvezaItem.level.intValue() == 2;
        mTextTitle.setText(isSelveza ? R.string.selveza_declaration_dialog_title : R.string.selveza_analysis_dialog_title);
        mTextSubTitle.setText(isSelveza ? R.string.selveza_declaration_dialog_contents : R.string.selveza_analysis_dialog_contents);
        // Lets long agreement text scroll inside its own TextView.
        mPolicyContents.setMovementMethod(new ScrollingMovementMethod());
        mPolicyContents.setText(HtmlUtils.fromHtml(getContext().getResources().getString(R.string.selveza_agreement_content)));
        mTextAnalysisBottomInfo.setVisibility(isSelveza ? View.GONE : View.VISIBLE);

        positiveButton.setResTitle(isSelveza ? R.string.selveza_declaration_dialog_btn : R.string.selveza_analysis_dialog_btn);
        positiveButton.setEnabled(false);
        mPolicyCheckBox.setOnCheckedChangeListener(new PolicyCheckedChangeListener(this));
        // The loading overlay stays hidden until the positive button is pressed.
        mLoadContainer.setVisibility(View.GONE);
        mLoadingProgress.setInterpolator(new FastOutSlowInInterpolator());
    }

    @Override
    public final void onClickPositiveButton() {
        super.onClickPositiveButton();

        // Disabled again right after the click so the item cannot be sent twice while the result
        // is pending.
        positiveButton.setEnabled(false);

        ParamMap params = new ParamMap(getClass());
        // The item travels under SelvezaSendReportItem, and the finish event carries it back under
        // the same key for the id match.
        params.put(ParamKey.SelvezaSendReportItem, selvezaItem);

        Event targetEvent = new Event(EventType.OnBtnClicked, params);
        if(analysisMode) {
            SenderItemType.NotiSelvezaSendAnalysis.getItem().startAction(targetEvent);
        } else {
            SenderItemType.NotiSelvezaSendReport.getItem().startAction(targetEvent);
        }
        // The overlay is shown and the close icon is hidden for the send; INVISIBLE keeps its
        // layout space. Only the finish event dismisses the dialog.
        mLoadContainer.setVisibility(View.VISIBLE);
        mCloseImageVIew.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onClickNegativeButton() {
        super.onClickNegativeButton();
        // Dismissing here also unregisters the dialog from the bus.
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void subscribeEvent(Event event) {
        // Events are filtered first by sender type and finish type, then by item id, so results
        // meant for other dialogs are ignored.
        if (event.equalSenderItemType(SenderItemType.NotiSelvezaSendReport) ||
                event.equalSenderItemType(SenderItemType.NotiSelvezaSendAnalysis)) {
            EventType eventType = event.type;

            if (eventType == EventType.SelvezaSendReportFinish || eventType == EventType.SelvezaSendAnalysisFinish) {
                ParamMap params = event.params;
                NotiSelvezaDetectedModel item = (NotiSelvezaDetectedModel) params.get(ParamKey.SelvezaSendReportItem);

                if (item != null && item.id == selvezaItem.id) {
                    // A missing success flag counts as failure.
                    boolean success = params.getBoolean(ParamKey.SelvezaSendReportSuccess, false);

                    if (success) {
                        // The success message follows analysisMode. Page fragments are also told
                        // to refresh, while a failure shows one generic message. Either way the
                        // dialog then dismisses.
                        showResultToast(getContext().getResources().getString(analysisMode ? R.string.selveza_dialog_success_send_analyze : R.string.selveza_dialog_success_send_report));
                        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);
                    } else {
                        showResultToast(getContext().getResources().getString(R.string.selveza_dialog_fail_send_report));
                    }
                    dismiss();
                }
            }
        }
    }

    /**
     * Inside a DialogActivity the message goes through ToastUtils. In any other owner activity a
     * snackbar is built on that activity's decor view with the same check icon.
     */
    public final void showResultToast(String message) {
        if (getOwnerActivity() instanceof DialogActivity) {
            ToastUtils.showSnackBarToast(getContext(), message, R.drawable.check_checked_circle_transparent_24);
        } else {
            SnackbarBuilder builder = new SnackbarBuilder(getOwnerActivity().getWindow().getDecorView());
            builder.setText(message);
            builder.setImageRes(R.drawable.check_checked_circle_transparent_24);
            builder.build().show();
        }
    }
}
