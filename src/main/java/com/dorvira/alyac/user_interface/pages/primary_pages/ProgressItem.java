/*
 * A list row that shows a step with a title, an optional icon to the left of the title, and a
 * summary line. The row displays one of three states: not started, progressing or completed.
 * Constructors set the initial state, `setStatus` and `setSummary` change it, and `bindViewHolder`
 * copies the current state into a holder's views each time the adapter binds the row. The holder
 * reads two summary text sizes from resources once, so binding only chooses between them.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

import java.util.List;

public class ProgressItem extends BaseItem {


    /**
     * Passing a bare `null` only matches the overload whose third parameter is a `Drawable`, so
     * the row gets no icon, an empty summary and the not-started state.
     */
    public ProgressItem(String identifier, String title) {
        this(identifier, title, null);
    }

    /**
     * Same as the full constructor with no icon.
     */
    public ProgressItem(String identifier, String title, String summary, boolean complete) {
        this(identifier, title, null, summary, complete);
    }

    public ProgressItem(String identifier, String title, Drawable titleLeftIcon) {
        this(identifier, title, titleLeftIcon, "", false);
    }

    /**
     * A constructor only sets `None` or `Completed`; `Progressing` can only come from a later
     * `setStatus` call.
     */
    public ProgressItem(String identifier, String title, Drawable titleLeftIcon, String summary, boolean complete) {
        super(identifier);
        mTitle = title;
        mTitleLeftIcon = titleLeftIcon;
        mSummary = summary;
        mStatus = complete ? ProgressStatus.Completed : ProgressStatus.None;
    }

    @Override
    public int getLayoutRes() { return R.layout.list_item_progress_issue_info; }

    public String getSummary() {
        return mSummary;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isComplete() {
        return mStatus == ProgressStatus.Completed;
    }

    public boolean isProgressing() {
        return mStatus == ProgressStatus.Progressing;
    }

    public void setStatus(ProgressStatus status) {
        mStatus = status;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    @Override
    public ViewHolder createViewHolder(View root, FlexibleAdapter adapter) {
        return new ViewHolder(root, adapter);
    }

    // Delegates to the overload that takes this item's own holder type.
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes the holder came from `createViewHolder`; any other holder type throws
        // `ClassCastException`.
        bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        holder.title.setText(mTitle);
        // Passing `null` for the other three sides leaves them without a drawable, and a null
        // `mTitleLeftIcon` removes the left one as well.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(mTitleLeftIcon, null, null, null);

        // The progress bar and the completed image never show together. `None` and `Progressing`
        // both show the bar, and only `Completed` swaps in the image.
        holder.progressBar.setVisibility(isComplete() ? View.GONE : View.VISIBLE);
        holder.completedImageView.setVisibility(isComplete() ? View.VISIBLE : View.GONE);

        boolean isProgressing = isProgressing();
        // The sizes come from `getDimensionPixelSize`, so they are already in pixels; using the
        // pixel unit stops `setTextSize` from scaling them a second time.
        holder.summary.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                isProgressing? holder.progressingSummaryTextSize : holder.normalSummaryTextSize);
        holder.summary.setText(mSummary);

        // A null or empty summary dims the whole row to half opacity. For example, `new
        // ProgressItem(id, title)` stores `""`, so that row is drawn at 0.5 alpha until
        // `setSummary` gives it text.
        holder.itemView.setAlpha(TextUtils.isEmpty(mSummary) ? 0.5f : 1);
    }

    public static final class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.image_view_completed)
        ImageView completedImageView;

        @BindView(R.id.text_view_title)
        TypefaceTextView title;

        @BindView(R.id.text_view_summary)
        TypefaceTextView summary;


        /**
         * These are read once per holder, in the constructor, and reused on every bind.
         */
        public final int normalSummaryTextSize;
        public final int progressingSummaryTextSize;



        public ViewHolder(View rootView, FlexibleAdapter adapter) {
            super(rootView, adapter);

            ButterKnife.bind(this, rootView);

            Resources r = rootView.getResources();
            normalSummaryTextSize       = r.getDimensionPixelSize(R.dimen.progressing_summary_text_normal_size);
            progressingSummaryTextSize  = r.getDimensionPixelSize(R.dimen.progressing_summary_text_progressing_size);
        }
    }

    public enum ProgressStatus {
        None,
        Progressing,
        Completed
    }

    private String mTitle;
    private Drawable mTitleLeftIcon;
    private String mSummary;
    private ProgressStatus mStatus;

}
