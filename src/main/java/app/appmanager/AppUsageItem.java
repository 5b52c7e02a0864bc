/*
 * Renders one app as a row with an icon, a label, a usage figure and a progress bar, and
 * subclasses choose the usage figure through getUsageValue. The adapter calls setMaxUsageProgress
 * to pick one of three scales. bindViewHolder then turns the usage into a percentage from 0 to 100
 * of that scale. mContext is filled by injection in the constructor, and every bind needs it.
 */
package app.appmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.InstalledAppInfo;
import app.format.FileSizeFormatter;
import app.home.ComponentHolder;
import app.glide.AppIconLoader;
import app.list.item.BaseItem;
import app.log.Logger2;
import app.util4.PackageUtils;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public abstract class AppUsageItem extends BaseItem {
    /**
     * This is 500 × 1,048,576 bytes. The 1G and 2G constants are 1000 and 2000 times 1,048,576.
     */
    private static final long DEFAULT_MAX_DATA_USAGE = 524288000;
    private static final long MAX_DATA_USAGE_1G = 1048576000;
    private static final long MAX_DATA_USAGE_2G = 2097152000;
    Context mContext;
    /**
     * Starts at the default 500 × 1,048,576 scale, which applies when setMaxUsageProgress is never
     * called.
     */
    private long mMaxUsageProgress = 524288000;
    protected InstalledAppInfo mInfo;

    public abstract long getUsageValue();

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int i, List list) {
        bindViewHolder(adapter, (AppUsageViewHolder) viewHolder, i, (List<?>) list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_app_usage;
    }

    public AppUsageItem(InstalledAppInfo installedAppInfo, String str) {
        super(str);
        this.mInfo = installedAppInfo;
        ComponentHolder.Companion.getComponent().inject(this);
    }

    /** Picks the progress bar scale (500MB, 1GB or 2GB) that fits the given usage. */
    public void setMaxUsageProgress(long j) {
        // Example: 1,500,000,000 is below 2,097,152,000 but at least 1,048,576,000, so the scale
        // becomes 1,048,576,000. Any value under 1,048,576,000 gets the default.
        long j2 = MAX_DATA_USAGE_2G;
        if (j >= j2) {
            this.mMaxUsageProgress = j2;
            return;
        }
        long j3 = MAX_DATA_USAGE_1G;
        if (j >= j3) {
            this.mMaxUsageProgress = j3;
        } else {
            this.mMaxUsageProgress = 524288000;
        }
    }

    private int getProgressValue(long j) {
        long j2 = this.mMaxUsageProgress;
        // Usage at or above the scale clamps to a full bar.
        if (j >= j2) {
            return 100;
        }
        // Float division, then truncation. 262,144,000 on the 524,288,000 scale gives 50, and
        // 1,000,000 gives 0 (0.19 truncated).
        return (int) ((((float) j) / ((float) j2)) * 100.0f);
    }

    public void bindViewHolder(FlexibleAdapter adapter, AppUsageViewHolder appUsageViewHolder, int i, List<?> list) {
        AppIconLoader.loadAppIconDrawable(this.mContext, this.mInfo.packageName, appUsageViewHolder.iconView);
        try {
            // Falls back to the package name when the label lookup fails.
            appUsageViewHolder.nameView.setText(PackageUtils.getLabel(this.mContext, this.mInfo.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
            appUsageViewHolder.nameView.setText(this.mInfo.packageName);
        }
        appUsageViewHolder.usageView.setText(FileSizeFormatter.formatFileSize(this.mContext, getUsageValue()));
        appUsageViewHolder.progressBar.setProgress(getProgressValue(getUsageValue()));
    }

    @Override
    public AppUsageViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new AppUsageViewHolder(view, adapter);
    }

    public class AppUsageViewHolder extends FlexibleViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView usageView;
        public final ProgressBar progressBar;

        public AppUsageViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.iconView = (ImageView) view.findViewById(R.id.image_view_app_icon);
            this.nameView = (TextView) view.findViewById(R.id.text_view_app_name);
            this.usageView = (TextView) view.findViewById(R.id.text_view_usage);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }
    }
}
