/*
 * Builds the grid from the inherited event's params: an optional title and a required
 * SuggestionItem list, each item wrapped in a GridItem and handed to a FlexibleAdapter on a grid
 * RecyclerView. The column count and side padding follow the item count. Each GridItem takes its
 * icon, background colour and label from the item's type when it has one, and otherwise from an
 * IntentLauncher's intent. Binding a cell attaches a GridItemClickListener that carries the item
 * and its position.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.storage.icon.ShareColorProvider;
import app.storage.icon.AppIconProvider;

import app.event.ParamKey;

import intents.IntentLauncher;

import app.list.item.BaseItem;

import app.menu.icons.MenuDrawableProvider;
import app.menu.icons.MenuColorProvider;

import app.cleaner.item.PageRegistry;

import app.actions.SuggestionItem;
import app.format.ShareTargetLabelFormatter;

/**
 * Dialog that shows the SuggestionItem list from the current event as a grid of icon-and-title cells, up
 * to three columns wide.
 */
public class SelectGridDialog extends CustomDialog {


    /**
     * Holds the adapter from the last bindDialogData call that found both items and a recycler
     * view; otherwise it keeps its earlier value, which starts as null.
     */
    public FlexibleAdapter adapter;

    public SelectGridDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(final DialogInfo dialogEvent) {


        // The data comes from the inherited event field, not from the dialogEvent argument.
        Event event = this.event;

        // The title is set only when the event supplies one; otherwise the dialog keeps its
        // current title.
        if(event.params.get(ParamKey.CustomDialogTitle) != null) {


            setTitle((CharSequence) event.params.get(ParamKey.CustomDialogTitle));
        }

        // The event must carry an ItemActionList entry: a missing entry yields null, and the
        // isEmpty call below then throws NullPointerException.
        List<SuggestionItem> itemActionList = (List<SuggestionItem>) event.params.get(ParamKey.ItemActionList);

        if (!itemActionList.isEmpty()) {

            final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.dialog_list_recycler_view);

            // If the layout has no such recycler view, the dialog shows no list and the adapter
            // field stays unchanged.
            if (recyclerView != null) {

                int top = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_grid_selection_padding);
                int bottom = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_grid_selection_padding);


                // At most three columns; with fewer items the grid gets extra side padding
                int spanCount = Math.min(itemActionList.size(), 3);

                int leftRightPadding = 0;

                // The list is non-empty here, so spanCount is between 1 and 3, and
                // GridLayoutManager needs at least 1. For example, 2 items give 2 columns plus the
                // extra side padding, while 5 items give 3 columns with no side padding and fill
                // two rows.
                if (spanCount <= 2) {
                    leftRightPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_grid_selection_two_item_left_right_padding);

                }

                recyclerView.setPadding(leftRightPadding, top, leftRightPadding, bottom);


                // A fixed size tells RecyclerView that adapter changes do not resize the view
                // itself, so it need not request a new layout of its parent.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

                List<GridItem> itemList;

                if (itemActionList.isEmpty()) {
                    itemList = Collections.emptyList();
                } else {
                    // Each SuggestionItem gets one GridItem, in list order, so adapter positions
                    // match the list.
                    itemList = new ArrayList<>(itemActionList.size());
                    for (SuggestionItem itemAction : itemActionList) {
                        itemList.add(new GridItem(itemAction));
                    }
                }

                recyclerView.setAdapter(adapter = new FlexibleAdapter(itemList, this));


            }

        }
    }


    /**
     * GridItem is an inner class, so every cell reaches the dialog's Context through
     * SelectGridDialog.this.
     */
    public class GridItem extends BaseItem {

        /** The dialog this item belongs to. */
        public SelectGridDialog getDialog() {
            return SelectGridDialog.this;
        }

        private SuggestionItem itemAction;

        public GridItem(SuggestionItem itemAction) {
            // The item's key is the string form of its SuggestionItem.
            super(String.valueOf(itemAction));

            this.itemAction = itemAction;
        }


        public static SuggestionItem getItemAction(GridItem gridItem) {
            return gridItem.itemAction;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.grid_item_select_dialog;
        }


        @Override
        public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
            return new ViewHolder(itemView, adapter);
        }

        /**
         * An item type takes priority over an IntentLauncher intent. With neither, 0 is returned,
         * which as an ARGB colour is fully transparent.
         */
        public int getItemActionColor(SuggestionItem itemAction) {

            if(itemAction.getItemType() != null) {

                return new MenuColorProvider().get(SelectGridDialog.this.getContext(), itemAction.getItemType());

            }

            else if(itemAction instanceof IntentLauncher) {

                return new ShareColorProvider().get(SelectGridDialog.this.getContext(), ((IntentLauncher) itemAction).getIntent());

            }

            return 0;

        }


        /**
         * The icon follows the same priority as the colour; a null result leaves the cell's
         * ImageView without a drawable.
         */
        public Drawable getItemActionIcon(SuggestionItem itemAction) {

            if(itemAction.getItemType() != null) {

                return new MenuDrawableProvider().get(SelectGridDialog.this.getContext(), itemAction.getItemType());

            }

            else if(itemAction instanceof IntentLauncher) {

                return new AppIconProvider().get(SelectGridDialog.this.getContext(), ((IntentLauncher) itemAction).getIntent());

            }

            return null;
        }

        /**
         * The label follows the same priority again; the empty string gives a cell with a blank
         * label.
         */
        public CharSequence getItemActionTextInfo(SuggestionItem itemAction) {


            if(itemAction.getItemType() != null) {


                return new PageRegistry().get(SelectGridDialog.this.getContext(), itemAction.getItemType())
                        .getTitleText(SelectGridDialog.this.getContext());

            }
            else if (itemAction instanceof IntentLauncher){


                return new ShareTargetLabelFormatter().get(SelectGridDialog.this.getContext(), ((IntentLauncher) itemAction).getIntent());

            }
            else {


                return "";
            }
        }


        /**
         * ButterKnife.bind fills icon and text through the matching _ViewBinding class, so these
         * fields must stay non-private.
         */
        public class ViewHolder extends FlexibleViewHolder {

            @BindView(R.id.image_view)
            ImageView icon;


            @BindView(R.id.text_view)
            TextView text;


            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, this.itemView);


            }


        }

        /**
         * The adapter calls this generic signature; the cast holds because createViewHolder always
         * builds this item's ViewHolder.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder vh, int i, List payloads) {
            bindViewHolder(adapter, (GridItem.ViewHolder) vh, i, payloads);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder vh, int position, List payloads) {


            vh.icon.setImageDrawable(getItemActionIcon(getItemAction(this)));
            vh.icon.setBackgroundColor(getItemActionColor(getItemAction(this)));
            vh.text.setText(getItemActionTextInfo(getItemAction(this)));

            // Each bind replaces the old listener with a new one that captures this item and the
            // position it was bound at.
            vh.itemView.setOnClickListener(new GridItemClickListener(this, position));


        }


    }

}
