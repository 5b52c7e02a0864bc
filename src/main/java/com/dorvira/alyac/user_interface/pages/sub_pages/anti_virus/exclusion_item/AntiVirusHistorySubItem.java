/*
 * Shows one detected threat from scan history as a list row. A caller hands over the detection
 * record through setDetectedItem, the adapter builds a view holder from the layout, and
 * bindViewHolder fills in the threat name, its description, a display name, a status text and an
 * icon. The display name comes from the app label for installed packages, from the archive's label
 * for .apk files, or from the file name otherwise. getItemStatusText turns the record's first
 * clean type and its flags into the status string.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.exclusion_item;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.StringUtils;
import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import app.glide.AppIconLoader;

import java.util.List;

import javax.inject.Inject;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.antivirus.ui.DetectedItemSetter;

import app.list.item.SubItem;

import app.resource.ResourceUtils;

import antivirus.info.VirusNameDescriber;

import app.log.Logger2;

import app.home.ComponentHolder;

public class AntiVirusHistorySubItem extends SubItem implements DetectedItemSetter {

    @Inject
    Context mContext;
    /**
     * Must be set before binding, since bindViewHolder dereferences it directly.
     */
    private AntiVirusOnAccessScanDetectedItem mDetectedItem;

    public AntiVirusHistorySubItem(String title) {
        super(title);
        mContext = ComponentHolder.Companion.getComponent().getContext();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (SubViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, SubViewHolder holder, int position, List payloads) {

        holder.malName.setText(mDetectedItem.malName);
        holder.content.setText(new VirusNameDescriber().get(mContext, mDetectedItem.malName));
        String fileName = StringUtils.extractFileName(mDetectedItem.targetPath, true);

        // For an installed package the label is looked up by package name; on any exception the
        // raw package name is shown.
        if(mDetectedItem.isInstalledPackage) {

            try {
                fileName = PackageUtils.getLabel(mContext, mDetectedItem.packName);
            } catch (Exception e) {
                fileName = mDetectedItem.packName;
            }
        } else if (fileName.toLowerCase().endsWith(".apk")) {

            try {
                // For an .apk file the archive's own application info supplies the label; if
                // lookup fails it is logged and the file name stays.
                PackageInfo packageInfo = PackageUtils.getPackageInfo(mContext, mDetectedItem.targetPath);
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null)
                        fileName = PackageUtils.getLabel(mContext, applicationInfo, mDetectedItem.targetPath);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        }

        if(fileName == null) return;

        holder.targetName.setText(fileName);
        holder.status.setText(getItemStatusText());

        // Deleted records take the safe icon first, even when they are installed packages or
        // archives.
        if(mDetectedItem.isDeleted()) {
            holder.icon.setImageResource(R.drawable.ico_virus_safe);
        } else if (mDetectedItem.isInstalledPackage) {
            AppIconLoader.loadAppIconDrawable(mContext, mDetectedItem.packName, holder.icon, ResourceUtils.getDrawable(mContext, R.drawable.ico_virus_danger_app));
        } else if (fileName.toLowerCase().endsWith(".apk")) {
            AppIconLoader.loadApkAppIcon(mContext, mDetectedItem.targetPath, holder.icon, ResourceUtils.getDrawable(mContext, R.drawable.ico_virus_danger_app));
        } else {
            holder.icon.setImageResource(R.drawable.ico_virus_danger_file);
        }
    }

    private String getItemStatusText() {

        // The checks run in order, so a record with clean type 2 that is also deleted shows
        // removed. A type such as 5 with neither flag set gets an empty status.
        if (mDetectedItem.firstCleanType.intValue() == 1 || mDetectedItem.isDeleted()) {
            return mContext.getString(R.string.anti_virus_history_status_removed);
        } else if (mDetectedItem.firstCleanType.intValue() == 2 || mDetectedItem.isExclude()) {
            return mContext.getString(R.string.anti_virus_history_status_excluded);
        } else if (mDetectedItem.firstCleanType.intValue() == 0 || mDetectedItem.firstCleanType.intValue() == -1) {
            return mContext.getString(R.string.anti_virus_history_status_unclean);
        }

        return "";
    }

    @Override
    public void setDetectedItem(AntiVirusOnAccessScanDetectedItem detectedItem) {
        this.mDetectedItem = detectedItem;
    }

    @Override
    public SubViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
        return new SubViewHolder(itemView, adapter);
    }

    @Override
    public int getLayoutRes() {
        return(R.layout.list_item_anti_virus_detail_history);
    }

    public static final class SubViewHolder extends FlexibleViewHolder {

        @BindView(R.id.image_view_icon) ImageView icon;
        @BindView(R.id.text_view_target_name) TextView targetName;
        @BindView(R.id.text_view_mal_name) TextView malName;
        @BindView(R.id.text_view_content) TextView content;
        @BindView(R.id.text_view_status) TypefaceTextView status;

        public SubViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
