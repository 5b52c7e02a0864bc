/*
 * Card showing one installed app's details. onBind takes the package name from a PackageNameItem,
 * loads the icon and label, and shows the stored size from InstalledAppManager. It shows the
 * last-run date only when the app-management permission check is below Dangerous. initRootView
 * keeps the root view, binds the fields and zeroes the root's top margin. It must run before
 * onBind, which takes its context from that root.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.InstalledAppInfo;

import app.items.PackageNameItem;

import app.glide.AppIconLoader;

import app.welratia.HomeCardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.actions.SuggestionItem;
import com.dorvira.alyac.R;

import appinfo.SizeFormatter;
import appinfo.LastUsedDateFormatter;

import app.management.task.InstalledAppManager;

import app.util4.PackageUtils;

import permissions.PermissionCheckItem;

import app.resource.ResourceUtils;

import safety.issue.IssueStatus;

import app.storage.icon.ShapeBackgroundProvider;

public class AppInformationDetailsCardViewBinder implements HomeCardView {

    @BindView(R.id.image_view_icon)
    ImageView mImageViewIcon;

    @BindView(R.id.text_view_list_empty)
    TextView mListEmptyText;
    @BindView(R.id.text_view_app_name)
    TextView mTextViewAppName;
    @BindView(R.id.text_view_size)
    TextView mTextViewSize;
    @BindView(R.id.text_view_date_split)
    TextView mTextViewDateSplit;
    @BindView(R.id.text_view_last_run_date)
    TextView mTextViewLastRunDate;

    public View rootView;

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;

        ButterKnife.bind(this, rootView);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.rootView.getLayoutParams();
        // The cast needs the root to have margin layout params; any other params class throws
        // ClassCastException here.
        layoutParams.topMargin = 0;
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        Context context = rootView.getContext();

        // Items of other types leave the name empty, and the icon, label and info lookups below
        // still run with it.
        String packageName = "";
        if (cardItem instanceof PackageNameItem) {
            packageName = ((PackageNameItem) cardItem).getCurrentPackageName();
        }

        /**
         * set icon, app name
         */
        AppIconLoader.loadAppIconDrawable(context, packageName, mImageViewIcon);
        // When the label lookup throws NameNotFoundException because the package cannot be found,
        // the unknown-app string is shown instead.
        try {
            mTextViewAppName.setText(PackageUtils.getLabel(context, packageName));
        } catch (PackageManager.NameNotFoundException e) {
            mTextViewAppName.setText(context.getString(R.string.label_unknown_app_name));
        }

        InstalledAppInfo appData = InstalledAppManager.INSTANCE.getInstalledAppInfo(packageName);
        // If no stored info exists for the package, the size text is left as it was.
        if (appData != null) {
            SizeFormatter usingStorageSize = new SizeFormatter();
            mTextViewSize.setText(usingStorageSize.get(context, Long.valueOf(appData.usingStorageSize)));
        }

        /**
         * set usage time
         */
        ShapeBackgroundProvider.BackgroundStyle strokeStyle = new ShapeBackgroundProvider.BackgroundStyle();
        int strokeColor = ResourceUtils.getColor(context, R.color.guide_green);
        strokeStyle.mStrokeColor = strokeColor;
        int roundRadius = (int) ResourceUtils.getDimension(context, R.dimen.app_management_details_page_update_button_radius);
        strokeStyle.mRoundRadius = roundRadius;

        // This is true when the permission item's status is Dangerous or more serious. In that
        // case both date views are hidden and no date is written.
        boolean noPermission = PermissionCheckItem.AppManagementPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Dangerous);

        mTextViewDateSplit.setVisibility(noPermission ? View.GONE : View.VISIBLE);
        mTextViewLastRunDate.setVisibility(noPermission ? View.GONE : View.VISIBLE);

        if (!noPermission) {
            if (appData != null) {
                LastUsedDateFormatter usingTime = new LastUsedDateFormatter();
                // The date is set only when stored info exists. In the formatted date, one fixed
                // escaped substring is swapped for the same characters without the space between
                // them.
                mTextViewLastRunDate.setText(usingTime.get(context, Long.valueOf(appData.lastUsingTime)).replace("\uc77c \uc804", "\uc77c\uc804"));
            }
        }
    }
}
