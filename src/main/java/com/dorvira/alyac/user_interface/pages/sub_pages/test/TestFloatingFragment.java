/*
 * Debug page whose buttons each ask PromotedIssueNotifier for one notification, with or without a
 * ParamMap of event parameters. Other buttons start many OngoingRefreshTask threads and open the
 * app evaluation dialog. ButterKnife binds every click and long-click handler when the view is
 * created; the page has no fields or shared state, so each click is independent.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.debug.OngoingRefreshTask;

import java.lang.annotation.Annotation;

import grade.AntivirusGrade;

import app.event.ParamMap;
import app.event.ParamKey;

import app.notification3.PromotedIssueNotifier;

import app.scan3.EventType;
import app.scan3.ScanStage;

import app.notify.GuidePromptHelper;

/**
 * Test page that fires single notification types through PromotedIssueNotifier, mostly with fixed
 * test parameters.
 */
public class TestFloatingFragment extends BasePageFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // Binding attaches every @OnClick and @OnLongClick handler below; without it no button
        // responds.
        ButterKnife.bind(this, layout);
        return layout;
    }

    @OnClick(R.id.button)
    public void onClickAppInstalled() {
        ParamMap eventParams = new ParamMap();
        eventParams.put(ParamKey.PackageName, "com.example.scanner");
        // The installed-app grade sent is the maximum value of AntivirusGrade.HIGH, with a fixed
        // package name.
        eventParams.put(ParamKey.AntiVirusInstalledAppGrade, AntivirusGrade.HIGH.getMaxValue());

        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.PACKAGE_INSTALLED_SCAN, eventParams);
    }

    @OnClick(R.id.button2)
    public void onClickFirstScan() {
        ParamMap eventParams = new ParamMap();
        // The notification id parameter is the same EventType that is passed as the event itself.
        eventParams.put(ParamKey.NotificationId,
                EventType.ANTIVIRUS_FIRST_SCAN_ISSUE);

        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_FIRST_SCAN_ISSUE, eventParams);
    }

    @OnLongClick(R.id.button2)
    public boolean onLongClickFirstScanInvalidate(View view) {
        // Returning false leaves the long press unconsumed, so Android still delivers the normal
        // click on release and onClickFirstScan runs as well.
        return false;
    }

    @OnClick(R.id.button3)
    public void onClickMemoryIssue() {
        // Sends APP_UPDATE through the overload that takes no parameter map.
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.APP_UPDATE);
    }

    @OnClick(R.id.button4)
    public void onClickScanning() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.FLOATING_ANTIVIRUS_SCANNING);
    }

    @OnClick(R.id.button5)
    public void onClickScanResult() {
        ParamMap eventParams = new ParamMap();
        eventParams.put(ParamKey.NotificationContentType,
                System.currentTimeMillis() % 2 == 0 ? ScanStage.ScanFinishedDangerous : ScanStage.ScanFinishedSafe);

        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.FLOATING_ANTIVIRUS_SCAN_RESULT, eventParams);
    }

    @OnClick(R.id.button_refresh_ongoing)
    public void onRefreshOngoing() {
        // Each click starts 300 separate threads, so the 300 OngoingRefreshTask instances run
        // at the same time rather than one after another.
        for(int i = 0; i < 300; i++) {
            new Thread(new OngoingRefreshTask()).start();
        }
    }

    @OnClick(R.id.button_db_update)
    public void onVirusDBUpdate() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.ANTIVIRUS_DB_UPDATE);
    }

    @OnClick(R.id.button_term_of_service_update)
    public void onTermOfServiceUpdate() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.TERM_OF_SERVICE_UPDATE);
    }

    @OnClick(R.id.button_app_evaluation)
    public void onAppEvaluation() {
        // Static helper call; no context or fragment is passed to it.
        GuidePromptHelper.showAppEvaluationDialog();
    }

    @OnLongClick(R.id.button_app_evaluation)
    public boolean onLongClickAppEvaluation(View view) {
        // As with the first-scan long press, the press is not consumed, so onAppEvaluation also
        // runs on release.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        // Every view id the generated binding looks up must exist in this layout, or the binding
        // throws when the view is created.
        return R.layout.test_fragment_floating_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_floating;
    }

}
