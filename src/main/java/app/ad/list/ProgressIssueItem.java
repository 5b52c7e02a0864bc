/*
 * Progress row for an issue list that holds a title, an optional left icon, summary text and a
 * three-state status. It binds these into a ProgressIssueViewHolder, whose views and two text
 * sizes are looked up once when the holder is built. Callers move the row along with setStatus and
 * setSummary and then rebind it. Binding shows a progress bar until the status is Completed and
 * the completed icon after that, and it dims the whole row while the summary is empty.
 */
package app.ad.list;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.util.List;

import app.flexible.ExpandableViewHolderBase;
import app.list.item.BaseItem;
import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ProgressIssueItem extends BaseItem {

    public enum ProgressStatus {
        None,
        Progressing,
        Completed
    }



    private String mTitle;
    private Drawable mTitleLeftIcon;
    private String mSummary;
    private ProgressStatus mStatus;


    /**
     * The shorter constructors all end in the five-argument one. The title-only forms pass an
     * empty summary and no animation, so such a row starts at status None and is bound at half
     * opacity.
     */
    public ProgressIssueItem(String uniqueId, String title) {
        this(uniqueId, title, null);

    }

    public ProgressIssueItem(String uniqueId, String title, Drawable titleLeftIcon) {
        this(uniqueId, title, titleLeftIcon, "", false);
    }

    public ProgressIssueItem(String uniqueId, String title, String summary, boolean needProgressAnimation) {
        this(uniqueId, title, null, summary, needProgressAnimation);
    }

    public ProgressIssueItem(String uniqueId, String title, Drawable titleLeftIcon, String summary, boolean needProgressAnimation) {
        super(uniqueId);
        mTitle = title;
        mTitleLeftIcon = titleLeftIcon;
        mSummary = summary;
        // Only Progressing or None can be set here; Completed is reached only through setStatus.
        mStatus = needProgressAnimation ? ProgressStatus.Progressing : ProgressStatus.None;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(dataSetUpdater, (ProgressIssueViewHolder) holder, position, payloads);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_progress_issue_info;
    }

    public boolean isProgressing() {
        return mStatus == ProgressStatus.Progressing;
    }

    public boolean isComplete() {
        return mStatus == ProgressStatus.Completed;
    }

    public void setStatus(ProgressStatus status) {
        mStatus = status;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getTitle() { return mTitle; }

    @Override
    public ProgressIssueViewHolder createViewHolder(View itemView, FlexibleAdapter dataSetUpdater) {
        return new ProgressIssueViewHolder(itemView, dataSetUpdater);
    }

    public void bindViewHolder(FlexibleAdapter dataSetUpdater, ProgressIssueViewHolder holder, int position, List payloads) {
        holder.titleView.setText(mTitle);
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(mTitleLeftIcon, null, null, null);
        // None and Progressing both show the progress bar; only Completed swaps it for the
        // completed icon.
        holder.progressBar.setVisibility(isComplete() ? View.GONE : View.VISIBLE);
        holder.completedIcon.setVisibility(isComplete() ? View.VISIBLE : View.GONE);
        // Picks one of the two sizes read in the holder constructor, depending on whether the
        // status is Progressing. They are pixel sizes, hence the COMPLEX_UNIT_PX unit.
        float textSize = isProgressing() ? holder.summaryTextSize : holder.progressingTextSize;
        holder.summaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.summaryView.setText(mSummary);
        // TextUtils.isEmpty treats null and "" alike, so a row with a null or empty summary is
        // drawn at alpha 0.5, and any text restores 1.0.
        holder.itemView.setAlpha(TextUtils.isEmpty(mSummary) ? 0.5f : 1.0f);
    }

    /**
     * Static, so it keeps no reference to the item, and one holder can be rebound to any
     * ProgressIssueItem.
     */
    public static final class ProgressIssueViewHolder extends ExpandableViewHolderBase {

        public final ProgressBar progressBar;
        public final ImageView completedIcon;
        public final TypefaceTextView titleView;
        public final TypefaceTextView summaryView;
        public final int progressingTextSize;
        public final int summaryTextSize;

        public ProgressIssueViewHolder(View itemView, FlexibleAdapter dataSetUpdater) {
            super(itemView, dataSetUpdater);
            progressBar = itemView.findViewById(R.id.progress_bar);
            completedIcon = itemView.findViewById(R.id.image_view_completed);
            titleView = itemView.findViewById(R.id.text_view_title);
            summaryView = itemView.findViewById(R.id.text_view_summary);
            progressingTextSize = itemView.getResources().getDimensionPixelSize(R.dimen.progressing_summary_text_progressing_size);
            summaryTextSize = itemView.getResources().getDimensionPixelSize(R.dimen.progressing_summary_text_progressing_size);
        }
    }
}
