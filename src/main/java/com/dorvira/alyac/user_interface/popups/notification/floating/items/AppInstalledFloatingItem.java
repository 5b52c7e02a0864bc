/*
 * Shows a floating popup at the top of the screen for one package, with that package's icon and
 * label in an HTML message built from a format string. initializeView must run first: it binds the
 * views through ButterKnife, fills them from mPackageName and records InitEventAction. The main
 * button opens the anti-virus start page and the info view opens the app detail page for the same
 * package. Those two handlers and the close button all end by calling stopSelf() on the inherited
 * mService. Timing is 500 ms to show, 500 ms to fade and 2000 ms held.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.PackageUtils;
import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import floating.FloatingView;

import app.event.EventType;

import intents.ActionType;
import app.notification.action.NotificationTouchAction;

import analytics.ActionAnnotation;

import app.log.Logger2;

import app.actions.ActionItem;

import app.model.HtmlUtils;

/**
 * AppInstalledFloatingItem.java
 * <p/>
 * 새로 설치된 어플을 스캔하라고 권유하는 Floating UI
 *
 */
public class AppInstalledFloatingItem extends FloatingView {

    @BindView(R.id.image_view)
    ImageView mIcon;

    @BindView(R.id.text_view)
    TextView mTypefaceTextView;

    /**
     * Read in initializeView for the label and icon, and passed to the detail page in onInfoClick.
     */
    private String mPackageName;
    private int mGrade;

    public AppInstalledFloatingItem(String packageName, int grade) {
        mPackageName = packageName;
        mGrade = grade;
    }

    @Override
    public int getLayout() {
        return R.layout.floating_app_installed;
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
        // Binding has to come first, because mIcon and mTypefaceTextView stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);

        String countFormat = view.getContext().getString(R.string.floating_app_installed_text);

        // The name starts empty, so a failed lookup still yields a message, just without the name.
        String appName = "";
        try {
            // If getLabel throws, the icon is never set and the layout's own image stays. If only
            // getApplicationIcon throws, the label already read is kept.
            appName = PackageUtils.getLabel(view.getContext(), mPackageName);
            mIcon.setImageDrawable(PackageUtils.getApplicationIcon(view.getContext(), mPackageName));
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }

        // The resource's single placeholder receives the label. The result is parsed as HTML, so
        // the resource may carry markup.
        String formattedString = String.format(countFormat, appName);
        mTypefaceTextView.setText(HtmlUtils.fromHtml(formattedString));

        // Recorded once each time the view is initialised, separately from the ClickEventAction
        // sent by onClick.
        new InitEventAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @OnClick(R.id.button)
    public void onClick() {
        // The click is recorded and the start page opened while the view is still attached, and
        // only then is the service stopped.
        new ClickEventAction().startAction(new Event(EventType.OnBtnClicked));
        new NotificationTouchAction(ActionType.ShowAntiVirusStartPage, null).onTouch(mIcon.getContext(), "FLOATING_ACTION", null);

        mService.stopSelf();
    }

    @OnClick(R.id.button_close)
    public void onCloseClick() {
        mService.stopSelf();
    }

    @OnClick(R.id.info)
    public void onInfoClick() {
        Bundle bundle = new Bundle();
        // The detail page receives the package name under the key EXTRA_APP_INFO.
        bundle.putString("EXTRA_APP_INFO", mPackageName);

        new NotificationTouchAction(ActionType.ShowAppManagementDetailPage, bundle).onTouch(mIcon.getContext(), "FLOATING_ACTION", null);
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
    public class InitEventAction extends ActionItem {}

    @ActionAnnotation
    public class ClickEventAction extends ActionItem {}
}
