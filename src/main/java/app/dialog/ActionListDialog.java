/*
 * Shows a list of suggested actions as a grid inside the dialog body. bindInfo reads the action
 * list and an optional title from the triggering event's params, sizes the grid, wraps each
 * SuggestionItem in a GridActionItem and hands them to a FlexibleAdapter. When a cell is bound,
 * its icon, background color and label come either from the action's item type or, for an
 * IntentLauncher, from its intent. A tap goes to GridItemClickListener, which uses the adapter
 * field and the item's dialog reference to post the selection.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.actions.SuggestionItem;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.event.ParamKey;
import app.format.ShareTargetLabelFormatter;
import app.list.item.BaseItem;
import app.menu.icons.MenuColorProvider;
import app.menu.icons.MenuDrawableProvider;
import app.storage.icon.AppIconProvider;
import app.storage.icon.ShareColorProvider;
import app.cleaner.item.PageRegistry;
import app.flexible.ExpandableViewHolderBase;
import intents.IntentLauncher;

public class ActionListDialog extends DialogResponder {

    /**
     * Set in bindInfo and read by GridItemClickListener to look up the tapped item by position; it
     * stays null when the action list is empty or the recycler view is absent.
     */
    public FlexibleAdapter adapter;

    public ActionListDialog(Context context) {
        super(context);
    }

    /**
     * Expects the event params to hold a non-null list under ItemActionList; an empty list returns
     * before the grid is built, so only the title is applied.
     */
    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        if(event.params.get(ParamKey.CustomDialogTitle) != null) {
            setTitle((CharSequence) event.params.get(ParamKey.CustomDialogTitle));
        }

        List<SuggestionItem> itemActions = (List<SuggestionItem>) event.params.get(ParamKey.ItemActionList);

        if (itemActions.isEmpty()) {
            return;
        }

        RecyclerView recyclerView = bodyView.findViewById(R.id.dialog_list_recycler_view);
        if (recyclerView != null) {

            int top = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_grid_selection_padding);
            int bottom = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_grid_selection_padding);
            int left = 0;
            int right = 0;
            // Columns are capped at three: five actions give 3 columns in two rows, two actions
            // give 2 columns, and one action gives 1.
            int spanCount = Math.min(itemActions.size(), 3);
            // With one or two columns the same side-padding resource is applied left and right;
            // with three columns only the top and bottom padding remain.
            if (spanCount <= 2) {

                left = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_grid_selection_two_item_left_right_padding);
                right = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_grid_selection_two_item_left_right_padding);

            }
            recyclerView.setPadding(left, top, right, bottom);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            List<GridActionItem> adapted;
            if (itemActions.isEmpty()) {
                adapted = Collections.emptyList();
            } else {
                adapted = new ArrayList<>(itemActions.size());
                for (SuggestionItem e : itemActions) {
                    adapted.add(new GridActionItem(e));
                }
            }
            // Assigning the field inside the call keeps the adapter reachable for click handling;
            // the dialog itself is passed as the adapter's second argument.
            recyclerView.setAdapter(adapter = new FlexibleAdapter(adapted, this));
        }
    }

    /**
     * Wraps one SuggestionItem for the adapter and resolves its display from the enclosing
     * dialog's Context on every bind.
     */
    public class GridActionItem extends BaseItem {
        final ActionListDialog dialog;

        private SuggestionItem itemAction;

        public GridActionItem(SuggestionItem suggestionItem) {
            super(String.valueOf(suggestionItem));
            itemAction = suggestionItem;
            // Kept so GridItemClickListener can dismiss the dialog and reach its adapter and event
            // sender.
            dialog = ActionListDialog.this;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.grid_item_select_dialog;
        }

        @Override
        public ItemViewHolder createViewHolder(View itemView, FlexibleAdapter dataSetUpdater) {
            return new ItemViewHolder(itemView, dataSetUpdater);
        }

        /**
         * Actions with an item type take their color from MenuColorProvider, other IntentLaunchers
         * take one from ShareColorProvider by intent, and anything else yields 0, which as an ARGB
         * color is fully transparent.
         */
        public int getItemActionColor(SuggestionItem absItemAction) {
            if (absItemAction.getItemType() != null) {
                return new MenuColorProvider().get(getContext(), absItemAction.getItemType());
            } else if (absItemAction instanceof IntentLauncher) {
                return new ShareColorProvider().get(getContext(), ((IntentLauncher) absItemAction).getIntent());
            }
            return 0;
        }

        /**
         * Uses the same order as the color lookup; a null result clears the image in
         * bindViewHolder.
         */
        public Drawable getItemActionIcon(SuggestionItem itemAction) {
            if (itemAction.getItemType() != null) {
                return new MenuDrawableProvider().get(getContext(), itemAction.getItemType());
            } else if (itemAction instanceof IntentLauncher) {
                return new AppIconProvider().get(getContext(), ((IntentLauncher) itemAction).getIntent());
            }
            return null;
        }

        /**
         * Item-typed actions use the registered page's title text, intent actions use a label
         * built from the intent, and anything else gets an empty string.
         */
        public CharSequence getItemActionTextInfo(SuggestionItem itemAction) {
            if (itemAction.getItemType() != null) {
                return new PageRegistry().get(getContext(), itemAction.getItemType()).getTitleText(getContext());
            } else if (itemAction instanceof IntentLauncher) {
                return new ShareTargetLabelFormatter().get(getContext(), ((IntentLauncher) itemAction).getIntent());
            }
            return "";
        }

        public static SuggestionItem getItemAction(GridActionItem actionItem) {
            return actionItem.itemAction;
        }

        public class ItemViewHolder extends ExpandableViewHolderBase {
            public final ImageView iconView;
            public final TextView titleView;

            public ItemViewHolder(View itemView, FlexibleAdapter dataSetUpdater) {
                super(itemView, dataSetUpdater);
                iconView = itemView.findViewById(com.igaworks.ssp.R.id.image_view);
                titleView = itemView.findViewById(R.id.text_view);
            }
        }

        /**
         * The adapter calls this generic signature; the cast holds because createViewHolder always
         * builds an ItemViewHolder.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
            bindViewHolder(adapter, (ItemViewHolder) viewHolder, position, payloads);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ItemViewHolder viewHolder, int position, List payloads) {
            viewHolder.iconView.setImageDrawable(getItemActionIcon(itemAction));
            int bgColor = getItemActionColor(itemAction);
            viewHolder.iconView.setBackgroundColor(bgColor);
            CharSequence title = getItemActionTextInfo(itemAction);
            viewHolder.titleView.setText(title);

            // A new listener captures the bound position, which GridItemClickListener later uses
            // to fetch this item back from the adapter.
            viewHolder.itemView.setOnClickListener(new GridItemClickListener(this, position));
        }
    }
}
