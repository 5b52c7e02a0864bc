/*
 * Binds a compact app summary card showing icon, label and storage size, plus the last run date
 * unless the app management permission issue is Dangerous or worse. initRootView must run first,
 * because onBind writes into the child views it caches. onBind reads the package from the item and
 * fills each view from package manager data and the installed app record.
 */
package app.welratia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;

import app.glide.AppIconLoader;
import app.util4.PackageUtils;
import app.items.PackageNameItem;
import app.actions.SuggestionItem;
import app.database.InstalledAppInfo;
import app.management.task.InstalledAppManager;
import appinfo.SizeFormatter;
import appinfo.LastUsedDateFormatter;
import app.storage.icon.ShapeBackgroundProvider;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import app.resource.ResourceUtils;

public class AppInfoViewHolder implements HomeCardView {
    public View rootView;

    public ImageView appIconView;
    public TextView appNameView;
    public TextView sizeView;
    public TextView dateSplitView;
    public TextView lastRunDateView;

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;

        TextView listEmptyView = rootView.findViewById(R.id.text_view_list_empty);
        appIconView = rootView.findViewById(R.id.image_view_icon);
        appNameView = rootView.findViewById(R.id.text_view_app_name);
        sizeView = rootView.findViewById(R.id.text_view_size);
        dateSplitView =  rootView.findViewById(R.id.text_view_date_split);
        lastRunDateView = rootView.findViewById(R.id.text_view_last_run_date);

        ((ViewGroup.MarginLayoutParams) this.rootView.getLayoutParams()).topMargin = 0;
    }

    @Override
    public void onBind(SuggestionItem item) {
        final Context context = rootView.getContext();
        // Items that are not package items fall back to an empty name, which still goes through
        // the icon, label and record lookups below.
        String packageName = "";
        if (item instanceof PackageNameItem) {
            packageName = ((PackageNameItem)item).getCurrentPackageName();
        }
        AppIconLoader.loadAppIconDrawable(context, packageName, appIconView);
        try {
            appNameView.setText(PackageUtils.getLabel(context, packageName));
        } catch (PackageManager.NameNotFoundException e) {
            appNameView.setText(context.getString(R.string.label_unknown_app_name));
        }

        InstalledAppInfo appInfo = InstalledAppManager.INSTANCE.getInstalledAppInfo(packageName);
        if (appInfo != null) {
            sizeView.setText(new SizeFormatter().get(context, appInfo.usingStorageSize));
        } else {
            // Clears both texts so that a previous bind's size and date do not remain on the
            // views.
            sizeView.setText("");
            lastRunDateView.setText("");
        }

        ShapeBackgroundProvider.BackgroundStyle backgroundStyle = new ShapeBackgroundProvider.BackgroundStyle();
        backgroundStyle.mStrokeColor = ResourceUtils.getColor(context, R.color.guide_green);
        backgroundStyle.mRoundRadius = (int) ResourceUtils.getDimension(context, R.dimen.app_management_details_page_update_button_radius);

        // True when the permission issue is Dangerous or more serious; in that case both date
        // views are hidden and the date text is never set.
        boolean yellow = PermissionCheckItem.AppManagementPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Dangerous);
        dateSplitView.setVisibility(yellow ? View.GONE : View.VISIBLE);
        lastRunDateView.setVisibility(yellow ? View.GONE : View.VISIBLE);

        if (!yellow && appInfo != null) {
            // Removes the space inside the day-count suffix of the formatted date before it is
            // shown.
            lastRunDateView.setText(new LastUsedDateFormatter().get(context, appInfo.lastUsingTime).replace("일 전", "일전"));
        }
    }
}
