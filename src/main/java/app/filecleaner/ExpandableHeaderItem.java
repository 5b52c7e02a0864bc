/*
 * Header row for an expandable group in a FlexibleAdapter list, showing a title and a subtitle
 * split across two text views. Binding hands the holder the group's sub item list. The holder's
 * all-check button then writes one checked state to every sub item and its FileInfo, calls back
 * the linked CheckGroupHeader if there is one, and asks the adapter to redraw the rows. Expanding
 * and collapsing go through the holder, which redraws the header once the adapter reports the new
 * state.
 */
package app.filecleaner;

import android.view.View;
import android.widget.LinearLayout;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.flexible.SwipeableExpandableViewHolder;
import app.list.item.HeaderItem;
import app.list.item.SubItem;

public class ExpandableHeaderItem extends HeaderItem<ExpandableHeaderItem.HeaderViewHolder> {

    private boolean mUseNestedSticky;

    public ExpandableHeaderItem(String viewModelClass, boolean useNestedSticky) {
        super(viewModelClass);
        mUseNestedSticky = useNestedSticky;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_simple_expandable_header_item;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, HeaderViewHolder holder, int position, List payloads) {
        holder.title.setText(getTitle());
        setContent(holder, getSubtitle());
        holder.allCheck.setVisibility(View.GONE);
        // The holder keeps this list for the all-check button; subclasses such as CheckGroupHeader
        // set header after this call.
        holder.subItems = getSubItems();
        holder.header = null;
    }

    // Text before '|' goes to the left content view, text after it to the right one.
    private void setContent(HeaderViewHolder holder, CharSequence string) {
        // For example "1 MB|3 MB" puts "1 MB" on the left and "3 MB" on the right, and the '|'
        // itself is dropped.
        int index = string.toString().indexOf('|');
        if (index >= 0) {
            CharSequence CharSequenceLeft = string.subSequence(0, index);
            CharSequence CharSequenceRight = string.subSequence(index + 1, string.length());
            holder.contentLeft.setText(CharSequenceLeft);
            holder.contentRight.setText(CharSequenceRight);
        } else {
            holder.contentLeft.setText(string);
        }
    }

    @Override
    public HeaderViewHolder createViewHolder(View rootView, FlexibleAdapter dataSetUpdater) {
        return new HeaderViewHolder(rootView, dataSetUpdater, mUseNestedSticky);
    }

    public static class HeaderViewHolder extends SwipeableExpandableViewHolder {

        public LinearLayout contentContainer;
        public TypefaceTextView title;
        public TypefaceTextView contentLeft;
        public TypefaceTextView verticalBar;
        public TypefaceTextView contentRight;
        public CheckableImageView allCheck;

        /**
         * Set only when a CheckGroupHeader binds the holder; when null, the all-check button
         * updates the items but calls no header back.
         */
        public CheckGroupHeader header;
        public List subItems;

        public HeaderViewHolder(View view, FlexibleAdapter dataSetUpdater, boolean useNestedSticky) {
            super(view, dataSetUpdater, useNestedSticky);
            title = view.findViewById(R.id.text_view_title);
            contentContainer = view.findViewById(R.id.linear_layout_content_info);
            contentLeft = view.findViewById(R.id.text_view_content_left);
            verticalBar = view.findViewById(R.id.text_view_vertical_bar);
            contentRight = view.findViewById(R.id.text_view_content_right);
            allCheck = view.findViewById(R.id.check_box_all_check);
            allCheck.setOnClickListener(new CheckButtonClickListener(this));
        }

        public void onClickCheckButton(CheckableImageView checkableImageView) {
            if (subItems == null) {
                return;
            }
            // Every sub item, hidden ones included, is set to the button's current state.
            for (SubItem subItem : (List<SubItem>) subItems) {
                if(subItem instanceof HasFileInfo) {
                    ((HasFileInfo) subItem).getFileInfo().checked = checkableImageView.isChecked();
                }
                subItem.setChecked(checkableImageView.isChecked());
            }

            if (header != null) {
                header.onCheckedChanged(checkableImageView, checkableImageView.isChecked());
            }
            int start = getAdapterPosition();
            // The range starts at the header's adapter position; with 3 sub items at position 5 it
            // covers rows 5 through 9.
            int count = subItems.size() + 2;
            adapter.notifyItemRangeChanged(start, count);
        }

        @Override
        public final void collapseItem(int expandableModelPosition) {
            super.collapseItem(expandableModelPosition);
            // The header is redrawn with payload true only once the adapter reports it collapsed;
            // expandItem does the same for the expanded state.
            boolean expanded = adapter.isExpanded(expandableModelPosition);
            if (!expanded) {
                adapter.notifyItemChanged(expandableModelPosition, true);
            }
        }

        @Override
        public final void expandItem(int expandableModelPosition) {
            super.expandItem(expandableModelPosition);
            if (adapter.isExpanded(expandableModelPosition)) {
                adapter.notifyItemChanged(expandableModelPosition, true);
            }
        }
    }
}
