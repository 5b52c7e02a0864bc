/*
 * First-run page where the user chooses between Wi-Fi plus mobile data or Wi-Fi only. Taps land on
 * the outer boxes, which check the matching radio through the group, restyle both options and log
 * an analytics action. Next saves both choices to CommonPreferences and starts DataDoneAction.
 * That action opens the finish page and, when a connection exists, starts a background security
 * database update that is told whether to skip. Views are bound in onCreateView, and the click
 * handlers depend on that having run.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import intents.ActionType;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import app.event.ParamKey;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;
import com.dorvira.alyac.ui.font.FontType;
import app.navigation.BasePageFragment;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import app.util4.NetworkUtils;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import app.event.ParamMap;

import analytics.FirebaseEvent;

import app.notify.ActionBarUtils;

import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.UiState;

import app.prefs.CommonPreferences;

import app.resource.ResourceUtils;

import lib.app.core.ui.theme.state.provider.TextColorProvider;

import app.action.SenderItemType;
public class NetworkSettingPageFragment extends BasePageFragment implements HasUiState {
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.radio_button_wifi_and_3g)
    RadioButton mRadioWifiAnd3g;

    @BindView(R.id.radio_button_wifi_and_3g_outbox)
    ViewGroup mRadioWifiAnd3gOutBox;

    @BindView(R.id.radio_button_wifi_only)
    RadioButton mRadioWifiOnly;

    @BindView(R.id.radio_button_wifi_only_outbox)
    ViewGroup mRadioWifiOnlyOutBox;

    @BindView(R.id.radio_group)
    RadioNestGroup mRadioGroupLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The base class inflates the layout. A null root leaves nothing to bind, so the method
        // returns early.
        View rootView = super.onCreateView(inflater, container, savedState);
        if (rootView == null) {
            return null;
        }

        ButterKnife.bind(this, rootView);

        ActionBarUtils.changeStatusColor(getActivity(), R.color.white, true);

        // Sets the initial borders and text colors from whatever checked state the layout starts
        // with.
        updateRadioStyles();

        if (getActivity() instanceof SubPageActivity) {
            SubPageActivity subPageActivity = (SubPageActivity) getActivity();
            subPageActivity.showToolbarBottomLine(false);
        }

        FontType.Regular.assignTo(mRadioWifiAnd3g);
        FontType.Regular.assignTo(mRadioWifiOnly);

        // Non-clickable radios do not consume touches, so taps reach the outer box. Its listener
        // checks the radio and updates the styles together.
        mRadioWifiAnd3g.setClickable(false);
        mRadioWifiOnly.setClickable(false);

        return rootView;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_network_setting;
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

    @OnClick(R.id.button_next)
    public void onNextButtonClicked() {
        // Each preference takes its own radio's checked state at the moment Next is pressed.
        CommonPreferences.INSTANCE.setUse3g(mRadioWifiAnd3g.isChecked());
        CommonPreferences.INSTANCE.setUseBitCloudWifiOnly(mRadioWifiOnly.isChecked());
        new DataDoneAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    @OnClick(R.id.radio_button_wifi_and_3g_outbox)
    public void onUsageOutBoxChanged() {
        // Restyling must follow the check, because updateRadioStyles reads isChecked to pick the
        // borders and colors.
        mRadioGroupLayout.check(mRadioWifiAnd3g.getId());
        updateRadioStyles();
        new DataBothAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    @OnClick(R.id.radio_button_wifi_only_outbox)
    public void onCollectInfoOutBoxChanged() {
        mRadioGroupLayout.check(mRadioWifiOnly.getId());
        updateRadioStyles();
        new DataWifiAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    /**
     * The checked option gets the green border and the other gets gray. Text colors come from
     * TextColorProvider for each button's checked state, and both options are recomputed on every
     * call.
     */
    private void updateRadioStyles() {
        mRadioWifiAnd3gOutBox.setBackground(ResourceUtils.getDrawable(getContext(), mRadioWifiAnd3g.isChecked() ? R.drawable.bg_terms_of_service_border_green : R.drawable.bg_terms_of_service_border_gray));
        mRadioWifiOnlyOutBox.setBackground(ResourceUtils.getDrawable(getContext(), mRadioWifiOnly.isChecked() ? R.drawable.bg_terms_of_service_border_green : R.drawable.bg_terms_of_service_border_gray));

        mRadioWifiAnd3g.setTextColor(new TextColorProvider().get(getContext(), mRadioWifiAnd3g.isChecked()));
        mRadioWifiOnly.setTextColor(new TextColorProvider().get(getContext(), mRadioWifiOnly.isChecked()));
    }

    /**
     * These two actions declare no override. Starting them only runs ActionItem's behavior under
     * their labels.
     */
    @FirebaseEvent(label = "GO_902_Data_Both")
    private class DataBothAction extends ActionItem {
    }

    @FirebaseEvent(label = "GO_902_Data_Wifi")
    private class DataWifiAction extends ActionItem {
    }

    /**
     * Runs when Next is pressed. It opens the finish page first, then starts the database update
     * step.
     */
    @FirebaseEvent(label = "GO_902_Data_Done")
    private class DataDoneAction extends ActionItem {
        @Override
        public void doStartAction(Event event) {
            ActionType.ShowFirstSettingFinishPage.getItem().startAction(event);

            // DB업데이트 생성
            CommonPreferences setting = CommonPreferences.INSTANCE;
            setting.setP_checkUpdateTime(setting.getP_checkUpdateTime());

            NetworkUtils.NetworkType2 connectivityStatus = NetworkUtils.getConnectivityStatus(NetworkSettingPageFragment.this.getContext());
            // With no connection, no update event is sent at all.
            if (connectivityStatus != NetworkUtils.NetworkType2.None) {
                // Example: auto update on, a MOBILE connection and mobile data off give skipUpdate
                // true, while the same on Wi-Fi gives false. With auto update off it is always
                // true. The event is still sent when skipping, and only the flag changes.
                boolean skipUpdate = !setting.getP_dbAutoUpdate() || (connectivityStatus == NetworkUtils.NetworkType2.MOBILE && !setting.getUse3g());
                ParamMap builder = new ParamMap(NetworkSettingPageFragment.this.getClass());
                builder.put(ParamKey.SecurityUpdateSkipUpdate, skipUpdate);
                SenderItemType.UpdateSecurityDatabase.getItem().startAction(new Event(EventType.SecurityUpdateBackground, builder));
            }
        }
    }
}
