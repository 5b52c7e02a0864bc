/*
 * A FlexibleAdapter list row that shows one step of a battery task. It holds a title plus started,
 * complete and visibility flags, and bindViewHolder turns those flags into the row's look. The
 * setters only change fields and notify no adapter, so a caller must have the row rebound before a
 * change shows. The nested ViewHolder binds its four child views through ButterKnife when it is
 * created.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.battery.progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

public class BatteryProgressingItem extends BaseItem<BatteryProgressingItem.ViewHolder> {

    /**
     * Holds a View visibility constant and defaults to VISIBLE. isVisible is true only for that
     * value, so INVISIBLE and GONE both count as hidden.
     */
    private int mVisible = View.VISIBLE;
    private boolean mIsComplete;
    private boolean mIsStarted;

    private String mTitle;

    public BatteryProgressingItem(String tag, String title) {
        super(tag);
        mTitle = title;
    }

    public BatteryProgressingItem(String tag, String title, int visible) {
        this(tag, title);
        mVisible = visible;
    }

    public boolean isVisible(){
        return mVisible == View.VISIBLE;
    }

    public void setIsComplete(boolean isComplete) {
        mIsComplete = isComplete;
    }

    public void setIsStarted(boolean isStarted) {
        mIsStarted = isStarted;
    }

    public void setVisible(int visible) {
        mVisible = visible;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_progress_issue_info;
    }

    @Override
    public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
        return new BatteryProgressingItem.ViewHolder(itemView, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder viewHolder, int position, List payloads) {
        viewHolder.title.setText(mTitle);
        // The complete flag swaps the progress bar for the completed image and the summary text
        // for its end version. The bar and the image always get opposite visibilities.
        viewHolder.progressBar.setVisibility(mIsComplete ? View.GONE : View.VISIBLE);
        viewHolder.completedImageView.setVisibility(mIsComplete ? View.VISIBLE : View.GONE);
        viewHolder.summary
                .setText(mIsComplete ? R.string.battery_progress_item_summary_end : R.string.battery_progress_item_summary);
        // Rows not yet started are drawn at half opacity, and started rows are drawn fully opaque.
        viewHolder.itemView.setAlpha(mIsStarted ? 1f : 0.5f);
        // Applies the stored visibility constant to the row's content view, so a GONE item stays
        // in the adapter but its content is not shown.
        viewHolder.getContentView().setVisibility(mVisible);
    }

    public static final class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.progress_bar) ProgressBar progressBar;
        @BindView(R.id.image_view_completed) ImageView completedImageView;
        @BindView(R.id.text_view_title) TextView title;
        @BindView(R.id.text_view_summary) TextView summary;

        public ViewHolder(View view, FlexibleAdapter itemAdapter) {
            super(view, itemAdapter);
            ButterKnife.bind(this, view);
        }
    }
}
