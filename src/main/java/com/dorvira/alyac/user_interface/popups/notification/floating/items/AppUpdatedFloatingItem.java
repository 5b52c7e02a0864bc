/*
 * Shows a floating popup at the bottom of the screen saying how many packages were updated. It
 * reuses the installed-app layout, but only the icon, the text and the main button are bound.
 * initializeView picks a plural string from the size of the package list and renders it as HTML.
 * The button opens today's installed-app management list. Unlike the other items, onClick does not
 * call mService.stopSelf(). Timing is 500 ms to show, 500 ms to fade and 2000 ms held.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import floating.FloatingView;

import java.util.List;

import intents.ActionType;
import app.notification.action.DefaultNotificationAction;

import app.resource.ResourceUtils;

import app.model.HtmlUtils;

/**
 * AppUpdatedFloatingItem.java
 * <p/>
 * 업데이트된 앱을 스캔하라고 권유하는 Floating UI
 */
public class AppUpdatedFloatingItem extends FloatingView {

    @BindView(R.id.image_view)
    ImageView mIcon;

    @BindView(R.id.text_view)
    TypefaceTextView mTextView;

    /**
     * Only the list's size is read. A null list would throw in initializeView.
     */
    private List<String> mPackageNameList;

    public AppUpdatedFloatingItem(List<String> packageNameList) {
        mPackageNameList = packageNameList;
    }

    @Override
    public int getLayout() {
        // Same layout as AppInstalledFloatingItem, so it must contain image_view, text_view and
        // button. The info and close views it also holds get no listeners here.
        return R.layout.floating_app_installed;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getBaseLayoutBackgroundDrawable() {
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

        // The plural form is chosen by the list size. For example, a list of 3 names selects the
        // locale's form for 3, and an empty list selects the form for 0.
        String formatted = ResourceUtils.getQuantityString(view.getContext(), R.plurals.noti_title_package_updated_scan, mPackageNameList.size());

        // The message is parsed as HTML, so the plural resource may contain markup.
        mTextView.setText(HtmlUtils.fromHtml(formatted));
    }

    @OnClick(R.id.button)
    public void onClick() {
        // Opens the management list but leaves the service running.
        new DefaultNotificationAction(ActionType.ShowTodayInstalledAppManagementListPage).onTouch(mTextView.getContext(), "FLOATING_ACTION", null);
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
        return 2 * 1000L;
    }

    @Override
    public int rejectPermissionStringRes() {
        return 0;
    }

    @Override
    public boolean isRejectPermissionShowToast() {
        return false;
    }
}
