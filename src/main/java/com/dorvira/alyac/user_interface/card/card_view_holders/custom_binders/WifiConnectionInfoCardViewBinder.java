/*
 * Drives a home-screen Wi-Fi card that shows one of two panels: one for when Wi-Fi is off or
 * unusable, and one with details of the connected network. `initRootView` binds the views, reads
 * the context, picks the starting panel without animation and builds four fade animators. Each
 * later `onBind` refreshes the toggle, picks a panel from the combined Wi-Fi issue, cross-fades to
 * it, and fills in texts, colors and drawables. `initRootView` must run before `onBind` or any
 * click handler, because the views, `context` and the animators are all set there. The click
 * handlers route taps to actions chosen from Wi-Fi state and permission status.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.WifiUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import app.wifi.WifiNetworkInfo;
import app.wifi.WifiHelper;
import app.welratia.HomeCardView;
import app.event.EventType;
import intents.ActionType;
import app.wifi.control.WifiController;
import healthcheck.PreInstaller;
import safety.issue.IssueStatus;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import permissions.PermissionCheckItem;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import app.cleaner.item.PageRegistry;
import app.cleaner.item.DisplayItem;
import app.core2.IntegratedIssues;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.action.SenderItemType;
import app.model.HtmlUtils;

public class WifiConnectionInfoCardViewBinder implements HomeCardView {

    /**
     * Background tint shows card state: purple-normal or gray-off in the disabled branch, and a
     * helper-chosen bar color when connected.
     */
    @BindView(R.id.linear_layout_body)
    LinearLayout mBodyLinearLayout;

    @BindView(R.id.text_view_wifi_toggle)
    TextView mWifiToggleTextView;
    @BindView(R.id.switch_wifi_toggle)
    SwitchCompatEx mWifiToggleSwitch;

    /**
     * The disabled-info panel and the connected panel below are kept mutually exclusive:
     * `initRootView` shows one, and `onBind` cross-fades between them.
     */
    @BindView(R.id.linear_layout_wifi_disable_info)
    ViewGroup mDisableInfoLayout;
    @BindView(R.id.text_view_disable_title)
    TextView mDisableTitleTextView;
    @BindView(R.id.text_view_disable_status)
    TextView mDisableStatusTextView;

    @BindView(R.id.linear_layout_wifi_connected_info)
    ViewGroup mConnectedLayout;
    @BindView(R.id.layout_content_body)
    View mContentBody;
    @BindView(R.id.image_view_wifi_signal_level)
    ImageView mWifiSignalLevelIcon;
    @BindView(R.id.text_view_title)
    TextView mTitleTextView;
    @BindView(R.id.text_view_summary)
    TextView mSummaryTextView;


    /**
     * The three signal views and the three security views each share one checked state, set
     * together in `onBind` when the matching issue is at least a warning.
     */
    @BindView(R.id.text_view_wifi_sub_info_signal_level_title)
    CheckableTextView mSubInfoSignalLevelTitle;
    @BindView(R.id.text_view_wifi_sub_info_signal_level_text)
    CheckableTextView mSubInfoSignalLevelText;
    @BindView(R.id.text_view_wifi_sub_info_signal_level_percent)
    CheckableTextView mSubInfoSignalLevelPercent;

    @BindView(R.id.text_view_wifi_sub_info_speed_title)
    CheckableTextView mSubInfoSpeedTitle;
    @BindView(R.id.text_view_wifi_sub_info_speed)
    CheckableTextView mSubInfoSpeed;

    @BindView(R.id.text_view_wifi_sub_info_security_title)
    CheckableTextView mSubInfoSecurityTitle;
    @BindView(R.id.text_view_wifi_sub_info_security_text)
    CheckableTextView mSubInfoSecurityText;
    @BindView(R.id.text_view_wifi_sub_info_security_level)
    CheckableTextView mSubInfoSecurityLevel;

    @BindView(R.id.linear_layout_wifi_grade_notification)
    LinearLayout mGradeNotificationLayout;
    @BindView(R.id.linear_layout_wifi_dns_notification)
    LinearLayout mDnsNotificationLayout;

    @BindView(R.id.text_view_wifi_grade_notification)
    TextView mGradeNotificationText;

    /**
     * The single sub-info text and the sub-info layout below are shown alternately, chosen by the
     * security warning in `onBind`.
     */
    @BindView(R.id.text_view_wifi_sub_info)
    TextView mWifiSubInfoText;
    @BindView(R.id.linear_layout_wifi_sub_info)
    LinearLayout mWifiSubInfoLayout;


    /**
     * Per-binder helpers; `wifiDisplayHelper` returns resource ids for strings, colors and
     * drawables, and the formatters turn RSSI or capabilities into display text.
     */
    public final app.wifi5.WifiCardResolver wifiDisplayHelper = new app.wifi5.WifiCardResolver();
    public final PageRegistry cardItemTypeProvider = new PageRegistry();
    public final app.wifi4.WifiBackgroundProvider cardInfoTextProvider = new app.wifi4.WifiBackgroundProvider();

    public final app.wifi.icon.WifiSecuredSignalIcon signalIconProvider = new app.wifi.icon.WifiSecuredSignalIcon();
    public final app.wifi3.SignalLevelLabel signalLevelTextFormatter = new app.wifi3.SignalLevelLabel();
    public final app.wifi3.SignalPercentLabel signalPercentFormatter = new app.wifi3.SignalPercentLabel();
    public final app.wifi3.SecurityLevelLabel securityTextFormatter = new app.wifi3.SecurityLevelLabel();

    /**
     * Set from the bound view in `initRootView`; it is null until then, so every method that uses
     * it depends on that call.
     */
    public Context context;
    /**
     * Last Wi-Fi enabled state seen, kept so `refreshWifiToggle` can detect a change between calls
     * rather than only the current value.
     */
    public boolean wifiEnabled;

    /**
     * All four are built in `initRootView`; `onBind` cancels the pair for the opposite direction
     * before starting a pair, so two transitions never run at once.
     */
    public Animator disableHideAnimator;
    public Animator disableShowAnimator;
    public Animator connectedHideAnimator;
    public Animator connectedShowAnimator;

    /**
     * Syncs the toggle row with the system Wi-Fi state. If the state differs from `wifiEnabled`,
     * it updates the cache and, only on an off-to-on change, fires an event. For example, with the
     * cache false and Wi-Fi now on, the event fires once; a second call while still on fires
     * nothing. The label and the switch are updated on every call.
     */
    public final void refreshWifiToggle() {
        boolean currentWifiEnabled = WifiUtils.isWifiEnabled(context);
        if (wifiEnabled != currentWifiEnabled) {
            wifiEnabled = currentWifiEnabled;
            // Wi-Fi has just been turned on
            if(currentWifiEnabled){
                // Parameters keyed "EX_Wifi" are passed to the handler that receives the
                // button-click event.
                Bundle bundle = AnalyticsEvents.INSTANCE.getParam("EX_Wifi");
                new app.welratia.WifiEventHandler(bundle).startAction(new Event(EventType.OnBtnClicked));
            }
        }

        // The label text comes from the display item registered for the WifiToggle sender type.
        DisplayItem wifiToggleCardInfo = new PageRegistry().get(context, SenderItemType.WifiToggle.getItem().getItemType());
        mWifiToggleTextView.setText(wifiToggleCardInfo.getTitleText(context));

        mWifiToggleSwitch.setCheckedEx(currentWifiEnabled);
    }

    @Override
    public void initRootView(View view) {
        // Must come first: every `@BindView` field is null until ButterKnife assigns it.
        ButterKnife.bind(this, view);

        context = view.getContext();

        // Seeds the cache so that the first `refreshWifiToggle` reports no change unless Wi-Fi
        // toggled after this point.
        wifiEnabled = WifiUtils.isWifiEnabled(context);

        // The starting panel is set directly, with no animation; `onBind` animates only later
        // changes.
        if (WifiHelper.isWifiConnected(context)) {
            mConnectedLayout.setVisibility(View.VISIBLE);
            mDisableInfoLayout.setVisibility(View.GONE);
        } else {
            mConnectedLayout.setVisibility(View.GONE);
            mDisableInfoLayout.setVisibility(View.VISIBLE);
        }
        // Each panel gets one animator from `FadeInFactory` and one from `FadeOutFactory`, both
        // called with 500; they are created after the starting visibility is fixed.
        disableHideAnimator = new app.animation.FadeInFactory(mDisableInfoLayout).get(context, 500);
        disableShowAnimator = new app.animation.FadeOutFactory(mDisableInfoLayout).get(context, 500);
        connectedShowAnimator = new app.animation.FadeInFactory(mConnectedLayout).get(context, 500);
        connectedHideAnimator = new app.animation.FadeOutFactory(mConnectedLayout).get(context, 500);

    }

    /**
     * The item most recently passed to `onBind`.
     */
    public SuggestionItem cardItem;

    @Override
    public void onBind(final SuggestionItem cardItem) {
        this.cardItem = cardItem;

        // Run first so that the switch's checked state is current before the branch below restyles
        // its track and thumb.
        refreshWifiToggle();


        // mark the sub info items whose issue is at least a warning
        boolean bSignalLevelWarning = PreInstaller.ProtectedBadWifiConnected.getStatus().equalMoreSeriousThan(IssueStatus.Warning);
        mSubInfoSignalLevelTitle.setChecked(bSignalLevelWarning);
        mSubInfoSignalLevelText.setChecked(bSignalLevelWarning);
        mSubInfoSignalLevelPercent.setChecked(bSignalLevelWarning);

        // This flag also decides, further down, whether the connected panel shows the single
        // sub-info text or the detailed sub-info layout.
        boolean bSecurityWarning = PreInstaller.LowSecurityWifiConnected.getStatus().equalMoreSeriousThan(IssueStatus.Warning);
        mSubInfoSecurityTitle.setChecked(bSecurityWarning);
        mSubInfoSecurityText.setChecked(bSecurityWarning);
        mSubInfoSecurityLevel.setChecked(bSecurityWarning);

        // This one combined Wi-Fi issue decides which panel `onBind` shows.
        final Issue scanItemType = IntegratedIssues.getIntegratedIssue(IssueCategory.WiFi);
        cardItemTypeProvider.get(context, this.cardItem.getItemType());


        // Any of these six issues (permission denied, GPS required, Wi-Fi off, empty scan, not
        // connected, not-recommended network) selects the disabled panel; every other issue
        // selects the connected panel.
        if (scanItemType.equals(PermissionCheckItem.WifiPermissionDenied)
                || scanItemType.equals(PreInstaller.WifiRequireGps)
                || scanItemType.equals(PreInstaller.WifiOff)
                || scanItemType.equals(PreInstaller.WifiScanResultEmpty)
                || scanItemType.equals(PreInstaller.WifiNotConnected)
                || scanItemType.equals(PreInstaller.WifiNotRecommendedConnected)) {

            // The cross-fade starts only when the connected panel is showing and this transition
            // is not already running; otherwise the disabled panel is just made visible if it is
            // gone, with no animation.
            if (mConnectedLayout.getVisibility() == View.VISIBLE && !disableHideAnimator.isRunning()) {
                connectedShowAnimator.cancel();
                disableShowAnimator.cancel();

                disableHideAnimator.start();
                connectedHideAnimator.start();
            } else if (mDisableInfoLayout.getVisibility() == View.GONE) {
                mDisableInfoLayout.setVisibility(View.VISIBLE);
            }

            // Both texts are resource ids chosen by the helper from the current context; the
            // description is rendered as HTML.
            mDisableTitleTextView.setText(HtmlUtils.fromHtml(context.getString(wifiDisplayHelper.getWifiDescription(context))));
            mDisableStatusTextView.setText(context.getString(wifiDisplayHelper.getWifiTitle(context)));
            // The grade notice applies only to a connected network, so it is hidden here.
            mGradeNotificationLayout.setVisibility(View.GONE);

            // Wi-Fi on but not usable gives a purple switch and a normal bar tint; Wi-Fi off gives
            // a gray switch and the off tint.
            if (WifiUtils.isWifiEnabled(context)) {
                mWifiToggleSwitch.setTrackResource(R.drawable.toggle_on_purple_bar);
                mWifiToggleSwitch.setThumbResource(R.drawable.shape_switch_thumb_purple_on);
                mBodyLinearLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.status_wifi_normal_bar));

            } else {
                mWifiToggleSwitch.setTrackResource(R.drawable.toggle_on_gray_bar);
                mWifiToggleSwitch.setThumbResource(R.drawable.shape_switch_thumb_off);
                mBodyLinearLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.status_wifi_off_bar));
            }
        } else {
            // Mirror of the disabled branch: it fades toward the connected panel unless that
            // transition is already running, and otherwise only makes the connected panel visible
            // if it is gone.
            if (mDisableInfoLayout.getVisibility() == View.VISIBLE && !connectedShowAnimator.isRunning()) {
                disableHideAnimator.cancel();
                connectedHideAnimator.cancel();

                connectedShowAnimator.start();
                disableShowAnimator.start();
            } else if (mConnectedLayout.getVisibility() == View.GONE) {
                mConnectedLayout.setVisibility(View.VISIBLE);
            }

            // This may be null. Each detail text below then falls back to an empty string, while
            // the icon, tint and description helpers receive the null as is.
            WifiNetworkInfo wifiAccessPoint = WifiController.INSTANCE.getWifiModule().getConnectedWifiInfo(context);

            mWifiSignalLevelIcon.setImageDrawable(signalIconProvider.get(context, wifiAccessPoint));
            mWifiSignalLevelIcon.setBackgroundTintList(context.getResources().getColorStateList(wifiDisplayHelper.getWifiIconBackColor(context, wifiAccessPoint)));

            mSubInfoSignalLevelText.setText(wifiAccessPoint == null ? "" : signalLevelTextFormatter.get(context, wifiAccessPoint.getRssi()));
            mSubInfoSignalLevelPercent.setText(wifiAccessPoint == null ? "" : signalPercentFormatter.get(context, wifiAccessPoint.getRssi()));
            // The speed comes from the current connection's link speed with a "Mbps" unit, but
            // only the null check on `wifiAccessPoint` guards it.
            mSubInfoSpeed.setText(wifiAccessPoint == null ? "" : context.getString(R.string.wifi_detail_speed, WifiHelper.getConnectionInfo(context).getLinkSpeed(), "Mbps"));
            mSubInfoSecurityText.setText(wifiAccessPoint == null ? "" : securityTextFormatter.get(context, wifiAccessPoint.getCapabilities()));

            mSubInfoSecurityLevel.setText(wifiAccessPoint == null ? "" : WifiUtils.getWifiSecurityString(wifiAccessPoint.getCapabilities()));

            mSummaryTextView.setText(wifiAccessPoint == null ? "" : context.getString(R.string.wifi_main_page_wifi_connected, WifiUtils.escapeQuotation(wifiAccessPoint.getSSID())));
            // `getWifiDescriptionWithConnected` is called once for each use; its result supplies
            // the message, text color, guide text and a visibility value used directly in
            // `setVisibility`.
            mTitleTextView.setText(context.getString(wifiDisplayHelper.getWifiDescriptionWithConnected(context, wifiAccessPoint).getMessage()));
            mTitleTextView.setTextColor(context.getResources().getColor(wifiDisplayHelper.getWifiDescriptionWithConnected(context, wifiAccessPoint).getColor()));

            mGradeNotificationText.setText(context.getString(wifiDisplayHelper.getWifiDescriptionWithConnected(context, wifiAccessPoint).getGuide()));
            mGradeNotificationLayout.setVisibility(wifiDisplayHelper.getWifiDescriptionWithConnected(context, wifiAccessPoint).getShow());

            // With a security warning, the detailed signal, speed and security rows are replaced
            // by the single sub-info text.
            if (bSecurityWarning) {
                mWifiSubInfoText.setVisibility(View.VISIBLE);
                mWifiSubInfoLayout.setVisibility(View.GONE);

            } else {
                mWifiSubInfoText.setVisibility(View.GONE);
                mWifiSubInfoLayout.setVisibility(View.VISIBLE);
            }

            // In the connected branch the bar tint and the switch drawables all come from the
            // helper, not from fixed resources.
            mBodyLinearLayout.setBackgroundTintList(context.getResources().getColorStateList(wifiDisplayHelper.getWifiBarColor(context, wifiAccessPoint)));

            mWifiToggleSwitch.setTrackResource(wifiDisplayHelper.getWifiTrackResource(context));
            mWifiToggleSwitch.setThumbResource(wifiDisplayHelper.getWifiThumbResource(context));
        }



    }

    /**
     * Refreshes the toggle before firing the WifiToggle sender action with no event, then this
     * card's own `WifiToggleAction` with a button-click event.
     */
    @OnClick(R.id.switch_wifi_toggle)
    public void onWifiToggleButtonClick() {
        refreshWifiToggle();

        SenderItemType.WifiToggle.getItem().startAction(null);
        new WifiToggleAction().startAction(new Event(EventType.OnBtnClicked));

    }

    /**
     * Picks one action by priority: Wi-Fi permission denied at warning or worse asks for
     * permission, then Wi-Fi off toggles it, and anything else starts a scan. For example, with
     * permission granted and Wi-Fi off, it starts the toggle.
     */
    @OnClick(R.id.text_view_disable_title)
    public void onClickDisableButton() {


        if (PermissionCheckItem.WifiPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            ActionType.RequestWifiPermission.getItem().startAction(null);
        } else if (!WifiUtils.isWifiEnabled(context)) {
            SenderItemType.WifiToggle.getItem().startAction(null);
        } else {
            SenderItemType.WifiScan.getItem().startAction(null);
        }
    }

    /**
     * Opens the Wi-Fi grade guide page with a button-click event.
     */
    @OnClick(R.id.text_view_wifi_grade_guide)
    public void onWifiGradeGuide() {
        ActionType.ShowWifiGradeGuidePage.getItem().startAction(new Event(EventType.OnBtnClicked));

    }

    @OnClick(R.id.text_view_wifi_dns_guide)
    public void onWifiDnsGuide() {

    }

    /**
     * An inner (non-static) action marked with `ActionAnnotation`; a new instance is created on
     * each toggle click.
     */
    @ActionAnnotation
    public class WifiToggleAction extends ActionItem {
    }
}
