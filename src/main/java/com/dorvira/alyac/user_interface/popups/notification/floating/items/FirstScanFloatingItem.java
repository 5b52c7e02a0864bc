/*
 * Shows a floating popup at the top of the screen that suggests running a scan, with a title and a
 * message taken from string resources and rendered as HTML. initializeView binds the two text
 * views, fills them and records ScanInitEventAction. The main button opens the scan progress page,
 * stops the hosting service and then records ScanClickEventAction. The close button only stops the
 * service. Unlike the app items, it takes no constructor arguments and holds no state beyond its
 * bound views. Timing is 500 ms to show, 500 ms to fade and 2000 ms held.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import floating.FloatingView;

import app.event.EventType;

import intents.ActionType;
import app.notification.action.DefaultNotificationAction;

import analytics.ActionAnnotation;

import app.actions.ActionItem;

import app.model.HtmlUtils;

/**
 * FirstScanFloatingItem.java
 * <p/>
 * 첫 실행 시, 한번도 검사하지 않았을 경우 검사를 권유하는 Floating UI
 *
 */
public class FirstScanFloatingItem extends FloatingView {

    /**
     * Assigned by ButterKnife in initializeView. onClick also uses it to obtain a Context.
     */
    @BindView(R.id.text_view_title)
    TextView mTitleTextView;

    @BindView(R.id.text_view_message)
    TextView mMessageTextView;

    @Override
    public int getLayout() {
        return R.layout.floating_first_scan;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getBaseLayoutBackgroundDrawable() {
        // Chooses the rounded-rectangle background when VersionChecks.isOverLollipop() is true,
        // otherwise the plain one.
        if ( VersionChecks.isOverLollipop() ) {
            return R.drawable.bg_round_rect_floating;
        }
        else {
            return R.drawable.bg_floating;
        }
    }

    @Override
    public void initializeView(View view) {
        ButterKnife.bind(this, view);

        // Both resources are parsed as HTML, so they may carry markup.
        mTitleTextView.setText(HtmlUtils.fromHtml(view.getContext().getString(R.string.floating_first_scan_title)));
        mMessageTextView.setText(HtmlUtils.fromHtml(view.getContext().getString(R.string.floating_first_scan_content)));

        // Recorded once each time the view is initialised.
        new ScanInitEventAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @OnClick(R.id.button)
    public void onClick() {
        // The Context is taken from the bound view before the service is asked to stop.
        new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage).onTouch(mTitleTextView.getContext(), "FLOATING_ACTION", null);
        // stopSelf() only requests that the service stop, so the click record on the next line
        // still runs.
        mService.stopSelf();

        new ScanClickEventAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @OnClick(R.id.button_close)
    public void onCloseClick() {
        // Dismisses without opening any page or recording an action.
        mService.stopSelf();
    }

    @Override
    public long getShowDuration() {
        return 500L;
    }

    @Override
    public long getFadeDuration() {
        return 500L;
    }

    @Override
    public long getHoldingTime() {
        // 2 × 1000 = 2000 ms.
        return 2 * 1000L;
    }

    @Override
    public int rejectPermissionStringRes() {
        // Returns 0, which is never a valid Android resource id, so no rejection string is
        // supplied.
        return 0;
    }

    @Override
    public boolean isRejectPermissionShowToast() {
        return false;
    }

    @ActionAnnotation
    public class ScanInitEventAction extends ActionItem {}

    @ActionAnnotation
    public class ScanClickEventAction extends ActionItem {}
}
