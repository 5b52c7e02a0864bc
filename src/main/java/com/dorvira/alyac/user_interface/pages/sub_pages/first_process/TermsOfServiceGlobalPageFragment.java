/*
 * First-run terms page where pressing Next records consent and moves on. The activity's action bar
 * is hidden while this page's view exists and shown again in onDestroyView. agreement stores three
 * consent flags and the terms revision from resources, and cancels the terms-update notification.
 * A check action is then logged. The flow restarts from the splash screen when the page was opened
 * for an update, and otherwise continues to the permission page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import intents.ActionType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import app.navigation.BasePageFragment;


import app.event.ParamMap;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.FirebaseEvent;

import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.UiState;

import app.prefs.AppSettings;
import app.prefs.CommonPreferences;

import app.notification3.PromotedIssueNotifier;

import app.readiness.ReadinessChecker;

public class TermsOfServiceGlobalPageFragment extends BasePageFragment implements HasUiState {
    public static final String EXTRA_IS_UPDATE = "EXTRA_IS_UPDATE";

    @BindView(R.id.text_view_message)
    TextView mTextView;

    private boolean isUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // If the arguments or the key are missing, isUpdate stays false, which sends Next to
            // the permission page.
            isUpdate = args.getBoolean(EXTRA_IS_UPDATE, false);
        }

        ReadinessChecker.allow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            return null;
        }
        ButterKnife.bind(this, rootView);

        // Hides the host activity's action bar. onDestroyView undoes this, so the two must stay
        // paired or later pages keep it hidden.
        getActivity().findViewById(R.id.action_bar).setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().findViewById(R.id.action_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_terms_of_service_global;
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_empty;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.of(UiState.HideBackButton);
    }

    @OnClick(R.id.text_view_terms_of_service_abridged_link)
    public void onPrivacyConfirmClick() {
        ActionType.ShowFirstTermsOfServiceUsageDetailPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    @OnClick(R.id.button_next)
    public void onNextButtonClicked() {
        // Consent is stored before any navigation, so the next screens see the agreement already
        // recorded.
        agreement();

        new TermCheckAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));

        if (isUpdate) {
            // finish only schedules the activity's close, so the splash start on the next line
            // still runs.
            getActivity().finish();
            ActionType.FirstStartSplashActivity.getItem().startAction(new Event(EventType.OnBtnClicked));
        } else {
            new TermNextAction().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    @FirebaseEvent(label = "GO_900_Term_Check")
    private class TermCheckAction extends ActionItem {
    }

    @FirebaseEvent(label = "GO_900_Term_Next")
    private class TermNextAction extends ActionItem {
        @Override
        public void doStartAction(Event event) {
            ActionType.ShowFirstPermissionSettingPage.getItem().startAction(event);
        }
    }

    public void agreement() {
        agreementV1xPreference();

        // Reads the revision bundled with this build, so the stored value marks agreement to these
        // exact terms.
        int termsRevision = getResources().getInteger(R.integer.terms_of_service_revision);
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision(termsRevision);

        PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.TERM_OF_SERVICE_UPDATE);
    }

    public void agreementV1xPreference() {
        CommonPreferences userSettings = CommonPreferences.INSTANCE;
        userSettings.setLicence(true);
        userSettings.setAboutInfoCollectionAgreement(true);
        userSettings.setPrivacyAgreement(true);
    }
}
