/*
 * Floating popup at the bottom of the screen whose message is a plural string sized by a list of
 * package names. It reuses the app-installed layout and wires only the button, which opens today's
 * installed-app management list.
 */
package ui.floating;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.HtmlUtils;
import app.notification.action.DefaultNotificationAction;
import app.util4.VersionChecks;

import com.dorvira.alyac.R;

import floating.FloatingView;

import intents.ActionType;

import java.util.List;

import app.resource.ResourceUtils;

public class ScanPromptFloating extends FloatingView {

    /**
     * Only its size is read, in initializeView, so it must be non-null by then.
     */
    private List<String> mPackageNameList;

    public ScanPromptFloating(List<String> packageNameList) {
        mPackageNameList = packageNameList;
    }

    ImageView mIcon;
    TextView mTextView;
    TextView mButtonScan;

    @Override
    public int getBaseLayoutBackgroundDrawable() {
        return VersionChecks.isOverLollipop() ? R.drawable.bg_round_rect_floating : R.drawable.bg_floating;
    }

    @Override
    public long getFadeDuration() {
        return 500;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public long getHoldingTime() {
        return 2000;
    }

    @Override
    public int getLayout() {
        // Shares floating_app_installed with AppInstalledFloating, so it relies on the same
        // image_view, text_view and button ids. mIcon is looked up but no image is set on it here.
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
        mTextView = (TextView) view.findViewById(R.id.text_view);
        mButtonScan = (TextView) view.findViewById(R.id.button);
        mButtonScan.setOnClickListener(new ScanClickListener(this));
        // A list of 3 names selects the plural form for 3; the names themselves are not used.
        String rawText = ResourceUtils.getQuantityString(view.getContext(), R.plurals.noti_title_package_updated_scan, mPackageNameList.size());
        mTextView.setText(HtmlUtils.fromHtml(rawText));
    }

    @Override
    public boolean isRejectPermissionShowToast() {
        return false;
    }

    @Override
    public int rejectPermissionStringRes() {
        return 0;
    }

    public void onScanClick() {
        DefaultNotificationAction action = new DefaultNotificationAction(ActionType.ShowTodayInstalledAppManagementListPage);
        // Takes its Context from mTextView, so it works only after initializeView has run.
        action.onTouch(mTextView.getContext(), "FLOATING_ACTION", null);
    }
}
