/*
 * Shows the consent screen for the terms of service, either on first run or as an update. It has a
 * required usage checkbox and an optional information-notice checkbox. onCreate reads the isUpdate
 * flag from the arguments, and onCreateView uses it to pick the title, the button label and
 * whether the privacy link shows, so the arguments must be set before the fragment is created.
 * Each checkbox click toggles its view, copies the state into a boolean field and restyles the
 * row. Next stays disabled until usage is checked; pressing it saves every agreement flag and the
 * terms revision, then restarts the splash flow (update) or opens the permission setup page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import app.event.ParamMap;

import app.notify.ActionBarUtils;
import app.prefs.CommonPreferences;
import app.prefs.AppSettings;
import app.readiness.ReadinessChecker;
import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.UiState;
import analytics.FirebaseEvent;
import app.resource.ResourceUtils;
import app.scan3.EventType;
import intents.ActionType;
import app.navigation.BasePageFragment;
import lib.app.core.ui.theme.state.provider.AlphaProvider;
import lib.app.core.ui.theme.state.provider.TextColorProvider;
import app.notification3.PromotedIssueNotifier;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

public class TermsOfServicePageFragment extends BasePageFragment implements HasUiState {

    /**
     * Argument key for a boolean; true means the user is agreeing again after the terms changed,
     * not on first run.
     */
    public static final String EXTRA_IS_UPDATE = "EXTRA_IS_UPDATE";

    @BindView(R.id.checkbox_usage)
    public CheckableImageView mCheckBoxUsage;

    @BindView(R.id.checkbox_usage_outbox)
    public ViewGroup mCheckBoxUsageOutBox;

    @BindView(R.id.text_view_usage)
    public TextView mTextViewUsage;

    @BindView(R.id.btn_usage_more)
    public ImageView mImageViewUsage;

    @BindView(R.id.checkbox_information_notice)
    public CheckableImageView mCheckInformationNotice;

    @BindView(R.id.layout_checkbox_information_notice)
    public ViewGroup mCheckBoxInformationNotice;

    @BindView(R.id.text_view_information_notice_title)
    public TextView mTextViewInfoNoticeTitle;

    @BindView(R.id.text_view_information_notice_summary)
    public TextView mTextViewInfoNoticeSumaary;

    @BindView(R.id.button_next)
    public TextView mNextButton;

    @BindView(R.id.text_view_privacy)
    public TextView mPrivacyURL;

    @BindView(R.id.text_view_title)
    public TextView mTitle;

    /**
     * Mirrors the usage checkbox; onCheckedChanged keeps it in step and enables the next button
     * only when it is true.
     */
    public boolean usageAgreed;
    /**
     * Saved as the information-notice consent when next is pressed; this box is optional and never
     * affects whether next is enabled.
     */
    public boolean informationNoticeAgreed;
    public boolean isUpdate;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_terms_of_service;
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_empty;
    }

    /**
     * Tracked events from this page get no custom label here, and no extra parameters from
     * getParameter below.
     */
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle intentIn = getArguments();
        if (intentIn != null) {
            isUpdate = intentIn.getBoolean(EXTRA_IS_UPDATE, false);
        }
        // The usage box starts checked when ReadinessChecker.allow() returns true; the information
        // notice always starts unchecked.
        usageAgreed = ReadinessChecker.allow();
        informationNoticeAgreed = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutResId(); if it returns null, binding is skipped and the
        // @BindView fields stay unset.
        View layoutView = super.onCreateView(inflater, container, savedInstanceState);
        if (layoutView == null) {
            return null;
        }
        ButterKnife.bind(this, layoutView);
        mTitle.setText(isUpdate?R.string.page_title_update_terms_of_service:R.string.page_title_terms_of_service);
        mNextButton.setText(isUpdate?R.string.label_ok:R.string.label_next);
        if (isUpdate) {
            mPrivacyURL.setVisibility(View.GONE);
        }
        // Pushes the saved booleans into the views and then runs the same restyling a click would;
        // if usage starts checked, onCheckedChanged also starts CheckAction once here.
        mCheckBoxUsage.setChecked(usageAgreed);
        mCheckInformationNotice.setChecked(informationNoticeAgreed);
        onCheckedChanged();
        updateInformationNoticeViews();
        // Uses a white status bar, and hides the toolbar's bottom line when the host is a
        // SubPageActivity.
        ActionBarUtils.changeStatusColor(getActivity(), R.color.white, true);
        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }
        return layoutView;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Asks the host to hide the back button on this page.
        return EnumSet.of(UiState.HideBackButton);
    }

    /**
     * Restyles the information-notice row from informationNoticeAgreed: a green border when true
     * and gray when false, with the title color and summary alpha taken from providers keyed on
     * the same boolean.
     */
    public final void updateInformationNoticeViews() {
        mCheckBoxInformationNotice.setBackground(ResourceUtils.getDrawable(getContext(), informationNoticeAgreed ?
                R.drawable.bg_terms_of_service_border_green : R.drawable.bg_terms_of_service_border_gray));
        mTextViewInfoNoticeTitle.setTextColor(new TextColorProvider().get(getContext(), informationNoticeAgreed));
        mTextViewInfoNoticeSumaary.setAlpha(new AlphaProvider().get(getContext(), informationNoticeAgreed));
    }

    /**
     * Saves consent in this order: the legacy v1 flags are all set true, the notice consent
     * follows its checkbox, and the terms revision from the integer resource is stored as the last
     * agreed one. Then any pending terms-update notification is cancelled.
     */
    public void agreement() {
        agreementV1xPreference();
        AppSettings.INSTANCE.setInformationNoticeConsent(informationNoticeAgreed);
        int revision = getResources().getInteger(
                R.integer.terms_of_service_revision);
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision(revision);
        PromotedIssueNotifier.INSTANCE.requestCancelNotification(EventType.TERM_OF_SERVICE_UPDATE);
    }

    public void agreementV1xPreference() {
        CommonPreferences.INSTANCE.setLicence(true);
        CommonPreferences.INSTANCE.setAboutInfoCollectionAgreement(true);
        CommonPreferences.INSTANCE.setPrivacyAgreement(true);
    }

    /**
     * A tap on the outer row toggles the usage checkbox itself, then reuses the checkbox handler
     * so both paths restyle the same way.
     */
    @OnClick(R.id.checkbox_usage_outbox)
    public void onUsageOutBoxChanged() {
        mCheckBoxUsage.setChecked(!mCheckBoxUsage.isChecked());
        onCheckedChanged();
    }

    @OnClick(R.id.checkbox_usage)
    public void onCheckedChanged() {
        // Treats the checkbox as the source of truth: next is enabled only when it is checked,
        // usageAgreed copies its state, and the row gets a green or gray border, text color and
        // more-icon alpha. Every call that finds it checked starts CheckAction; an unchecked state
        // tracks nothing.
        boolean isChecked = mCheckBoxUsage.isChecked();

        mNextButton.setEnabled(isChecked);
        usageAgreed = mCheckBoxUsage.isChecked();
        mCheckBoxUsageOutBox.setBackground(ResourceUtils.getDrawable(getContext(), mCheckBoxUsage.isChecked() ?
                R.drawable.bg_terms_of_service_border_green : R.drawable.bg_terms_of_service_border_gray));
        mTextViewUsage.setTextColor(new TextColorProvider().get(getContext(), mCheckBoxUsage.isChecked()));
        mImageViewUsage.setAlpha(new AlphaProvider().get(getContext(), mCheckBoxUsage.isChecked()));

        if (isChecked) {
            new CheckAction().startAction(new Event(app.event.EventType.OnBtnClicked, new ParamMap(TermsOfServicePageFragment.class)));
        }
    }


    /**
     * Same pattern as the usage row: toggle the checkbox, then run its handler so the field and
     * styling follow.
     */
    @OnClick(R.id.layout_checkbox_information_notice)
    public void onClickInformationNoticeLayout() {
        mCheckInformationNotice.setChecked(!mCheckInformationNotice.isChecked());
        onClickInformationNotice();
    }

    @OnClick(R.id.checkbox_information_notice)
    public void onClickInformationNotice() {
        informationNoticeAgreed = mCheckInformationNotice.isChecked();
        updateInformationNoticeViews();
    }

    // Only records the tracked label; no further action is taken.
    @FirebaseEvent(label = "GO_900_Term_Check")
    public class CheckAction extends ActionItem {}

    /**
     * Starts the tracked PrivacyUrlAction, which opens the privacy URL string resource with an
     * ACTION_VIEW intent.
     */
    @OnClick(R.id.btn_privacy_url)
    public void onPrivacyUrlClicked() {
        new PrivacyUrlAction().startAction(new Event(app.event.EventType.OnBtnClicked, new ParamMap(TermsOfServicePageFragment.class)));
    }

    @FirebaseEvent(label = "GO_900_Term_Privacy")
    public class PrivacyUrlAction extends ActionItem {
        @Override
        public void doStartAction(Event event) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.alyac_privacy_url)));
            startActivity(intent);
        }
    }

    @OnClick(R.id.button_next)
    public void onNextButtonClicked() {
        // agreement() runs before either branch, so consent is stored before the page is left. In
        // update mode the host activity is finished and the splash flow starts again; otherwise
        // NextButtonAction moves on to the first permission setting page.
        agreement();
        if(isUpdate){
            getActivity().finish();
            ActionType.FirstStartSplashActivity.getItem().startAction(new Event(app.event.EventType.OnBtnClicked));
        } else {
            new NextButtonAction().startAction(new Event(app.event.EventType.OnBtnClicked));
        }
    }

    @FirebaseEvent(label = "GO_900_Term_Next")
    public class NextButtonAction extends ActionItem {
        @Override
        public void doStartAction(Event event) {
            ActionType.ShowFirstPermissionSettingPage.getItem().startAction(event);
        }
    }

    @OnClick(R.id.btn_usage_more)
    public void onUsageMoreClicked(){
        // Opens the usage-terms detail page, with the event tagged by this fragment's class.
        ActionType.ShowFirstTermsOfServiceUsageDetailPage.getItem().startAction(new Event(app.event.EventType.OnBtnClicked, new ParamMap(TermsOfServicePageFragment.class)));
    }
}
