/*
 * Asks the user to accept a policy before sending one detected selveza item as a report or for
 * analysis, then shows the outcome. bindInfo loads the item by the DialogInfoDBID parameter, picks
 * the texts by item level and leaves the send button disabled. onClickPositiveButton starts the
 * matching sender action and shows a loading frame. subscribeEvent is active between onCreate and
 * dismiss; it waits for the finish event of that same item, shows a success or failure message,
 * refreshes page fragments on success and closes the dialog.
 */
package antivirus.danger;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;

import app.action.SenderItemType;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.history.NotificationHistoryDb;
import app.model.HtmlUtils;
import app.alrito.NotiSelvezaDetectedModel;
import app.snackbar.SnackbarBuilder;
import app.toast.ToastUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog that asks for consent before sending a detected selveza item for report or analysis,
 * then waits on the event bus for the result.
 */
public class SelvezaReportDialog extends DialogResponder {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set from the IsSelvezaAnalysis parameter; it chooses both the sender action and the success
     * message.
     */
    public boolean isSelvezaAnalysis;
    public NotiSelvezaDetectedModel detectedItem;

    public TextView titleView2;
    public TextView subTitleView;
    public CheckableImageView policyCheckBox;
    public ImageView policyShowButton;
    public TextView policyContentsView;
    public boolean sending = false;
    public View analysisBottomInfoView;
    public ProgressBar loadingProgressBar;
    public View loadingFrame;

    public SelvezaReportDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        Event event = info.getEvent();

        // The id key must be present; a present id that matches no row fails at the null check
        // below.
        if (!event.params.containsKey(ParamKey.DialogInfoDBID)) {
            throw new IllegalArgumentException();
        }

        titleView2 = bodyView.findViewById(R.id.text_view_title);
        subTitleView = bodyView.findViewById(R.id.text_view_sub_title);
        policyCheckBox = bodyView.findViewById(R.id.check_box_policy);
        policyShowButton = bodyView.findViewById(R.id.btn_policy_show);
        policyContentsView = bodyView.findViewById(R.id.text_view_policy_contents);
        analysisBottomInfoView = bodyView.findViewById(R.id.view_analysis_bottom_info);
        loadingProgressBar = bodyView.findViewById(R.id.progress_bar_loading);
        loadingFrame = bodyView.findViewById(R.id.loading_frame_container);

        policyShowButton.setOnClickListener(new ExpandClickListener(this));

        detectedItem = NotificationHistoryDb.getDetectedItem(event.params.getLong(ParamKey.DialogInfoDBID, -1));

        if(detectedItem == null) {
            throw new IllegalArgumentException("empty NotiSelvezaDetectedItem");
        }

        isSelvezaAnalysis = event.params.getBoolean(ParamKey.IsSelvezaAnalysis, false);

        // Level 2 selects the declaration texts and hides the analysis footer; any other level
        // shows the analysis texts and the footer.
        boolean isDeclaration = detectedItem.level == 2;

        titleView2.setText(isDeclaration ? R.string.selveza_declaration_dialog_title : R.string.selveza_analysis_dialog_title);
        subTitleView.setText(isDeclaration ? R.string.selveza_declaration_dialog_contents : R.string.selveza_analysis_dialog_contents);

        // A scrolling movement method lets the long agreement text scroll inside its own view.
        policyContentsView.setMovementMethod(new ScrollingMovementMethod());
        policyContentsView.setText(HtmlUtils.fromHtml(getContext().getResources().getString(R.string.selveza_agreement_content)));

        analysisBottomInfoView.setVisibility(isDeclaration ? View.GONE : View.VISIBLE);

        positiveButton.setResTitle(isDeclaration ? R.string.selveza_declaration_dialog_btn : R.string.selveza_analysis_dialog_btn);
        // Sending is off at bind time; no line in this class turns it back on.
        positiveButton.setEnabled(false);

        policyCheckBox.setOnCheckedChangeListener(new SelvezaReportCheckListener(this));

        // Hidden until a send starts.
        loadingFrame.setVisibility(View.GONE);

        loadingProgressBar.setInterpolator(new FastOutSlowInInterpolator());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBuses.registerBusStop(EventTarget.toDialog, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @Override
    public final void onClickPositiveButton() {
        super.onClickPositiveButton();

        // Disabled again at once, so a second tap cannot start a second send while the first
        // result is pending.
        positiveButton.setEnabled(false);

        // The sender receives the item under SelvezaSendReportItem, the same key subscribeEvent
        // reads from the finish event.
        ParamMap paramMap = new ParamMap(this.getClass());
        paramMap.put(ParamKey.SelvezaSendReportItem, detectedItem);

        // The request kind follows the IsSelvezaAnalysis parameter, not the item level that
        // picked the texts.
        if (isSelvezaAnalysis) {
            SenderItemType.NotiSelvezaSendAnalysis.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
        } else {
            SenderItemType.NotiSelvezaSendReport.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
        }

        // The loading frame is shown and the close button is hidden while the result is pending.
        loadingFrame.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onClickNegativeButton() {
        super.onClickNegativeButton();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        // Events from other senders, and non-finish events from these two senders, fall through
        // untouched.
        if (event.equalSenderItemType(SenderItemType.NotiSelvezaSendReport) || event.equalSenderItemType(SenderItemType.NotiSelvezaSendAnalysis)) {
            if (event.type == EventType.SelvezaSendReportFinish || event.type == EventType.SelvezaSendAnalysisFinish) {
                NotiSelvezaDetectedModel notiSelvezaDetectedModel = (NotiSelvezaDetectedModel) event.params.get(ParamKey.SelvezaSendReportItem);

                // Results for other items are ignored, so the dialog stays open until its own item
                // finishes.
                if (notiSelvezaDetectedModel != null && notiSelvezaDetectedModel.id == detectedItem.id) {
                    boolean sendReportSuccess = event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false);

                    if (sendReportSuccess) {
                        showToast(getContext().getResources().getString(isSelvezaAnalysis ? R.string.selveza_dialog_success_send_analyze : R.string.selveza_dialog_success_send_report));

                        // Page fragments are refreshed only on success.
                        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(this.getClass()), EventTarget.toPageFragments);
                    } else {
                        showToast(getContext().getResources().getString(R.string.selveza_dialog_fail_send_report));
                    }

                    // Dismiss runs after both success and failure.
                    dismiss();
                }
            }
        }
    }

    public final void showToast(String msg) {
        // Inside a DialogActivity the snack bar toast helper is used; otherwise a snack bar is
        // built on the owner activity's decor view, which needs a non-null owner activity.
        if (getOwnerActivity() instanceof DialogActivity) {
            ToastUtils.showSnackBarToast(getContext(), msg, R.drawable.check_checked_circle_transparent_24);
        } else {
            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(getOwnerActivity().getWindow().getDecorView());
            snackbarBuilder.setText(msg);
            snackbarBuilder.setImageRes(R.drawable.check_checked_circle_transparent_24);
            snackbarBuilder.build().show();
        }
    }
}
