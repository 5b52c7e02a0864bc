/*
 * A checkable list row for one installed app, with its icon, a shortened name, a last-used and
 * size line, a danger marker and a checkbox. Whether the app is on the uninstall white list is
 * read once at construction, and a white-listed item refuses to become checked. Clicks on the
 * checkbox and on the whole row are only forwarded to the listener with this item. The listener
 * decides what they do, typically by calling setChecked and then rebinding the row.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import javax.inject.Inject;

import app.home.ComponentHolder;

import app.glide.AppIconLoader;

import app.log.Logger2;

import app.list.item.BaseItem;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.database.InstalledAppInfo;

import listener.AppInfoItemListener;

import appinfo.SizeFormatter;

import appinfo.LastUsedDateFormatter;

import app.management.task.InstalledAppManager;

import grade.AntivirusGrade;

public class AppInfoItem extends BaseItem<AppInfoItem.ViewHolder> {
    @Inject
    Context mContext;
    private InstalledAppInfo mInfo;

    private boolean mIsWhiteList;
    private boolean mChecked;

    /**
     * A name longer than this keeps its first 14 characters and gets "..." appended. A
     * 20-character label becomes 17 characters, while a name of 14 or fewer characters is left
     * unchanged.
     */
    final int NAME_MAX_LENGTH = 14;

    private static LastUsedDateFormatter sAsAppUsingDate = new LastUsedDateFormatter();
    private static SizeFormatter sAsAppSize = new SizeFormatter();

    private AppInfoItemListener mListener;

    public AppInfoItem(InstalledAppInfo info, String tag, AppInfoItemListener listener) {
        super(tag);
        mInfo = info;
        mListener = listener;
        mContext = ComponentHolder.Companion.getComponent().getContext();
        // The white-list status is cached here, so a later change to the list is not reflected in
        // this item.
        mIsWhiteList = InstalledAppManager.INSTANCE.isUninstallWhiteListApp(info.packageName);
    }

    public String checkTextLength(String str)
    {
        String text;
        if(str.length() > NAME_MAX_LENGTH)
        {
            text=str.substring(0, NAME_MAX_LENGTH);
            text += "...";
        }
        else
            text=str;
        return text;
    }

    public InstalledAppInfo getAppInfo() {
        return mInfo;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public boolean isWhiteList() {
        return mIsWhiteList;
    }

    /**
     * For a white-listed app this call does nothing, so mChecked stays false and the checkbox
     * draws unchecked.
     */
    public void setChecked(boolean checked) {
        if (mIsWhiteList == false) {
            mChecked = checked;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_app_info;
    }

    @Override
    public AppInfoItem.ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
        return new AppInfoItem.ViewHolder(itemView, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, AppInfoItem.ViewHolder holder, int position, List payloads) {
        AppIconLoader.loadAppIconDrawable(mContext, mInfo.packageName, holder.imageViewAppIcon);

        try {
            holder.textViewAppName.setText(checkTextLength(PackageUtils.getLabel(mContext, mInfo.packageName)));
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
            holder.textViewAppName.setText(checkTextLength(mInfo.packageName));
        }


        // The last-used time and the storage size are formatted by formatters shared by every
        // item, and both results fill the two arguments of one string resource.
        holder.textViewAppInfo.setText(mContext.getString(R.string.common_two_text_with_slash,
                sAsAppUsingDate.get(mContext, mInfo.lastUsingTime),
                sAsAppSize.get(mContext, mInfo.usingStorageSize)));

        // Shows the danger marker only when the user score falls inside the DANGER grade range.
        // Otherwise it uses GONE, so the marker takes no space.
        holder.imageViewDangerIcon.setVisibility(AntivirusGrade.DANGER.isInRange(mInfo.userScore) ? View.VISIBLE : View.GONE);
        // The app's own package keeps the checkbox INVISIBLE, which hides it but keeps its space
        // so the row layout does not shift.
        holder.checkbox.setVisibility(mInfo.packageName.equals(mContext.getPackageName()) ? View.INVISIBLE : View.VISIBLE);

        holder.checkbox.setChecked(mChecked);
        // Listeners are set again on each bind because recycled views may have belonged to another
        // item, so each click reports the item bound last.
        holder.checkbox.setOnClickListener((v) -> {
            mListener.onItemCheckStateTriggered(this);
        });

        holder.itemView.setOnClickListener((v) -> {
            mListener.onItemTriggered(this);
        });
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.image_view_app_icon) ImageView imageViewAppIcon;
        @BindView(R.id.image_view_danger_icon) ImageView imageViewDangerIcon;
        @BindView(R.id.text_view_app_name) TextView textViewAppName;
        @BindView(R.id.text_view_app_info) TextView textViewAppInfo;
        @BindView(R.id.checkable_image_view) CheckableImageView checkbox;

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);

            ButterKnife.bind(this, itemView);

            // Clipping to the outline lets the icon take the shape of its view background.
            imageViewAppIcon.setClipToOutline(true);
        }
    }
}
