/*
 * First-run and updated-terms consent screen with a service-usage checkbox, an information-notice
 * checkbox, an all-agree box recomputed from them, and a Next button enabled only while usage is
 * checked. onCreate seeds the checked fields from the arguments and ReadinessChecker, and init
 * pushes them to the bound views and wires every click. Each tap updates the boxes, then the
 * all-agree box, then the fields and the button. Next stores the agreement, then either restarts
 * the splash flow for an update or opens the permission setting page. Detail links start actions
 * for the privacy, terms and notice screens.
 */
package app.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.UiState;
import app.core2.AppConfig;
import app.databinding.FirstTermsOfServiceBinding;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.inappmessage.PushFacade;
import app.messaging.ActionStarter;
import app.navigation.BaseViewBindingFragment;
import app.notification3.PromotedIssueNotifier;
import app.notify.ActionBarUtils;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;

import analytics.ActionAnnotation;
import intents.ActionType;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 첫 실행시 동의 화면
 */
public class TermsOfServiceFragment extends BaseViewBindingFragment<FirstTermsOfServiceBinding> implements HasUiState {

    /**
     * Argument key; when true, the screen shows the updated-terms title, hides the privacy link
     * and returns to the splash flow on Next.
     */
    public static final String EXTRA_IS_UPDATE = "EXTRA_IS_UPDATE";

    public boolean isUpdate;

    /**
     * Mirror the checkbox states; onCreate seeds them before the views exist and init copies them
     * onto the checkboxes.
     */
    public boolean usageChecked;
    public boolean informationNoticeChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isUpdate = bundle.getBoolean(EXTRA_IS_UPDATE, false);
        }
        // The usage box starts checked only when ReadinessChecker.allow() returns true; the
        // information-notice box always starts unchecked.
        usageChecked = ReadinessChecker.allow();
        informationNoticeChecked = false;

        ActionStarter.getDeviceId(getContext());
    }

    @Override
    public void init() {

        binding.textViewTitle.setText(isUpdate ? R.string.page_title_update_terms_of_service : R.string.page_title_terms_of_service);
        binding.buttonNext.setTitle(getString(R.string.label_agree_ok));
        binding.buttonNext.setColorType(PrimaryProcessButton.ColorType.Green);

        if (isUpdate) {
            binding.textViewPrivacy.setVisibility(View.GONE);
        }

        binding.checkboxUsage.setChecked(usageChecked);
        binding.checkboxInformationNotice.setChecked(informationNoticeChecked);
        // Called once here so the Next button's enabled state matches the seeded usage box; if
        // usage starts checked, this also starts UsageCheckedAction.
        onCheckedChanged();

        ActionBarUtils.changeStatusColor(getActivity(), com.igaworks.ssp.R.color.white, true);
        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }
        // 모두 동의: 이용약관과 정보알림 체크를 함께 바꾼다
        binding.checkboxAllAgreeOutbox.setOnClickListener(v -> {
            // The new state is the inverse of the all-agree box, and both child boxes follow it.
            // onClickInformationNoticeOutBox then recomputes all-agree from the boxes; for
            // example, an unchecked all-agree sets usage and notice to true, and all-agree becomes
            // true.
            boolean checked = !binding.checkboxAllAgree.isChecked();
            binding.checkboxUsage.setChecked(checked);
            onClickInformationNoticeOutBox(checked);
            onCheckedChanged();
        });
        binding.buttonNext.setOnClickListener(v -> onNextButtonClicked());
        binding.checkBoxUsageOutbox.setOnClickListener(v -> onUsageOutBoxChanged());
        binding.checkBoxInformationNoticeOutbox.setOnClickListener(v -> onClickInformationNoticeOutBox(null));
        binding.imageViewInformationNotice.setOnClickListener(v -> onInformationNoticeMoreClicked());
        binding.imageViewUsage.setOnClickListener(v -> onUsageMoreClicked());
        binding.textViewPrivacy.setOnClickListener(v -> onPrivacyUrlClicked());
    }

    @Override
    @NotNull
    public Function1<View, FirstTermsOfServiceBinding> getViewBind() {
        return FirstTermsOfServiceBinding::bind;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_terms_of_service;
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_empty;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.of(UiState.HideBackButton);
    }

    public void onPrivacyUrlClicked() {
        ActionType.ShowPrivacy.getItem().startAction(
                new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    public void onUsageOutBoxChanged() {
        // Toggles usage, then recomputes all-agree before onCheckedChanged refreshes the button
        // and the field.
        binding.checkboxUsage.setChecked(!binding.checkboxUsage.isChecked());
        updateAllAgreeCheckbox();
        onCheckedChanged();
    }

    public void onUsageMoreClicked() {
        ActionType.ShowTermsOfService.getItem().startAction(
                new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    public void onNextButtonClicked() {
        // The agreement is stored before either navigation path runs.
        agreement();
        // An update closes this activity and restarts the splash activity with
        // IsIgnoreSplashActivity set; a first run opens the first permission setting page instead.
        if (isUpdate) {
            getActivity().finish();
            Event event = new Event(EventType.OnBtnClicked);
            event.params.put(ParamKey.IsIgnoreSplashActivity, true);
            ActionType.FirstStartSplashActivity.getItem().startAction(event);
        } else {
            new PermissionSettingAction().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    public void onInformationNoticeMoreClicked() {
        ParamMap paramMap = new ParamMap(getClass());
        Bundle b = new Bundle();
        // Asks the information-notice screen, through the intent-extra bundle, to hide its agree
        // button.
        b.putBoolean("EXTRA_SHOW_AGREE_BUTTON", false);
        paramMap.put(ParamKey.IntentExtra, b);
        ActionType.ShowInformationNoticeAlarm.getItem().startAction(
                new Event(EventType.OnBtnClicked, paramMap));
    }

    /**
     * Forwards the event it receives to the first permission setting page; Next starts it on a
     * first run.
     */
    @ActionAnnotation
    public class PermissionSettingAction extends ActionItem {

        @Override
        public final void doStartAction(Event event) {
            ActionType.ShowFirstPermissionSettingPage.getItem().startAction(event);
        }
    }

    /**
     * Declares no behaviour of its own beyond ActionItem and its annotation; onCheckedChanged
     * starts it while usage is checked.
     */
    @ActionAnnotation
    public class UsageCheckedAction extends ActionItem {
    }

    public void onCheckedChanged() {
        boolean checked = binding.checkboxUsage.isChecked();
        // Only the usage box gates Next; the information-notice box has no effect on it.
        binding.buttonNext.setEnabled(checked);

        usageChecked = binding.checkboxUsage.isChecked();
        // Starts the action on every call while usage is checked, including the initial call from
        // init, not only when the box changes from unchecked.
        if (checked) {
            UsageCheckedAction action = new UsageCheckedAction();
            action.startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation label) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation label) {
        return null;
    }

    public final void updateAllAgreeCheckbox() {

        // When the notice row is visible, all-agree needs both boxes; otherwise the usage box
        // alone decides. With usage true, notice false and the row visible, all-agree becomes
        // false.
        if (binding.checkBoxInformationNoticeOutbox.getVisibility() == View.VISIBLE) {
           binding.checkboxAllAgree.setChecked(binding.checkboxUsage.isChecked() && binding.checkboxInformationNotice.isChecked());
        }
        else {
           binding.checkboxAllAgree.setChecked(binding.checkboxUsage.isChecked());
        }
    }

    public void onClickInformationNoticeOutBox(Boolean checked) {
        // Null toggles the current state, as for a row tap, while a non-null value forces it, as
        // for the all-agree tap. The field is synced only after all-agree is recomputed.
        binding.checkboxInformationNotice.setChecked(checked == null ? !binding.checkboxInformationNotice.isChecked() : checked);
        updateAllAgreeCheckbox();
        informationNoticeChecked = binding.checkboxInformationNotice.isChecked();
    }

    public void agreement() {
        // The three older preference flags are set to true regardless of the checkbox states.
        agreementV1xPreference();

        AppSettings.INSTANCE.setInformationNoticeConsent(informationNoticeChecked);
        // The push subscription tag mirrors the consent value as read back from settings, stored
        // as the string "true" or "false".
        if (AppSettings.INSTANCE.getInformationNoticeConsent()) {
            PushFacade.Companion.setTag(getContext(), PushFacade.DeviceTagKey.TAG_KEY_AD_PUSH_SUBSCRIPTION, String.valueOf(true));
        } else {
            PushFacade.Companion.setTag(getContext(), PushFacade.DeviceTagKey.TAG_KEY_AD_PUSH_SUBSCRIPTION, String.valueOf(false));
        }

        // Records the current EULA revision as the last accepted one; the value returned by invoke
        // is cast to Integer.
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());

        // Cancels any pending terms-of-service update notification once agreement is stored.
        PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.TERM_OF_SERVICE_UPDATE);
    }

    public void agreementV1xPreference() {
        CommonPreferences.INSTANCE.setLicence(true);
        CommonPreferences.INSTANCE.setAboutInfoCollectionAgreement(true);
        CommonPreferences.INSTANCE.setPrivacyAgreement(true);
    }
}
