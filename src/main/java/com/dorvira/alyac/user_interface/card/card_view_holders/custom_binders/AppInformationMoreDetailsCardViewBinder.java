/*
 * Fills a card with details about one installed app: whether it is a default app, its install and
 * last-run dates, its monthly network usage, its granted permission groups, and execute, delete
 * and details buttons. initRootView has to run first, because it binds the views and stores
 * rootView, and onBind takes its Context from rootView. onBind reads the package name from a
 * PackageNameItem and keeps it in a field. The button listeners and onDetailsButtonClicked work on
 * that package. On newer platform versions the permission views are filled later through a
 * callback that is given this binder; on older versions onBind fills them directly.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.database.InstalledAppInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.DateUtils2;
import app.util4.VersionChecks;
import app.util4.PermissionUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.Set;

import jm.DeleteButtonListener;
import jm.DetailsListenerNotifyRemovePermission;
import app.welratia.HomeCardView;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.items.PackageNameItem;

import appinfo.NetworkUsageFormatter;
import appinfo.PermissionGrantedCountFormatter;
import appinfo.PermissionGroupLabelFormatter;

import app.management.task.InstalledAppManager;

import app.actions.SuggestionItem;
import appmanager.AppManager;
import appmanager.PackageUtils;

import app.format.EnabledLabelFormatter;

import app.action.SenderItemType;
public class AppInformationMoreDetailsCardViewBinder implements HomeCardView {

    /**
     * Overwritten on every onBind and read when the details button is clicked, so a click always
     * uses the package from the most recent bind.
     */
    public String packageName;
    public View rootView;

    /**
     * Both formatters live as fields and are reused on every bind; onBind uses them in the pre-S
     * branch to turn the granted permission groups into a count text and a label text.
     */
    public final PermissionGrantedCountFormatter enabledPermissionCountFormatter = new PermissionGrantedCountFormatter();
    public final PermissionGroupLabelFormatter enabledPermissionListFormatter = new PermissionGroupLabelFormatter();

    @BindView(R.id.text_view_default_app_enabled) TextView mTextViewIsDefaultApp;
    @BindView(R.id.text_view_network_data_usage_title) TextView mTextviewNetworkDataUsageTitle;
    @BindView(R.id.text_view_installed_date) TextView mTextViewInstalledDate;
    @BindView(R.id.text_view_last_run_date) TextView mTextViewLastRunDate;
    @BindView(R.id.text_view_network_data_usage) TextView mTextViewNetworkDataUsage;
    @BindView(R.id.text_view_enabled_permission_count) TextView mTextViewEnabledPermissionCount;
    @BindView(R.id.text_view_enabled_permissions) TextView mTextViewEnabledPermissionList;
    @BindView(R.id.button_execute) TextView mButtonExecute;
    @BindView(R.id.button_delete) TextView mButtonDelete;

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        // Binding has to happen before onBind, since onBind dereferences every bound view without
        // a null check.
        ButterKnife.bind(this, this.rootView);

        // 부모 카드 top margin 없애주기
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.rootView.getLayoutParams();
        // The cast needs the root view's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        marginLayoutParams.topMargin = 0;
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        Context context = rootView.getContext();

        // Reset on every bind so that an item that is not a PackageNameItem does not inherit the
        // previous card's package; the empty string is then used for every lookup below.
        packageName = "";
        if (cardItem instanceof PackageNameItem) {
            packageName = ((PackageNameItem) cardItem).getCurrentPackageName();
        }

        EnabledLabelFormatter defaultAppFormatter = new EnabledLabelFormatter();

        // 지정앱
        mTextViewIsDefaultApp.setText(defaultAppFormatter.get(context, PackageUtils.isDefaultApp(context, packageName)));

        // When this is null, the install date, network usage and last-run views are not set, so
        // they keep whatever text they showed before.
        InstalledAppInfo selectedAppInfo = InstalledAppManager.INSTANCE.getInstalledAppInfo(packageName);

        // 데이터 통신량
        boolean isSupportedDataUseSize = AppManager.INSTANCE.isSupportedDataNetworkUsagePerApp();
        // The title and the value are hidden or shown together, so the usage line never appears
        // without its label.
        mTextviewNetworkDataUsageTitle.setVisibility(isSupportedDataUseSize ? View.VISIBLE : View.GONE);
        mTextViewNetworkDataUsage.setVisibility(isSupportedDataUseSize ? View.VISIBLE : View.GONE);
        if (selectedAppInfo != null) {
            mTextViewInstalledDate.setText(DateUtils2.getBestDateTimePatten(
                    selectedAppInfo.firstInstallTime, "yyyy.MM.dd"));

            mTextViewNetworkDataUsage.setText(new NetworkUsageFormatter().get(context, selectedAppInfo.dataNetworkUsageInAMonth));

            long lastUsingTime = selectedAppInfo.lastUsingTime;

            // A time of zero or less means no run was recorded, so a placeholder string is shown
            // instead of a date; for example, 0 gives the empty-date text, not a 1970 date.
            if (lastUsingTime <= 0) {
                mTextViewLastRunDate.setText(context.getString(R.string.battery_using_last_date_empty));
            } else {
                mTextViewLastRunDate.setText(DateUtils2.getBestDateTimePatten(
                        lastUsingTime, "yyyy.MM.dd"));
            }
        }
        // 권한
        if (VersionChecks.isOverS()) {
            // The callback is given this binder and the context, so it is the callback, not this
            // method, that fills the permission count and list views on this path.
            PermissionUtils.getGrantedPermissionGroupsOverS(
                    context,
                    packageName,
                    new PermissionGroupsCallback(this, context)
            );
        } else {
            Set<android.content.pm.PermissionGroupInfo> enabledPermission = PermissionUtils.getGrantedPermissionGroups(context, packageName);

            mTextViewEnabledPermissionCount.setText(enabledPermissionCountFormatter.get(context, enabledPermission.size()));
            // The formatter's middle-dot separators become commas, and the result is wrapped in
            // parentheses; for example, "Camera·Location" is shown as "(Camera,Location)".
            String enabledPermissionList = enabledPermissionListFormatter.get(context, enabledPermission).replace("\u00b7", ",");
            mTextViewEnabledPermissionList.setText("(" + enabledPermissionList + ")");
        }

        // A card for this app's own package hides both buttons; for any other package they are
        // shown again, which resets a recycled view.
        if (packageName.equals(context.getPackageName())) {
            mButtonExecute.setVisibility(View.GONE); // 자신을 실행버튼 없음
            mButtonDelete.setVisibility(View.GONE); // 자신을 삭제 버튼 없음
        } else {
            mButtonExecute.setVisibility(View.VISIBLE);
            mButtonDelete.setVisibility(View.VISIBLE);
        }
        // New listeners are created on every bind and handed this binder, not a copied package
        // name.
        mButtonExecute.setOnClickListener(new DetailsListenerNotifyRemovePermission(this));
        mButtonDelete.setOnClickListener(new DeleteButtonListener(this));
    }

    @OnClick(R.id.button_application_detail)
    public void onDetailsButtonClicked() {
        // Parameters are tagged with this class, and the package name from the last bind is what
        // the details action receives.
        ParamMap eventParams = new ParamMap(getClass());
        eventParams.put(ParamKey.PackageName, packageName);
        SenderItemType.ApplicationDetailsSettings.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
    }
}
