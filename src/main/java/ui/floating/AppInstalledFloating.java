/*
 * Floating popup at the top of the screen for a newly installed package, showing the app's icon
 * and a formatted message. initializeView binds three buttons to listeners that call back into
 * onButtonClick, onInfoClick and onCloseClick. The button and info handlers open a page through
 * NotificationTouchAction before stopping the hosting mService, and close only stops it. The
 * timing, gravity and layout getters return fixed values to FloatingView.
 */
package ui.floating;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.ActionAnnotation;

import app.actions.ActionItem;
import app.event.EventType;
import app.log.Logger2;
import app.model.HtmlUtils;
import app.notification.action.NotificationTouchAction;
import app.util4.PackageUtils;
import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import floating.FloatingView;

import intents.ActionType;

public class AppInstalledFloating extends FloatingView {

    private int mGrade;
    private String mPackageName;

    public AppInstalledFloating(String packgeName, int grade) {
        mPackageName = packgeName;
        mGrade = grade;
    }

    /**
     * The click handlers also take their Context from mIcon, so they depend on initializeView
     * having run first.
     */
    ImageView mIcon;
    TextView mTypefaceTextView;

    @Override
    public int getBaseLayoutBackgroundDrawable() {
        // Uses the rounded background when VersionChecks reports a version above Lollipop, and the
        // plain one otherwise.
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
        return R.layout.floating_app_installed;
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
        mIcon = (ImageView) view.findViewById(R.id.image_view);
        mTypefaceTextView = (TextView) view.findViewById(R.id.text_view);
        view.findViewById(R.id.button).setOnClickListener(new ButtonClickListener(this));
        view.findViewById(R.id.info).setOnClickListener(new InfoClickListener(this));
        view.findViewById(R.id.button_close).setOnClickListener(new CloseClickListener(this));
        String string = view.getContext().getString(R.string.floating_app_installed_text);
        // Stays "" if the package lookup fails, so the message is then formatted with an empty
        // name instead of throwing.
        String appName = "";
        try {
            // Both calls share one try block, so if getLabel throws, the icon is not set either
            // and keeps the layout's default.
            appName = PackageUtils.getLabel(view.getContext(), mPackageName);
            mIcon.setImageDrawable(PackageUtils.getApplicationIcon(view.getContext(), mPackageName));
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }
        // The resource string is used as a format pattern with the app name as its argument, and
        // the result goes through HtmlUtils.fromHtml.
        String text = String.format(string, appName);
        mTypefaceTextView.setText(HtmlUtils.fromHtml(text));

        // The shown event is recorded once for each initializeView call, before any click.
        OnViewShownAction onViewShownAction = new OnViewShownAction();
        onViewShownAction.startAction(new Event(EventType.OnBtnClicked));
    }

    @ActionAnnotation
    public class OnViewShownAction extends ActionItem {
    }

    @ActionAnnotation
    public class OnButtonClickedAction extends ActionItem {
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

        OnButtonClickedAction onButtonClickedAction = new OnButtonClickedAction();
        onButtonClickedAction.startAction(new Event(EventType.OnBtnClicked));

        NotificationTouchAction action = new NotificationTouchAction(ActionType.ShowAntiVirusStartPage, null);
        action.onTouch(mIcon.getContext(), "FLOATING_ACTION", null);
        // stopSelf only asks the service to stop, after the page launch above has already been
        // issued.
        mService.stopSelf();
    }

    public void onCloseClick() {
        mService.stopSelf();
    }

    public void onInfoClick() {
        Bundle extra = new Bundle();
        // The detail page receives the package name under the "EXTRA_APP_INFO" key.
        extra.putString("EXTRA_APP_INFO", mPackageName);
        NotificationTouchAction action = new NotificationTouchAction(ActionType.ShowAppManagementDetailPage, extra);
        action.onTouch(mIcon.getContext(), "FLOATING_ACTION", null);
        mService.stopSelf();
    }
}
