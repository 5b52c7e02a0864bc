/*
 * Describes a header row for a list of junk cache entries shown with FlexibleAdapter. The item
 * supplies the layout resource and creates a HeaderViewHolder for each inflated row. It then
 * copies its title and subtitle into that holder each time the adapter binds the row. The holder's
 * two text views are filled in by ButterKnife through the matching _ViewBinding class. The header
 * starts expanded, and clicking it does not collapse it.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import eu.davidea.viewholders.ExpandableViewHolder;

import app.list.item.ExpandableHeaderItem;

/**
 * Junk cache list header item
 */
public class JunkCacheHeaderItem extends ExpandableHeaderItem {
    /**
     * Constructor
     *
     * @param title Title of header item
     */
    public JunkCacheHeaderItem(String title) {
        super(title);

        // These flags are set in the constructor so they already hold when the adapter first lays
        // out the item; expanded stays true because the holder never collapses on click.
        setDraggable(false);
        setExpanded(true);
        setHidden(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(
            FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {

        // The adapter hands over a plain RecyclerView.ViewHolder; the cast holds because
        // createViewHolder below builds only HeaderViewHolder, and any other holder type would
        // throw ClassCastException.
        bindViewHolder(adapter, (HeaderViewHolder) holder, position, payloads);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(
            FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        holder.mTitle.setTextEx(getTitle());
        holder.mSubtitle.setText(getSubtitle());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_header_item_junk_cache;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    public static final class HeaderViewHolder extends ExpandableViewHolder {
        @BindView(R.id.text_view_title) TypefaceTextView mTitle;
        @BindView(R.id.text_view_sub_title) TypefaceTextView mSubtitle;

        /**
         * Constructor
         *
         * @param view    The {@link View} being hosted in this ViewHolder
         * @param adapter The {@link FlexibleAdapter} that this ViewHolder belongs to
         */
        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The true argument is FlexibleAdapter's sticky-header flag; ButterKnife.bind then
            // runs JunkCacheHeaderItem$HeaderViewHolder_ViewBinding to fill mTitle and mSubtitle,
            // so both are set before any bindViewHolder call reads them.
            super(view, adapter, true);
            ButterKnife.bind(this, view);
        }

        /**
         * Returning false keeps a click on the header from collapsing its group, so it stays
         * expanded as set in the item's constructor.
         */
        @Override
        public final boolean isViewCollapsibleOnClick() {
            return false;
        }
    }
}
