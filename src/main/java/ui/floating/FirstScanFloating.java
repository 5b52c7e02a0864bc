/*
 * Floating popup at the top of the screen that invites a first virus scan. initializeView fills
 * the title and message from string resources through HtmlUtils. It wires the two buttons to
 * FirstScanButtonListener and FirstScanCloseListener and records a shown event. The button handler
 * opens the scan progress page, and both handlers stop mService.
 */
package ui.floating;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;

import app.actions.ActionItem;
import app.event.EventType;
import app.model.HtmlUtils;
import app.notification.action.DefaultNotificationAction;
import app.util4.VersionChecks;

import floating.FloatingView;

import intents.ActionType;

public class FirstScanFloating extends FloatingView {

    /**
     * Filled by initializeView. onButtonClick takes its Context from mTitleTextView, so clicks
     * depend on that setup.
     */
    TextView mTitleTextView;
    TextView mMessageTextView;
    TextView mButton;
    ImageView mButtonClose;

    @Override
    public int getBaseLayoutBackgroundDrawable() {
        // Same background choice as the other floatings: rounded above Lollipop, plain otherwise.
        return VersionChecks.isOverLollipop() ? R.drawable.bg_round_rect_floating : R.drawable.bg_floating;
    }

    @Override
    public long getFadeDuration() {
        return 500;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public long getHoldingTime() {
        return 2000;
    }

    @Override
    public int getLayout() {
        return R.layout.floating_first_scan;
    }

    @Override
    public long getShowDuration() {
        return 500;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public void initializeView(View view) {

        mTitleTextView = (TextView) view.findViewById(R.id.text_view_title);
        mMessageTextView = (TextView) view.findViewById(R.id.text_view_message);
        mButton = (TextView) view.findViewById(R.id.button);
        mButtonClose = (ImageView) view.findViewById(R.id.button_close);

        mTitleTextView.setText(HtmlUtils.fromHtml(view.getContext().getString(R.string.floating_first_scan_title)));
        mMessageTextView.setText(HtmlUtils.fromHtml(view.getContext().getString(R.string.floating_first_scan_content)));
        mButton.setOnClickListener(new FirstScanButtonListener(this));
        mButtonClose.setOnClickListener(new FirstScanCloseListener(this));

        // Recorded each time the view is built, before any click.
        FirstScanShownAction firstScanShownAction = new FirstScanShownAction();
        firstScanShownAction.startAction(new Event(EventType.OnBtnClicked));
    }

    @ActionAnnotation
    public class FirstScanShownAction extends ActionItem {
    }

    @ActionAnnotation
    public class FirstScanButtonAction extends ActionItem {
    }

    @Override
    public boolean isRejectPermissionShowToast() {
        return false;
    }

    @Override
    public int rejectPermissionStringRes() {
        return 0;
    }

    public void onButtonClick() {
        DefaultNotificationAction action = new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
        // Uses the same "FLOATING_ACTION" tag and null third argument as the other floatings'
        // handlers.
        action.onTouch(mTitleTextView.getContext(), "FLOATING_ACTION", null);
        // stopSelf only requests the stop, so this call still goes on to record the button event
        // below.
        mService.stopSelf();

        FirstScanButtonAction firstScanButtonAction = new FirstScanButtonAction();
        firstScanButtonAction.startAction(new Event(EventType.OnBtnClicked));
    }

    public void onCloseClick() {
        mService.stopSelf();
    }
}
