/*
 * Fills a vertical RecyclerView from the DialogInfo passed to bindDialogData. The content padding
 * is reset from its scrollability, dividers are drawn between rows, and each ItemProvider becomes
 * a ListItem in a FlexibleAdapter. When a row is bound, its ItemProvider alone supplies the icon
 * and title, and a ListItemClickListener with the row's position is attached.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

import uk.SectionDividerDecoration;

import app.menu.icons.MenuDrawableProvider;

import app.cleaner.item.PageRegistry;

import app.actions.ItemProvider;

/**
 * Dialog that lists the DialogInfo's ItemProvider actions vertically, separated by dividers.
 */
public class SelectListDialog extends CustomDialog {


    /**
     * bindDialogData sets this once items and the recycler view are both present; it is null
     * before that.
     */
    public FlexibleAdapter adapter;

    public SelectListDialog(Context context) {
        super(context);
    }



    @Override
    public final void bindDialogData(final DialogInfo dialogEvent) {

        // This runs before the empty check, so the padding is reset even when no list is shown.
        resetContentPadding(dialogEvent.isContentScrollAble());


        // getItemActions() must not return null here, because isEmpty is called on its result
        // directly.
        if (!dialogEvent.getItemActions().isEmpty()) {

            final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.dialog_list_recycler_view);

            if (recyclerView != null) {

                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // Each call adds another decoration, so binding the same recycler view twice would
                // draw two dividers in every gap.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);


                recyclerView.addItemDecoration(new SectionDividerDecoration(drawable));


                List<ListItem> itemList;

                List<ItemProvider> itemActions = dialogEvent.getItemActions();


                if(itemActions == null || itemActions.isEmpty()) {

                    itemList = Collections.emptyList();


                }
                else {

                    // The list is sized to the provider count, and rows keep the order of
                    // getItemActions().
                    itemList = new ArrayList<>(itemActions.size());

                    for (ItemProvider itemAction : itemActions) {

                        itemList.add(new ListItem(itemAction));
                    }

                }


                recyclerView.setAdapter(adapter = new FlexibleAdapter(itemList, this));
            }
        }
    }




    /**
     * ListItem is an inner class, so rows use SelectListDialog.this for their Context.
     */
    public class ListItem extends BaseItem {

        /** The dialog this item belongs to. */
        public SelectListDialog getDialog() {
            return SelectListDialog.this;
        }


        private ItemProvider itemAction;



        public ListItem(ItemProvider itemAction) {
            // The row's key is the string form of its ItemProvider.
            super(String.valueOf(itemAction));

            this.itemAction = itemAction;
        }

        public static ItemProvider getItemAction(ListItem listItem) {
            return listItem.itemAction;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_select_dialog;
        }


        @Override
        public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
            return new ViewHolder(itemView, adapter);
        }


        /**
         * The fields stay package-visible so ButterKnife.bind can assign them through the
         * generated binding.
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

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder vh, int i, List payloads) {
            // The cast is valid because createViewHolder returns this ListItem.ViewHolder type.
            bindViewHolder(adapter, (ListItem.ViewHolder) vh, i, payloads);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder vh, int position, List payloads) {


            // Both the icon and the title come only from the ItemProvider, unlike the grid, which can
            // also fall back to an intent.
            vh.icon.setImageDrawable(new MenuDrawableProvider().get(SelectListDialog.this.getContext(), itemAction));

            // The PageRegistry lookup's result is used directly, so it must yield an entry for
            // each provider listed.
            vh.text.setText(new PageRegistry().get(SelectListDialog.this.getContext(), itemAction)
                    .getTitleText(SelectListDialog.this.getContext()));

            // Each bind replaces the listener with one that holds this row and its bound position.
            vh.itemView.setOnClickListener(new ListItemClickListener(this, position));


        }




    }

}
