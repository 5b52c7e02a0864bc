/*
 * Defines a "my" menu list row that shows one text label and passes clicks to an
 * ItemClickListener. The adapter takes the row layout from getLayoutRes. createViewHolder then
 * builds a ViewHolder, whose constructor binds the title view through ButterKnife, and
 * bindViewHolder fills that view. The SuggestionItem given to the constructor is stored and
 * exposed through getItemAction, but the label comes from the id.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import listeners.ItemClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.actions.SuggestionItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class MyMenuItem extends BaseItem<MyMenuItem.ViewHolder> {
    @NotNull
    public final SuggestionItem itemAction;

    public MyMenuItem(@Nullable final String id,
                      @NotNull SuggestionItem itemAction) {
        super(id);

        this.itemAction = itemAction;
    }

    @NotNull
    public final SuggestionItem getItemAction() {
        return this.itemAction;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // holder is declared nullable but is required here, and checkNotNull throws if it is null.
        Intrinsics.checkNotNull(holder);

        // The label text is the id passed to the constructor, not anything taken from itemAction.
        holder.getTextView().setText(this.getId());
        // Every bind attaches a new listener that wraps this item. A view holds only one click
        // listener, so a recycled row reports the item currently bound to it, not the previous
        // one.
        holder.getTextView().setOnClickListener(new ItemClickListener(this));
    }

    @NotNull
    @Override
    public MyMenuItem.ViewHolder createViewHolder(@Nullable View v, @Nullable FlexibleAdapter<IFlexible> adapter) {
        return (new ViewHolder(v, adapter));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_my_menu;
    }

    public final class ViewHolder
        extends FlexibleViewHolder {
        @BindView(R.id.text_view_title)
        public TextView textView;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);

            // The view has already reached FlexibleViewHolder through super before this null check
            // runs.
            Intrinsics.checkNotNull(view);
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final TextView getTextView() {
            TextView textView = this.textView;
            // This throws when the field was never bound or was cleared by unbind.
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
