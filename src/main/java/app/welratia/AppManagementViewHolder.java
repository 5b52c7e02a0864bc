/*
 * Binds the detailed app management card for one package: default-app state, install and last run
 * dates, monthly network usage, granted permission groups, and the launch, uninstall and details
 * buttons. initRootView caches the child views. onBind stores the package name in a public field
 * that the three click listeners read when tapped, so a rebind also retargets them. On Android S
 * and later the permission views are filled later through a callback, while earlier versions fill
 * them during the bind.
 */
package app.welratia;

import android.content.pm.PermissionGroupInfo;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

import app.actions.SuggestionItem;
import app.items.PackageNameItem;
import app.database.InstalledAppInfo;
import app.management.task.InstalledAppManager;
import app.format.EnabledLabelFormatter;
import appmanager.AppManager;
import appmanager.PackageUtils;
import appinfo.PermissionGrantedCountFormatter;
import appinfo.PermissionGroupLabelFormatter;
import appinfo.NetworkUsageFormatter;
import app.util4.DateUtils2;
import app.util4.VersionChecks;
import app.util4.PermissionUtils;

import java.util.Set;

public class AppManagementViewHolder implements HomeCardView {

    public View rootView;
    /**
     * Written on every bind and never null afterwards; the launch, uninstall and details listeners
     * read it at click time.
     */
    public String packageName;

    public TextView defaultEnabledView;
    public TextView networkUsageTitleView;
    public TextView installedDateView;
    public TextView lastRunDateView;
    public TextView networkDataUsageView;
    public TextView enabledPermissionCountView;
    public TextView enabledPermissionsView;
    public TextView executeButton;
    public TextView deleteButton;
    public ButtonTypefaceTextView detailButton;

    /**
     * Both formatters are kept per holder and reused by every bind of the permission views.
     */
    public final PermissionGrantedCountFormatter permissionCountFormatter = new PermissionGrantedCountFormatter();
    public final PermissionGroupLabelFormatter permissionListFormatter = new PermissionGroupLabelFormatter();

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;

        defaultEnabledView = rootView.findViewById(R.id.text_view_default_app_enabled);
        networkUsageTitleView = rootView.findViewById(R.id.text_view_network_data_usage_title);
        installedDateView = rootView.findViewById(R.id.text_view_installed_date);
        lastRunDateView = rootView.findViewById(R.id.text_view_last_run_date);
        networkDataUsageView = rootView.findViewById(R.id.text_view_network_data_usage);
        enabledPermissionCountView = rootView.findViewById(R.id.text_view_enabled_permission_count);
        enabledPermissionsView = rootView.findViewById(R.id.text_view_enabled_permissions);
        executeButton = rootView.findViewById(R.id.button_execute);
        deleteButton = rootView.findViewById(R.id.button_delete);
        detailButton = rootView.findViewById(R.id.button_application_detail);

        ((ViewGroup.MarginLayoutParams) this.rootView.getLayoutParams()).topMargin = 0;
    }

    @Override
    public void onBind(SuggestionItem item) {
        final Context context = rootView.getContext();
        // Items that are not package items give an empty name, which still flows through every
        // lookup below.
        packageName = item instanceof PackageNameItem ? ((PackageNameItem)item).getCurrentPackageName() : "";

        defaultEnabledView.setText(new EnabledLabelFormatter().get(context,
                PackageUtils.isDefaultApp(context, packageName)));

        InstalledAppInfo appInfo = InstalledAppManager.INSTANCE.getInstalledAppInfo(packageName);
        boolean networkDataUsageSupported = AppManager.INSTANCE.isSupportedDataNetworkUsagePerApp();

        // The network rows are hidden when per-app data usage is unsupported, but their text is
        // still set below whenever a record exists.
        networkUsageTitleView.setVisibility(networkDataUsageSupported ? View.VISIBLE : View.GONE);
        networkDataUsageView.setVisibility(networkDataUsageSupported ? View.VISIBLE : View.GONE);

        // Without an installed record, the date and usage views keep whatever text they already
        // had.
        if (appInfo != null) {
            installedDateView.setText(DateUtils2.getBestDateTimePatten(appInfo.firstInstallTime, "yyyy.MM.dd"));
            networkDataUsageView.setText(new NetworkUsageFormatter().get(context, appInfo.dataNetworkUsageInAMonth));

            // A zero or negative last-use time means no recorded use, so the empty-date string is
            // shown instead of a date formatted from that value.
            if (appInfo.lastUsingTime <= 0) {
                lastRunDateView.setText(context.getString(R.string.battery_using_last_date_empty));
            } else {
                lastRunDateView.setText(DateUtils2.getBestDateTimePatten(appInfo.lastUsingTime, "yyyy.MM.dd"));
            }
        }

        if (VersionChecks.isOverS()) {
            // Asynchronous path: the consumer receives the granted groups later and posts the view
            // update onto the count view's message queue.
            PermissionUtils.getGrantedPermissionGroupsOverS(context, this.packageName,
                    new PermissionGroupsConsumer(this, context));
        } else {
            Set<PermissionGroupInfo> enabledPermissions = PermissionUtils.getGrantedPermissionGroups(context, this.packageName);
            enabledPermissionCountView.setText(permissionCountFormatter.get(context, enabledPermissions.size()));
            // Shows the group labels in parentheses, with middle-dot separators replaced by
            // commas.
            enabledPermissionsView.setText("(" + permissionListFormatter.get(context, enabledPermissions).replace("·", ",") + ")");
        }

        // Launch and delete are hidden for this app's own package, so the card cannot launch or
        // uninstall the app it runs in.
        if (this.packageName.equals(context.getPackageName())) {
            executeButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        } else {
            executeButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        }

        // New listeners are attached on every bind; each one holds this holder rather than a copy
        // of the package name.
        this.executeButton.setOnClickListener(new LaunchAppClickListener(this));
        this.deleteButton.setOnClickListener(new UninstallClickListener(this));
        this.detailButton.setOnClickListener(new AppDetailsClickListener(this));
    }
}
