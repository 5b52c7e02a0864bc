/*
 * Shows one stored detection record for a message. The record is loaded by the id in the
 * fragment's arguments, and the views are filled from its level, cause codes, time, content and
 * sender, with exclude, report or analysis, and share buttons. onCreate loads the record and
 * registers with EventTaxiHub, onCreateView binds and renders the views, and onDestroy
 * unregisters. Button clicks start dialog actions, and report or analysis results come back
 * through onEvent as finish events. A finish event swaps in the record it carries and redraws the
 * report button, while a refresh event with an id reloads the record and redraws the whole page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;
import pagebase.ParentPage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.DateUtils2;
import app.util4.VersionChecks;
import app.util4.LocaleUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import app.event.EventListener;

import app.alrito.DetectedModel;

import java.lang.annotation.Annotation;
import java.util.List;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import event.bus.PageFragmentType;

import app.dialog3.DialogType;

import app.toast.ToastUtils;

import app.resource.ResourceUtils;

import app.notify.CollectibleChecker;

import app.dialog.action.BaseRequestDialog;

import app.model.HtmlUtils;

import app.action.SenderItemType;
import app.history.ExcludeListDb;
import app.history.CallHistoryDb;


import contacts.ContactUtils;

import phone.PhoneFormatter;

/**
 * Detail page for one stored selveza detection. It closes its activity when the arguments carry
 * no record id or the record can't be loaded, and listens on EventTaxiHub from onCreate until
 * onDestroy.
 */
@ParentPage(SelvezaPageFragment.class)
public class SelvezaDetectedHistoryDetailsPageFragment extends BasePageFragment implements EventListener {

    /**
     * Argument key for the record id as a long; onCreate and refresh events in onEvent use it to
     * load the record through CallHistoryDb.
     */
    public static final String EXTRA_SELVEZA_MODEL_ID = "EXTRA_SELVEZA_MODEL_ID";
    /**
     * Argument key for an int source, one of the SELVEZA_FROM_ values below; it is read once in
     * onCreate.
     */
    public static final String EXTRA_SELVEZA_FROM = "EXTRA_SELVEZA_FROM";
    /**
     * 메뉴에서 진입한 페이지. 그냥 상세 화면이 뜸
     */
    public static final int SELVEZA_FROM_SUB_PAGE = 0;
    /**
     * 노티에서 진입한 페이지. '^^분석이 오래 걸린다' 팝업을 띄워줘야 함.
     */
    public static final int SELVEZA_FROM_NOTIFICATION = 1;
    /**
     * 팝업을 띄울 필요는 없으나 노티에서도 아니고 서브페이지에서도 아닐 때
     */
    public static final int SELVEZA_FROM_NONE = -1;
    public static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
    public static final String KAKAO_PACKAGE_NAME = "com.kakao.talk";
    /**
     * The view fields below are set by the binding class when onCreateView binds this fragment,
     * and are set back to null on unbind, so they are usable only between those two points.
     */
    @BindView(R.id.text_view_phone_number)
    TextView mTextViewPhoneNumber;
    @BindView(R.id.text_view_info)
    TextView mTextViewTopInfo;
    @BindView(R.id.image_view_icon)
    ShapedBackgroundIconView mTopIcon;
    @BindView(R.id.text_view_time)
    TextView mTextViewTime;
    @BindView(R.id.text_view_content)
    TextView mTextViewContent;
    @BindView(R.id.text_view_danger)
    TextView mTextViewDangerWarning;
    @BindView(R.id.text_view_doubt_url)
    TextView mTextViewDoubtURLWarning;
    @BindView(R.id.text_view_doubt_keyword)
    TextView mTextViewDoubtWordWarning;
    @BindView(R.id.text_view_doubt_install_apk)
    TextView mTextViewDoubtAPKWarning;

    /**
     * Action buttons whose visibility, labels and icons are recomputed by updateDetailViews,
     * updateExcludeButton and updateReportButton on every redraw.
     */
    @BindView(R.id.button_exclude)
    ButtonTypefaceTextView mButtonExclude;
    @BindView(R.id.button_report)
    ButtonTypefaceTextView mButtonReport;
    @BindView(R.id.button_share)
    ButtonTypefaceTextView mButtonShare;

    /**
     * Shown only when VersionChecks.isOverKitkat() holds; its second text carries the links that
     * onCreateView rewires to this fragment's click listener.
     */
    @BindView(R.id.linear_layout_kitkat_message_info)
    LinearLayout mOverKitkatMessageView;
    @BindView(R.id.text_view_second_kitkat_message)
    TextView mSecondKitkatMessage;

    /**
     * The record being shown. It is set in onCreate and replaced by refresh events and by finish
     * events for the same id; every method below reads it without a null check.
     */
    public DetectedModel detectedItem;

    /**
     * 이 플래그에 따라서 '^^분석이 오래 걸린다' 팝업을 띄워줄지 말지 정함.
     */
    public int fromSource;

    /**
     * 메시지 팝업창
     *
     * @param message 본문
     */
    public static void showMessageDialog(String message) {
        // Static, so it needs no fragment instance: it builds a titleless message dialog request
        // shown in the current activity and hands it to a fresh BaseRequestDialog.
        ParamMap eventParams = new ParamMap();
        eventParams.put(ParamKey.DialogId, DialogType.MESSAGE_DIALOG_WITHOUT_TITLE);
        eventParams.put(ParamKey.CustomDialogMessage, message);
        eventParams.put(ParamKey.DialogShowInCurrentActivity, true);
        Event event = new Event(EventType.OnBtnClicked, eventParams);

        new BaseRequestDialog().startAction(event);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_selveza_history_details;
    }

    /**
     * Every warning line is hidden and the exclude and share buttons are shown first, so a redraw
     * after a refresh keeps nothing from the previous record; the level branch then turns on only
     * what applies.
     */
    public final void updateDetailViews() {
        mTextViewDangerWarning.setVisibility(View.GONE);
        mTextViewDoubtURLWarning.setVisibility(View.GONE);
        mTextViewDoubtWordWarning.setVisibility(View.GONE);
        mTextViewDoubtAPKWarning.setVisibility(View.GONE);
        mButtonExclude.setVisibility(View.VISIBLE);
        mButtonShare.setVisibility(View.VISIBLE);
        // 아이콘과 텍스트 결정
        switch (detectedItem.level) {
            // Any level other than 1 or 2 lands here, so level 0 and unknown values both render as
            // safe in green.
            default: // 안전
                @ColorInt int green = ResourceUtils.getColor(getContext(), R.color.guide_green);
                mTopIcon.setColor(green);
                mTopIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_safe));
                mTextViewTopInfo.setTextColor(green);
                mTextViewTopInfo.setText(getString(R.string.selveza_detail_safe_label));

                mTextViewDangerWarning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_small_safe, 0, 0, 0);
                mTextViewDangerWarning.setTextColor(green);
                mTextViewDangerWarning.setText(R.string.selveza_detail_bottom_safe_label);
                mTextViewDangerWarning.setVisibility(View.VISIBLE);

                // Only the safe branch hides the exclude and share buttons; the other branches
                // keep them shown.
                mButtonExclude.setVisibility(View.GONE);
                mButtonShare.setVisibility(View.GONE);
                break;

            // Level 2 shows the red danger line and leaves the exclude and share buttons visible.
            case 2: // 위험
                @ColorInt int red = ResourceUtils.getColor(getContext(), R.color.selveza_danger);
                mTopIcon.setColor(red);
                mTopIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_danger_l));
                mTextViewTopInfo.setTextColor(red);
                mTextViewTopInfo.setText(getString(R.string.selveza_detail_danger_label));

                mTextViewDangerWarning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_small_danger, 0, 0, 0);
                mTextViewDangerWarning.setTextColor(red);
                mTextViewDangerWarning.setText(R.string.selveza_detail_danger_warning);
                mTextViewDangerWarning.setVisibility(View.VISIBLE);
                break;

            // Level 1 leaves the danger line hidden and instead shows one line per recognised
            // cause code.
            case 1: // 의심
                @ColorInt int orange = ResourceUtils.getColor(getContext(), R.color.selveza_doubt_background);
                mTopIcon.setColor(orange);
                mTopIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.ico_cardicon_warning_l));
                mTextViewTopInfo.setText(getString(R.string.selveza_detail_doubt_label));
                mTextViewTopInfo.setTextColor(orange);

                // A null or empty cause list shows no cause line. Codes 2 or 3 show the URL line,
                // 4 the keyword line, and 8 or 16 the APK line; other codes are ignored. For
                // causes [3, 8] the URL and APK lines show and the keyword line stays hidden.
                List<Integer> warningList = detectedItem.getCauseList();
                if (warningList != null && !warningList.isEmpty()) {
                    for (Integer warningCode : warningList) {
                        int issueCode = warningCode;
                        switch (issueCode) {
                            case 2:
                            case 3:
                                mTextViewDoubtURLWarning.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                mTextViewDoubtWordWarning.setVisibility(View.VISIBLE);
                                break;
                            case 8:
                                mTextViewDoubtAPKWarning.setVisibility(View.VISIBLE);
                                break;
                            case 16:
                                mTextViewDoubtAPKWarning.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
                break;
        }
        // 발신일시
        mTextViewTime.setText(DateUtils2.getBestDateTimePatten(detectedItem.time, "yyyy.MM.dd aa hh:mm"));
        // 접수한 메시지 내용
        mTextViewContent.setText(detectedItem.content);

        // Both helpers read detectedItem, so they must run after it is set; onEvent calls
        // updateReportButton alone when only the report state changed.
        updateExcludeButton();
        updateReportButton();

        // The contact name is used when the number is in contacts and the name is non-empty;
        // otherwise the formatted number is shown.
        if (ContactUtils.isExistPhoneNumber(getContext(), detectedItem.phoneNumber)) {
            String targetName = ContactUtils.getDisplayNameFromPhoneNumber(getContext(), detectedItem.phoneNumber);
            if (!TextUtils.isEmpty(targetName)) {
                mTextViewPhoneNumber.setText(targetName);
            } else {
                mTextViewPhoneNumber.setText(PhoneFormatter.formatForUI(detectedItem.phoneNumber, getContext()));
            }
        } else {
            mTextViewPhoneNumber.setText(PhoneFormatter.formatForUI(detectedItem.phoneNumber, getContext()));
        }

        // OS 버전에 따라 킷캣 안내 표시
        mOverKitkatMessageView.setVisibility(VersionChecks.isOverKitkat() ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getCustomLabel(Event event, Annotation anno) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation anno) {
        return null;
    }

    /**
     * True only in the Korea locale, for level 1 records whose analysis failed or was never
     * requested. It picks the report button's label and the IsSelvezaAnalysis flag that sendReport
     * passes on.
     */
    public final boolean canRequestAnalysis() {
        return LocaleUtils.isKorea() && detectedItem.level == 1 && (detectedItem.isAnalysisFail() || detectedItem.isNotRequest());
    }

    public boolean isDanger() {
        return detectedItem.level == 2;
    }

    /**
     * Exclusion is looked up in ExcludeListDb by phone number on each call, so the label and icon
     * follow the database rather than a cached flag; the icon goes in the top drawable slot.
     */
    public final void updateExcludeButton() {
        boolean isExclude = ExcludeListDb.isExcludeByPhoneNumber(detectedItem.phoneNumber, getContext());

        mButtonExclude.setText(isExclude ? R.string.selveza_detail_remove_exclude_label : R.string.selveza_detail_exclude_label);
        mButtonExclude.setCompoundDrawablesWithIntrinsicBounds(null,
                ResourceUtils.getDrawable(getContext(), isExclude ? R.drawable.btn_spam_release : R.drawable.btn_selveza_exclude), null, null);
    }

    public final void updateReportButton() {
        // Hidden when CollectibleChecker reports collection off, and disabled while reportStatus
        // is 1.
        mButtonReport.setVisibility(CollectibleChecker.INSTANCE.isCollectible() ? View.VISIBLE : View.GONE);
        mButtonReport.setEnabled(detectedItem.reportStatus != 1);

        Drawable drawable;
        // Three label cases: an analysis can be requested, a report id already exists, or a plain
        // report. In the report-id case, a state that is neither progressing nor success leaves
        // the button's text as it was.
        if (canRequestAnalysis()) {
            if (detectedItem.isAnalysisFail()) {
                mButtonReport.setText(R.string.selveza_detail_sent_analyse_fail);
            } else {
                mButtonReport.setText(R.string.selveza_detail_sent_analyse_request);
            }
            drawable = ResourceUtils.getDrawable(getContext(), R.drawable.btn_selveza_alalysis);
        } else {
            if (detectedItem.reportId > 0) {
                drawable = ResourceUtils.getDrawable(getContext(), R.drawable.btn_selveza_alalysis);
                if (detectedItem.isAnalysisProgressing()) {
                    mButtonReport.setText(R.string.selveza_detail_sent_analyse_progress);
                } else if (detectedItem.isAnalysisSuccess()) {
                    mButtonReport.setText(R.string.selveza_detail_sent_analyse_complete);
                }
            } else {
                mButtonReport.setText(detectedItem.isSendReport() ? R.string.selveza_detail_sent_report_label : R.string.selveza_detail_report_label);
                drawable = ResourceUtils.getDrawable(getContext(), detectedItem.isSendReport() ? R.drawable.btn_selveza_report_complete : R.drawable.btn_selveza_report);
            }
        }
        // Dims the icon while reportStatus is 1: 255 * 0.4 = 102.0, cast to 102 alpha, matching
        // the disabled state set above; otherwise full 255.
        drawable.setAlpha(detectedItem.reportStatus == 1 ? (int) (255 * 0.4) : 255);
        mButtonReport.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

    }

    /**
     * Hands the record id and the current canRequestAnalysis result to the send-report dialog
     * action; the outcome arrives later in onEvent as a SelvezaSendReportFinish or
     * SelvezaSendAnalysisFinish event.
     */
    public final void sendReport() {
        ParamMap eventParams = new ParamMap(getClass());
        eventParams.put(ParamKey.DialogInfoDBID, detectedItem.id);
        eventParams.put(ParamKey.IsSelvezaAnalysis, canRequestAnalysis());
        Event event = new Event(EventType.OnBtnClicked, eventParams);
        ActionType.ShowSelvezaSendReportDialog.getItem().startAction(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // containsKey is checked first, so the -1L default only applies if the stored value isn't
        // a long; a lookup that finds no record closes the activity.
        if (bundle != null && bundle.containsKey(EXTRA_SELVEZA_MODEL_ID)) {
            detectedItem = CallHistoryDb.getDetectedItem(bundle.getLong(EXTRA_SELVEZA_MODEL_ID, -1L));
            if (detectedItem == null) {
                getActivity().finish();
                return;
            }
            // A missing source defaults to 0, which is SELVEZA_FROM_SUB_PAGE, so no waiting popup
            // is shown.
            fromSource = bundle.getInt(EXTRA_SELVEZA_FROM, 0);
            fromSource = bundle.getInt(EXTRA_SELVEZA_FROM, 0);
            // Registration happens only after a record has loaded, so refresh and finish events
            // never reach a fragment without one.
            EventTaxiHub.registerTaxiDestination(PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment, this);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view from the base class is returned as is. With no record, the activity is
        // finished and the view is returned unbound, skipping rendering that would read the null
        // record.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        } else if (detectedItem == null) {
            getActivity().finish();
            return view;
        }
        // Binding must come before any view field is touched below.
        ButterKnife.bind(this, view);

        // SubPageActivity 상단 라인비활성화
        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }

        // 킷캣 메시지
        CharSequence htmlText = HtmlUtils.fromHtml(getString(R.string.selveza_kitkat_message_second));
        // Each URLSpan from the HTML string is replaced by a UrlSpanClickListener over the same
        // range and flags, so link taps go to this fragment's listener instead of the plain URL
        // span; LinkMovementMethod below makes the spans clickable.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(htmlText);
        URLSpan[] span = stringBuilder.getSpans(0, htmlText.length(), URLSpan.class);
        for (URLSpan url : span) {
            int start = stringBuilder.getSpanStart(url);
            int end = stringBuilder.getSpanEnd(url);
            int flag = stringBuilder.getSpanFlags(url);

            stringBuilder.setSpan(new UrlSpanClickListener(this), start, end, flag);
            stringBuilder.removeSpan(url);
        }
        mSecondKitkatMessage.setText(stringBuilder);
        mSecondKitkatMessage.setMovementMethod(LinkMovementMethod.getInstance());

        updateDetailViews();

        // ^^메세지 분석이 오래걸린다-_-
        if (fromSource == SELVEZA_FROM_NOTIFICATION && detectedItem.isAnalysisProgressing()) {
            showMessageDialog(getString(R.string.selveza_dialog_analysis_waiting_message));
        }

        // Reset after the first render so a later onCreateView for this fragment doesn't show the
        // waiting popup again.
        fromSource = SELVEZA_FROM_NONE;
        return view;
    }

    @Override
    public void onDestroy() {
        // Runs even when onCreate finished early without registering.
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.SelvezaDetectedHistoryDetailsPageFragment, this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        // A refresh event with a bundle holding a record id reloads the record, and a missing
        // record closes the activity. Refresh events return here whether or not they carried an
        // id.
        if (event.type == EventType.RefreshPageFragment && event.params.containsKey(ParamKey.IntentExtra)) {
            Bundle bundle = (Bundle) event.params.get(ParamKey.IntentExtra);
            if (bundle != null && bundle.containsKey(EXTRA_SELVEZA_MODEL_ID)) {
                DetectedModel refreshedItem = CallHistoryDb.getDetectedItem(bundle.getLong(EXTRA_SELVEZA_MODEL_ID, -1L));
                if (refreshedItem == null) {
                    getActivity().finish();
                    return;
                }
                detectedItem = refreshedItem;
                updateDetailViews();
            }
            return;
        }

        // Only finish events sent by the report or analysis actions are handled; all others fall
        // through and are ignored.
        if (event.equalSenderItemType(SenderItemType.SelvezaSendReport)
                || event.equalSenderItemType(SenderItemType.SelvezaSendAnalysis)) {
            if (event.type == EventType.SelvezaSendReportFinish || event.type == EventType.SelvezaSendAnalysisFinish) {
                // The local name shadows the field; the record from the event is compared with
                // this.detectedItem by id, so finish events for other records are ignored.
                DetectedModel detectedItem = (DetectedModel) event.params.get(ParamKey.SelvezaSendReportItem);
                if (detectedItem != null && detectedItem.id == this.detectedItem.id) {
                    // A missing success flag counts as failure. On success the toast text follows
                    // the event type; failure uses one toast for both report and analysis.
                    boolean isSuccess = event.params.getBoolean(ParamKey.SelvezaSendReportSuccess, false);
                    if (isSuccess) {
                        ToastUtils.showToast(getContext(), event.type == EventType.SelvezaSendAnalysisFinish ? R.string.selveza_dialog_success_send_analyze : R.string.selveza_dialog_success_send_report);
                        // 이벤트로 받은 item 으로 버튼 업데이트
                        this.detectedItem = detectedItem;
                        // Only the report button is redrawn; the level, warnings and exclude state
                        // on screen stay as rendered before.
                        updateReportButton();
                    } else {
                        ToastUtils.showToast(getContext(), R.string.selveza_dialog_fail_send_report);
                    }
                }
            }
        }
    }

    @OnClick(R.id.button_exclude)
    public void onExclude() {
        // The exclusion state is read at click time and captured, so the dialog text and the
        // positive action agree: an excluded number is removed, any other is added.
        final boolean isCancel = ExcludeListDb.isExcludeByPhoneNumber(detectedItem.phoneNumber, getContext());

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        params.put(ParamKey.CustomDialogMessage, isCancel ? getString(R.string.selveza_dialog_detail_remove_exclude_message) : getString(R.string.selveza_dialog_detail_add_exclude_message));
        params.put(ParamKey.CustomDialogPositiveButton, isCancel ? getString(R.string.selveza_dialog_detail_remove_exclude_button) : getString(R.string.selveza_dialog_detail_add_exclude_button));

        // Only the positive button changes ExcludeListDb; it then toasts, redraws the exclude
        // button and asks the exclude list page to refresh.
        new BaseRequestDialog() {
            @Override
            public void onClickPositiveButton(Event event) {
                super.onClickPositiveButton(event);

                if (isCancel) {
                    ExcludeListDb.removeExcludeByPhoneNumber(detectedItem.phoneNumber, SelvezaDetectedHistoryDetailsPageFragment.this.getContext());
                } else {
                    ExcludeListDb.addExcludeByPhoneNumber(detectedItem.phoneNumber, SelvezaDetectedHistoryDetailsPageFragment.this.getContext());
                }

                ToastUtils.showToast(SelvezaDetectedHistoryDetailsPageFragment.this.getContext(), isCancel ? R.string.selveza_dialog_remove_exclude_success : R.string.selveza_dialog_exclude_success);
                updateExcludeButton();

                EventTaxiHub.postRefresh(PageFragmentType.SelvezaExcludePageFragment);
            }
        }.startAction(new Event(EventType.OnBtnClicked, params));
    }

    @OnClick(R.id.button_report)
    public void onReport() {
        // Checks run in order: progressing, success, failure, then an unsent report. A success
        // message uses the safe text only for level 0. When none match and reportStatus isn't 0,
        // the click does nothing.
        if (detectedItem.isAnalysisProgressing()) {
            showMessageDialog(getString(R.string.selveza_dialog_analysis_waiting_message));
        } else if (detectedItem.isAnalysisSuccess()) {
            showMessageDialog(getString(detectedItem.level == 0 ? R.string.selveza_dialog_analysis_safe_message : R.string.selveza_dialog_analysis_danger_message));
        } else if (detectedItem.isAnalysisFail()) {
            // The failure dialog reuses the remove-or-cancel dialog with OK as the negative button
            // and retry as the positive; SelvezaAnalysisRetryAction is given this fragment.
            ParamMap eventParams = new ParamMap();
            eventParams.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
            eventParams.put(ParamKey.CustomDialogMessage, getString(R.string.selveza_dialog_analysis_fail_message));
            eventParams.put(ParamKey.CustomDialogNegativeButton, getString(R.string.label_ok));
            eventParams.put(ParamKey.CustomDialogPositiveButton, getString(R.string.selveza_dialog_analysis_retry_button));
            new SelvezaAnalysisRetryAction(this).startAction(new Event(EventType.OnBtnClicked, eventParams));
        } else if (detectedItem.reportStatus == 0) {
            sendReport();
        }
    }

    @OnClick(R.id.button_share)
    public void onShare() {
        // The share action receives only the message content and level, not the sender.
        ParamMap eventParam = new ParamMap(getClass());
        eventParam.put(ParamKey.SelvezaDetectedContent, detectedItem.content);
        eventParam.put(ParamKey.SelvezaDetectedLevel, detectedItem.level);
        Event event = new Event(EventType.OnBtnClicked, eventParam);

        ActionType.ShareSelvezaMessage.getItem().startAction(event);
    }

    /**
     * Returns false for every item, handling no item clicks.
     */
    public boolean onItemClick(View animatedItem, int itemId) {
        return false;
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_empty;
    }
}
