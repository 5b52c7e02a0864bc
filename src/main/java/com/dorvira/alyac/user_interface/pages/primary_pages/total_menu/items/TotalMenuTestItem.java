/*
 * Defines a total-menu row that shows one text label for an ItemProvider and passes clicks to an
 * ItemClickListener. The provider's toString becomes the BaseItem id. At bind time, the
 * PageRegistry created for the item maps the provider to a title object and then to text, using
 * the label view's context. createViewHolder binds the label view through ButterKnife, and
 * getLayoutRes supplies list_item_total_menu_test.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items;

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

import app.actions.ItemProvider;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

import app.cleaner.item.PageRegistry;

/**
 * Text-only menu row. Its title always comes from PageRegistry, with no custom icon or title.
 */
public final class TotalMenuTestItem
extends BaseItem<TotalMenuTestItem.ViewHolder> {
    /**
     * This is created once per item in the constructor and is read only in bindViewHolder.
     */
    @NotNull
    public final PageRegistry titleResolver;

    @NotNull
    public final ItemProvider itemActionType;

    @NotNull
    public final ItemProvider getItemActionType() {
        return this.itemActionType;
    }

    public TotalMenuTestItem(@NotNull ItemProvider itemActionType) {
        // toString runs before the null check below, so a null provider throws
        // NullPointerException here inside the super call.
        super(itemActionType.toString());

        Intrinsics.checkNotNullParameter(itemActionType, "itemActionType");
        this.itemActionType = itemActionType;
        this.titleResolver = new PageRegistry();
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // holder is declared nullable but is required, and a null holder throws here.
        Intrinsics.checkNotNull(holder);

        TextView textView = holder.getTextView();
        // Both the lookup and getTitleText receive the label view's context, so the text is
        // resolved against that view's resources.
        textView.setText(this.titleResolver.get(textView.getContext(), this.getItemActionType())
                .getTitleText(textView.getContext()));
        // The listener covers the whole row and is replaced on every bind, so a recycled row wraps
        // the current item.
        holder.itemView.setOnClickListener(new ItemClickListener(this));
    }

    @NotNull
    @Override
    public TotalMenuTestItem.ViewHolder createViewHolder(@Nullable View v, @Nullable FlexibleAdapter<IFlexible> adapter) {
        return (new ViewHolder(v, adapter));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_total_menu_test;
    }

    public final class ViewHolder
        extends FlexibleViewHolder {

        @BindView(R.id.text_view_label)
        public TextView textView;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);

            // The view reaches FlexibleViewHolder through super before this null check runs.
            Intrinsics.checkNotNull(view);
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final TextView getTextView() {
            TextView textView = this.textView;
            // This throws when the view was never bound or was cleared by unbind.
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
