/*
 * Header row that never expands or collapses and shows its title alone, or the title, a space and
 * the subtitle when a subtitle is present. Its holder reads a single title view, and the holder's
 * expand and collapse overrides do nothing.
 */
package app.filecleaner;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.flexible.SwipeableExpandableViewHolder;
import app.list.item.HeaderItem;

public class SimpleHeaderItem extends HeaderItem<SimpleHeaderItem.HeaderViewHolder> {

    /**
     * Handed to each HeaderViewHolder this item creates.
     */
    private boolean mUseNestedSticky;

    public SimpleHeaderItem(String id, boolean useNestedSticky) {
        super(id);
        mUseNestedSticky = useNestedSticky;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_simple_header_item;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, HeaderViewHolder holder, int position, List payloads) {
        // An empty or null subtitle leaves the title alone; otherwise a title "Images" and
        // subtitle "(3)" show as "Images (3)".
        if (TextUtils.isEmpty(getSubtitle())) {
            holder.title.setText(getTitle());
            return;
        }
        StringBuilder builder = new StringBuilder(getTitle()).append(" ").append(getSubtitle());
        holder.title.setText(builder.toString());
    }

    @Override
    public HeaderViewHolder createViewHolder(View rootView, FlexibleAdapter dataSetUpdater) {
        return new HeaderViewHolder(rootView, dataSetUpdater, mUseNestedSticky);
    }

    public static class HeaderViewHolder extends SwipeableExpandableViewHolder {

        public final TextView title;

        public HeaderViewHolder(View rootView, FlexibleAdapter dataSetUpdater, boolean useNestedSticky) {
            super(rootView, dataSetUpdater, useNestedSticky);
            title = (TextView) rootView.findViewById(R.id.text_view_title);
        }

        // A simple header neither collapses nor expands.
        @Override
        public final void collapseItem(int expandableModelPosition) {}

        @Override
        public final void expandItem(int expandableModelPosition) {}
    }
}
