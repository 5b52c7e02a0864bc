/*
 * Expandable header that counts its visible sub items and their sizes, and shows the all-check
 * button. The totals live in four fields that only refreshSubItemCheckInfo rewrites, reached
 * through onRefreshCheckSize, so the subtitle and getters report whatever the last refresh stored.
 * A check toggle arrives at onCheckedChanged, which refreshes the totals, updates this header's
 * own flags and posts an event to the page fragments.
 */
package app.filecleaner;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.event.EventType;
import app.format.FileSizeFormatter;
import app.list.item.SubItem;
import app.listener.CheckedChangeListener;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class CheckGroupHeader extends ExpandableHeaderItem implements CheckedChangeListener, RefreshCheckSizeListener {

    private long mTotalItemCount;
    private long mTotalItemSize;
    private int mCheckItemCount;
    private long mCheckItemSize;
    protected Context mContext;

    public CheckGroupHeader(String viewModelClass, boolean useNestedSticky, Context context) {
        super(viewModelClass, useNestedSticky);
        mContext = context;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, HeaderViewHolder holder, int position, List payloads) {
        // super sets the title and subtitle, hides the all-check button and clears holder.header,
        // so the lines after it must run second to show the button and link the holder back to
        // this header.
        super.bindViewHolder(dataSetUpdater, holder, position, payloads);
        holder.contentContainer.setPadding(0, 0, 0, 0);
        holder.allCheck.setState(evaluateSubItemCheckState());
        holder.allCheck.setVisibility(View.VISIBLE);
        holder.header = this;
    }

    private void refreshSubItemCheckInfo() {
        // Totals restart at zero on each call, so a null or empty sub item list leaves all four at
        // zero.
        mTotalItemCount = mTotalItemSize = 0;
        mCheckItemSize = 0;
        mCheckItemCount = 0;

        List<SubItem> subItems = getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return;
        }
        for (SubItem subItem : subItems) {
            if(subItem.isHidden()) continue;
            long size = 0;
            // HasFileInfo wins over Sized, and an item that is neither adds 0 bytes but still
            // counts. For example, visible items of 10, 20 and 30 bytes with only the 20 checked
            // give 3 items and 60 bytes in total, and 1 item and 20 bytes checked.
            if (subItem instanceof HasFileInfo) {
                size = ((HasFileInfo) subItem).getFileInfo().size;
            } else if (subItem instanceof Sized) {
                size = ((Sized) subItem).getSize();
            }

            mTotalItemSize += size;
            mTotalItemCount++;
            if (subItem.getChecked()) {
                mCheckItemSize += size;
                mCheckItemCount++;

            }
        }
    }

    public long getCheckedItemCount() {
        return mCheckItemCount;
    }

    public long getCheckedItemSize() {
        return mCheckItemSize;
    }

    @Override
    public CharSequence getSubtitle() {
        return mContext.getString(R.string.file_clean_header_info, FileSizeFormatter.formatFileSize(mContext, mCheckItemSize), FileSizeFormatter.formatFileSize(mContext, mTotalItemSize));
    }

    public long getTotalItemCount() {
        return mTotalItemCount;
    }

    public long getTotalItemSize() {
        return mTotalItemSize;
    }

    @Override
    public void onCheckedChanged(CheckableImageView checkableImageView, Boolean aBoolean) {
        // Totals are refreshed before the event is posted, so listeners read current numbers.
        onRefreshCheckSize();
        setSelectable(aBoolean);
        setChecked(aBoolean);
        EventBuses.postTo(EventType.OnCheckedChanged, EventTarget.toPageFragments);
    }

    @Override
    public void onRefreshCheckSize() {
        refreshSubItemCheckInfo();
    }

    // Returns null when the visible sub items are checked only partly.
    private Boolean evaluateSubItemCheckState() {
        if (getSubItems() == null || getSubItems().isEmpty()) {
            return false;
        }
        // Starts from the first item so that, if every item is hidden, the first item's state is
        // returned.
        Boolean state = getSubItems().get(0).getChecked();
        for (SubItem subItem : getSubItems()) {
            if(!subItem.isHidden()) {
                state = subItem.getChecked();
                break;
            }
        }
        for (SubItem subItem : getSubItems()) {
            if(subItem.isHidden()) continue;
            if (state != subItem.getChecked()) {
                state = null;
                break;
            }
        }

        return state;
    }
}
