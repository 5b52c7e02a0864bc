/*
 * A list row that shows one installed app's icon, its label, a formatted size value and a progress
 * bar scaled against a cap. Subclasses supply the value through getUsageValue. The cap starts at
 * 500 MB and can be raised by setMaxUsageProgress, which must run before the row is bound for the
 * bar to use it. bindViewHolder loads the icon, falls back to the package name when the label
 * lookup fails, and then fills the text and the bar from the same value.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import javax.inject.Inject;

import app.home.ComponentHolder;

import app.glide.AppIconLoader;

import app.log.Logger2;

import app.format.FileSizeFormatter;

import app.list.item.BaseItem;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.database.InstalledAppInfo;

abstract public class AbstractAppUsageListItem extends BaseItem<AbstractAppUsageListItem.ViewHolder> {
    @Inject
    Context mContext;
    protected InstalledAppInfo mInfo;

    /**
     * 500 × 1024 × 1024 = 524,288,000 bytes; the two larger caps are 1,048,576,000 and
     * 2,097,152,000 bytes.
     */
    private static final long DEFAULT_MAX_DATA_USAGE = 500L * 1024 * 1024;   // 500MB
    private static final long MAX_DATA_USAGE_1G = DEFAULT_MAX_DATA_USAGE * 2;
    private static final long MAX_DATA_USAGE_2G = DEFAULT_MAX_DATA_USAGE * 4;

    /**
     * Each item holds its own cap, so each row is scaled only by the value passed to its own
     * setMaxUsageProgress call.
     */
    private long mMaxUsageProgress = DEFAULT_MAX_DATA_USAGE;

    public AbstractAppUsageListItem(InstalledAppInfo info, String tag) {
        super(tag);
        mInfo = info;

        // The context comes from the component holder instead of field injection.
        mContext = ComponentHolder.Companion.getComponent().getContext();
    }

    abstract public long getUsageValue();

    /**
     * Turns a value into a 0–100 percentage of the cap, and returns 100 once the cap is reached or
     * passed.
     */
    private int getProgressValue(long value) {
        if (value >= mMaxUsageProgress) {
            return 100;
        }
        else {
            // The division is done in float and the result is truncated. With the default cap,
            // 262,144,000 gives 0.5 × 100 = 50, and 1,000 bytes gives 0.
            return (int) ((value / (float)mMaxUsageProgress) * 100.0f);
        }
    }

    public void setMaxUsageProgress(long maxUsageValue) {
        // Only three caps are possible. For example, 1,500,000,000 is below 2,097,152,000 but not
        // below 1,048,576,000, so the cap becomes 1,048,576,000. Any input under 1,048,576,000,
        // including zero, gives the 500 MB default.
        if (maxUsageValue >= MAX_DATA_USAGE_2G) {
            mMaxUsageProgress = MAX_DATA_USAGE_2G;
        }
        else if (maxUsageValue >= MAX_DATA_USAGE_1G) {
            mMaxUsageProgress = MAX_DATA_USAGE_1G;
        }
        else {
            mMaxUsageProgress = DEFAULT_MAX_DATA_USAGE;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_app_usage;
    }

    @Override
    public AbstractAppUsageListItem.ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, AbstractAppUsageListItem.ViewHolder holder, int position, List payloads) {
        AppIconLoader.loadAppIconDrawable(mContext, mInfo.packageName, holder.imageViewAppIcon);

        // If the package cannot be found, the error is logged and the name view shows the
        // package name instead.
        try {
            holder.textViewAppName.setText(PackageUtils.getLabel(mContext, mInfo.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
            holder.textViewAppName.setText(mInfo.packageName);
        }

        holder.textViewUsage.setText(FileSizeFormatter.formatFileSize(mContext, getUsageValue()));
        // getUsageValue is called twice, so the text and the bar agree only if the subclass
        // returns the same value on both calls.
        holder.progressBar.setProgress(getProgressValue(getUsageValue()));
    }

    public class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.image_view_app_icon)
        ImageView imageViewAppIcon;
        @BindView(R.id.text_view_app_name)
        TextView textViewAppName;
        @BindView(R.id.text_view_usage)
        TextView textViewUsage;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);

            ButterKnife.bind(this, itemView);
        }
    }
}
