package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import viewholders.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import menuitems.ItemListAdapter;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import listeners.ItemClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import actions.ItemAction;

import adapters.AdapterApi;

import wrappers.ItemWrapper;

/**
 * Row that shows its id as text. Clicks go to an ItemClickListener built from this item, so
 * itemAction travels with the item.
 */
public final class MyMenuItem extends ItemListAdapter<MyMenuItem.ViewHolder> {
    @NotNull
    public final ItemAction itemAction;

    public MyMenuItem(@Nullable final String id,
                      @NotNull ItemAction itemAction) {
        super(id);

        this.itemAction = itemAction;
    }

    @NotNull
    public final ItemAction getItemAction() {
        return this.itemAction;
    }

    @Override
    public void bindViewHolder(@Nullable AdapterApi<ItemWrapper<RecyclerView.ViewHolder>> adapter, @Nullable ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // holder is declared nullable but must be present; a null holder is rejected before any
        // view is touched.
        Intrinsics.checkNotNull(holder);

        holder.getTextView().setText(this.getId());
        // The listener goes on the text view, not on itemView, so only the title area reacts to
        // clicks.
        holder.getTextView().setOnClickListener(new ItemClickListener(this));
    }

    @NotNull
    @Override
    public MyMenuItem.ViewHolder createViewHolder(@Nullable View v, @Nullable AdapterApi<ItemWrapper<RecyclerView.ViewHolder>> adapter) {
        return (new ViewHolder(v, adapter));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_my_menu;
    }

    public final class ViewHolder
        extends BaseViewHolder {
        @BindView(R.id.text_view_title)
        public TextView textView;

        public ViewHolder(@Nullable View view, @Nullable AdapterApi<?> adapter) {
            super(view, adapter);

            // super gets the view first; the null check only guards the ButterKnife.bind call
            // after it.
            Intrinsics.checkNotNull(view);
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final TextView getTextView() {
            TextView textView = this.textView;
            // The field stays null until ButterKnife binds it and again after unbind, so the
            // getter throws rather than return null.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textView");
            }

            return (textView);
        }

        public final void setTextView(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textView = textView;
        }
    }
}
