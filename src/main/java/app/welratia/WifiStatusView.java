/*
 * Drives the Wi-Fi status card. initRootView must run first: it keeps the context, looks up the
 * child views, attaches click listeners to the not-connected title, the Wi-Fi switch and the grade
 * guide link, shows either the connected or the not-connected panel, and builds fade animators for
 * both panels. onBind syncs the switch with the radio state, marks the signal and security rows
 * from their issue statuses, and, depending on the combined Wi-Fi issue, cross-fades to the
 * not-connected panel or fills the connected panel with the current network's details.
 * onClickDisableButton, onWifiToggleButtonClick and onWifiGradeGuide start the permission, toggle,
 * scan or guide actions.
 */
package app.welratia;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import app.action.SenderItemType;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.animation.FadeInFactory;
import app.animation.FadeOutFactory;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.core2.IntegratedIssues;
import app.event.EventType;
import app.model.HtmlUtils;
import app.util4.WifiUtils;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;
import app.wifi.control.WifiController;
import app.wifi.icon.WifiSecuredSignalIcon;
import app.wifi3.SecurityLevelLabel;
import app.wifi3.SignalLevelLabel;
import app.wifi3.SignalPercentLabel;
import app.wifi4.WifiBackgroundProvider;
import app.wifi5.WifiCardResolver;
import intents.ActionType;
import permissions.PermissionCheckItem;
import healthcheck.PreInstaller;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

/**
 * Presentation layer of WiFi Security Status card
 */
public class WifiStatusView implements HomeCardView {
    /**
     * 뷰에서 사용하는 컨텍스트
     */
    public Context context;

    /**
     * Card body; onBind tints its background from the Wi-Fi state.
     */
    public LinearLayout bodyLayout;

    /**
     * 와이파이 사용 여부 스위치와 상태 텍스트
     */
    public TextView wifiToggleText;
    public SwitchCompatEx wifiSwitch;

    /**
     * 아이템의 타입
     */
    public final PageRegistry itemTypeRenderer = new PageRegistry();

    public final WifiSecuredSignalIcon signalIconProvider = new WifiSecuredSignalIcon();

    /**
     * These label providers turn the connected network's RSSI and capabilities into the signal
     * level, percent and security texts.
     */
    public final SignalLevelLabel signalLevelProvider = new SignalLevelLabel();
    public final SignalPercentLabel signalPercentProvider = new SignalPercentLabel();
    public final SecurityLevelLabel securityProvider = new SecurityLevelLabel();

    /**
     * Shown when there is no usable connection; onBind swaps it with connectedInfoLayout,
     * cross-fading when the other panel is visible.
     */
    public ViewGroup disableInfoLayout;
    public TextView disableTitle;
    public TextView disableStatus;

    public ViewGroup connectedInfoLayout;

    public View contentBody;

    public ImageView signalIcon;
    public TextView titleText;
    public TextView summaryText;

    /**
     * Checked state on these rows marks the related Wi-Fi issue as Warning or more serious; onBind
     * sets it on each bind.
     */
    public CheckableTextView signalLevelTitle;
    public CheckableTextView signalLevelText;
    public CheckableTextView signalLevelPercent;
    public CheckableTextView speedText;
    public CheckableTextView securityTitle;
    public CheckableTextView securityText;
    public CheckableTextView securityLevelText;

    public LinearLayout gradeNotificationLayout;

    public TextView gradeNotificationText;

    public TextView subInfoText;
    public LinearLayout subInfoLayout;

    /**
     * Maps the Wi-Fi state and connection to text resources, colors, switch drawables and the
     * grade notice visibility.
     */
    public final WifiCardResolver wifiColorResolver;

    /**
     * The item from the latest onBind call.
     */
    public SuggestionItem item;

    /**
     * 마지막으로 확인한 와이파이 사용 여부
     */
    public boolean wifiEnabled;

    /** Holder의 애니메이션 */
    public Animator disableAnimator;
    /**
     * disableAnimator and connectAnimator fade their panel in, the Alt animators fade it out; all
     * four are built in initRootView and reused on every bind.
     */
    public Animator disableAnimatorAlt;

    public Animator connectAnimator;
    public Animator connectAnimatorAlt;

    public WifiStatusView() {
        new WifiBackgroundProvider();
        wifiColorResolver = new WifiCardResolver();
    }

    /**
     * Must run before onBind and the click handlers, all of which use the context and views found
     * here.
     */
    @Override
    public void initRootView(View rootView) {
        // 초기화 시 컨텍스트를 가져옵니다.
        this.context = rootView.getContext();

        bodyLayout = rootView.findViewById(R.id.linear_layout_body);

        wifiToggleText = rootView.findViewById(R.id.text_view_wifi_toggle);
        wifiSwitch = rootView.findViewById(R.id.switch_wifi_toggle);

        // 연결되지 않은 상태 정보
        disableInfoLayout = rootView.findViewById(R.id.linear_layout_wifi_disable_info);
        disableTitle = rootView.findViewById(R.id.text_view_disable_title);
        disableStatus = rootView.findViewById(R.id.text_view_disable_status);

        connectedInfoLayout = rootView.findViewById(R.id.linear_layout_wifi_connected_info);

        contentBody = rootView.findViewById(R.id.layout_content_body);

        signalIcon = rootView.findViewById(R.id.image_view_wifi_signal_level);
        titleText = rootView.findViewById(R.id.text_view_title);
        summaryText = rootView.findViewById(R.id.text_view_summary);
        signalLevelTitle = rootView.findViewById(R.id.text_view_wifi_sub_info_signal_level_title);
        signalLevelText = rootView.findViewById(R.id.text_view_wifi_sub_info_signal_level_text);
        signalLevelPercent = rootView.findViewById(R.id.text_view_wifi_sub_info_signal_level_percent);
        CheckableTextView speedTitle = rootView.findViewById(R.id.text_view_wifi_sub_info_speed_title);
        speedText = rootView.findViewById(R.id.text_view_wifi_sub_info_speed);
        securityTitle = rootView.findViewById(R.id.text_view_wifi_sub_info_security_title);
        securityText = rootView.findViewById(R.id.text_view_wifi_sub_info_security_text);
        securityLevelText = rootView.findViewById(R.id.text_view_wifi_sub_info_security_level);
        gradeNotificationLayout = rootView.findViewById(R.id.linear_layout_wifi_grade_notification);

        LinearLayout dnsNotificationLayout = rootView.findViewById(R.id.linear_layout_wifi_dns_notification);
        gradeNotificationText = rootView.findViewById(R.id.text_view_wifi_grade_notification);
        subInfoText = rootView.findViewById(R.id.text_view_wifi_sub_info);
        subInfoLayout = rootView.findViewById(R.id.linear_layout_wifi_sub_info);

        disableTitle.setOnClickListener(new DisableClickListener(this));
        wifiSwitch.setOnClickListener(new WifiToggleClickListener(this));

        rootView.findViewById(R.id.text_view_wifi_grade_guide).setOnClickListener(new WifiGradeGuideClickListener(this));

        // Seeds the last known radio state so updateWifiState reports only changes after this
        // point.
        wifiEnabled = WifiUtils.isWifiEnabled(context);

        // The starting panel follows whether a network is connected; onBind may switch it based on
        // the combined Wi-Fi issue instead.
        if (WifiHelper.isWifiConnected(context)) {
            this.connectedInfoLayout.setVisibility(View.VISIBLE);
            this.disableInfoLayout.setVisibility(View.GONE);
        } else {
            this.connectedInfoLayout.setVisibility(View.GONE);
            this.disableInfoLayout.setVisibility(View.VISIBLE);
        }

        // Each animator targets one panel; they are created once here rather than on each bind.
        FadeInFactory fadeInFactory =
                new FadeInFactory(disableInfoLayout);
        disableAnimator = fadeInFactory.get(context, 500);

        FadeOutFactory fadeOutFactory =
                new FadeOutFactory(disableInfoLayout);
        disableAnimatorAlt = fadeOutFactory.get(context, 500);

        FadeInFactory fadeInFactory2 =
                new FadeInFactory(connectedInfoLayout);
        connectAnimator = fadeInFactory2.get(context, 500);

        FadeOutFactory fadeOutFactory2 =
                new FadeOutFactory(connectedInfoLayout);
        connectAnimatorAlt = fadeOutFactory2.get(context, 500);
    }

    /**
     * Each call refreshes the switch, marks the signal and security rows, then fills one of the
     * two panels from the current issue and connection.
     */
    @Override
    public void onBind(SuggestionItem item) {
        this.item = item;

        // WiFi 토글 상태를 업데이트 한다.
        updateWifiState();

        // WiFi 보안 레벨
        IssueStatus securityLevelIssueStatus = PreInstaller.ProtectedBadWifiConnected.getStatus();
        // Warning or any more serious status checks all three signal rows; a milder one clears
        // them.
        boolean isSecurityLevel = securityLevelIssueStatus.equalMoreSeriousThan(IssueStatus.Warning);

        signalLevelTitle.setChecked(isSecurityLevel);
        signalLevelText.setChecked(isSecurityLevel);
        signalLevelPercent.setChecked(isSecurityLevel);

        // WiFi 암호화 강도
        IssueStatus securityIntensityIssueStatus = PreInstaller.LowSecurityWifiConnected.getStatus();
        // This flag also chooses, in the connected branch, the single sub-info text over the
        // sub-info layout.
        boolean isSecurityIntensity = securityIntensityIssueStatus.equalMoreSeriousThan(IssueStatus.Warning);

        securityTitle.setChecked(isSecurityIntensity);
        securityText.setChecked(isSecurityIntensity);
        securityLevelText.setChecked(isSecurityIntensity);

        // 아이템의 모델
        Issue model = IntegratedIssues.getIntegratedIssue(IssueCategory.WiFi);
        // 아이템의 타입
        DisplayItem renderer = itemTypeRenderer.get(context, item.getItemType());

        // 와이파이 퍼미션 거부 이슈인가
        boolean isPermissionItem = model.equals(PermissionCheckItem.WifiPermissionDenied);
        // 와이파이 미연결 관련 이슈가 아닌가
        boolean isNotWifiItem = !model.equals(PreInstaller.WifiRequireGps)
                && !model.equals(PreInstaller.WifiOff)
                && !model.equals(PreInstaller.WifiScanResultEmpty)
                && !model.equals(PreInstaller.WifiNotConnected)
                && !model.equals(PreInstaller.WifiNotRecommendedConnected);


        // Shows the not-connected panel when the combined Wi-Fi issue is the permission denial or
        // one of the five no-connection issues; for example WifiOff makes isNotWifiItem false and
        // lands here. Any other issue fills the connected panel.
        if (isPermissionItem || !isNotWifiItem) {

            // Cross-fades only when the connected panel is visible and this fade-in is not already
            // running, so a repeated bind does not restart it; otherwise it only makes the panel
            // visible if it was gone.
            if (connectedInfoLayout.getVisibility() == View.VISIBLE && !disableAnimator.isRunning()) {
                // Cancelling the reverse pair first keeps the opposite fades from running against
                // this one.
                connectAnimator.cancel();
                disableAnimatorAlt.cancel();

                disableAnimator.start();
                connectAnimatorAlt.start();
            } else if (disableInfoLayout.getVisibility() == View.GONE) {
                disableInfoLayout.setVisibility(View.VISIBLE);
            }

            // Both texts come from resource ids chosen by the resolver; the title is parsed as
            // HTML.
            disableTitle.setText(HtmlUtils.fromHtml(context.getString(wifiColorResolver.getWifiDescription(context))));
            disableStatus.setText(context.getString(wifiColorResolver.getWifiTitle(context)));

            // The grade notice only appears in the connected branch, where the resolver decides
            // its visibility.
            gradeNotificationLayout.setVisibility(View.GONE);

            // In this branch the switch and body colors follow only whether the radio is on:
            // purple when on, gray when off.
            if (WifiUtils.isWifiEnabled(context)) {
                wifiSwitch.setTrackResource(R.drawable.toggle_on_purple_bar);
                wifiSwitch.setThumbResource(R.drawable.shape_switch_thumb_purple_on);
                bodyLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.status_wifi_normal_bar));
            } else {
                wifiSwitch.setTrackResource(R.drawable.toggle_on_gray_bar);
                wifiSwitch.setThumbResource(R.drawable.shape_switch_thumb_off);
                bodyLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.status_wifi_off_bar));
            }
        } else {

            // Same cross-fade in the other direction, guarded by connectAnimator.
            if (disableInfoLayout.getVisibility() == View.VISIBLE && !connectAnimator.isRunning()) {
                disableAnimator.cancel();
                connectAnimatorAlt.cancel();

                connectAnimator.start();
                disableAnimatorAlt.start();
            } else if (connectedInfoLayout.getVisibility() == View.GONE) {
                connectedInfoLayout.setVisibility(View.VISIBLE);
            }

            // May be null; each detail text below then becomes an empty string, while the icon,
            // title and bar color are still resolved with null.
            WifiNetworkInfo connectedWifiInfo = WifiController.INSTANCE.getWifiModule().getConnectedWifiInfo(context);

            signalIcon.setImageDrawable(signalIconProvider.get(context, connectedWifiInfo));
            signalIcon.setBackgroundTintList(context.getResources().getColorStateList(wifiColorResolver.getWifiIconBackColor(context, connectedWifiInfo)));
            signalLevelText.setText(connectedWifiInfo != null ? signalLevelProvider.get(context, connectedWifiInfo.getRssi()) : "");
            signalLevelPercent.setText(connectedWifiInfo != null ? signalPercentProvider.get(context, connectedWifiInfo.getRssi()) : "");
            // Link speed is read from WifiHelper's connection info, not from connectedWifiInfo,
            // and Mbps is passed as the unit argument.
            speedText.setText(connectedWifiInfo != null ? context.getString(R.string.wifi_detail_speed, WifiHelper.getConnectionInfo(context).getLinkSpeed(), "Mbps") : "");
            securityText.setText(connectedWifiInfo != null ? securityProvider.get(context, connectedWifiInfo.getCapabilities()) : "");
            securityLevelText.setText(connectedWifiInfo != null ? WifiUtils.getWifiSecurityString(connectedWifiInfo.getCapabilities()) : "");
            summaryText.setText(connectedWifiInfo != null ? context.getString(R.string.wifi_main_page_wifi_connected, WifiUtils.escapeQuotation(connectedWifiInfo.getSSID())) : "");
            // The resolver is asked once each for the message, color, guide and visibility of the
            // connected description.
            titleText.setText(context.getString(wifiColorResolver.getWifiDescriptionWithConnected(context, connectedWifiInfo).getMessage()));
            titleText.setTextColor(context.getResources().getColor(wifiColorResolver.getWifiDescriptionWithConnected(context, connectedWifiInfo).getColor()));
            gradeNotificationText.setText(context.getString(wifiColorResolver.getWifiDescriptionWithConnected(context, connectedWifiInfo).getGuide()));
            // getShow is passed straight to setVisibility, so it has to be a View visibility
            // constant.
            gradeNotificationLayout.setVisibility(wifiColorResolver.getWifiDescriptionWithConnected(context, connectedWifiInfo).getShow());

            // When the encryption-strength issue is Warning or worse, the single sub-info text is
            // shown and the detailed layout hidden.
            if (isSecurityIntensity) {
                subInfoText.setVisibility(View.VISIBLE);
                subInfoLayout.setVisibility(View.GONE);
            } else {
                subInfoText.setVisibility(View.GONE);
                subInfoLayout.setVisibility(View.VISIBLE);
            }

            // In this branch the body tint and switch drawables all come from the resolver.
            bodyLayout.setBackgroundTintList(context.getResources().getColorStateList(wifiColorResolver.getWifiBarColor(context, connectedWifiInfo)));
            wifiSwitch.setTrackResource(wifiColorResolver.getWifiTrackResource(context));
            wifiSwitch.setThumbResource(wifiColorResolver.getWifiThumbResource(context));
        }
    }

    /**
     * Picks one action in priority order: request Wi-Fi permission while that issue is Warning or
     * worse, otherwise start the Wi-Fi toggle when the radio is off, otherwise start a scan. Each
     * is started with a null event.
     */
    public void onClickDisableButton() {
        IssueStatus permissionIssueStatus = PermissionCheckItem.WifiPermissionDenied.getStatus();
        boolean isWifiNotAllowed = permissionIssueStatus.equalMoreSeriousThan(IssueStatus.Warning);

        if (isWifiNotAllowed) {
            ActionType.RequestWifiPermission.getItem().startAction(null);
        } else if (!WifiUtils.isWifiEnabled(context)) {
            SenderItemType.WifiToggle.getItem().startAction(null);
        } else {
            SenderItemType.WifiScan.getItem().startAction(null);
        }
    }

    /**
     * Opens the Wi-Fi grade guide page, sent as a button-click event.
     */
    public void onWifiGradeGuide() {
        ActionType.ShowWifiGradeGuidePage.getItem().startAction(new Event(EventType.OnBtnClicked));
    }

    /**
     * 와이파이 토글 상태와 아이템을 업데이트 한다.
     */
    public final void updateWifiState() {
        // 현재 상태를 확인
        boolean enabled = WifiUtils.isWifiEnabled(this.context);

        // 변경되었을 때만 갱신
        if(wifiEnabled != enabled) {
            // Recording the new state here makes the analytics below fire once per off-to-on
            // change, not on every bind.
            wifiEnabled = enabled;

            if(wifiEnabled) {
                // Only a switch to enabled is reported, using the EX_Wifi parameter set.
                Bundle params =
                        AnalyticsEvents.INSTANCE.getParam("EX_Wifi");
                WifiEventHandler tracker =
                        new WifiEventHandler(params);
                tracker.startAction(new Event(EventType.OnBtnClicked));
            }
        }

        // UI도 변경한다.
        DisplayItem item = new PageRegistry().get(context,SenderItemType.WifiToggle.getItem().getItemType());

        // Label and switch are refreshed on every call, even without a state change, using a new
        // PageRegistry rather than itemTypeRenderer.
        wifiToggleText.setText(item.getTitleText(context));
        wifiSwitch.setCheckedEx(enabled);
    }

    /**
     * Empty ActionItem marked with ActionAnnotation; onWifiToggleButtonClick starts it as a
     * button-click event after the toggle action.
     */
    @ActionAnnotation
    public class WifiToggleAction extends ActionItem {

    }

    /**
     * updateWifiState runs before the toggle action starts, and the annotated action follows with
     * a button-click event.
     */
    public void onWifiToggleButtonClick() {
        updateWifiState();

        SenderItemType.WifiToggle.getItem().startAction(null);

        new WifiToggleAction().startAction(new Event(EventType.OnBtnClicked));
    }
}
