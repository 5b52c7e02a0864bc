/*
 * Defines a section header row for the total menu that shows only a title string. The title is
 * passed to BaseItem as its id and is also kept in title. The adapter gets the layout from
 * getLayoutRes, createViewHolder binds the text view through ButterKnife, and bindViewHolder
 * writes the title into it. This row sets no click listener.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class TotalMenuHeaderItem extends BaseItem<TotalMenuHeaderItem.ViewHolder> {
    /**
     * This is the same string that BaseItem received as the id, so two headers with the same title
     * also have the same id value.
     */
    @NotNull
    public final String title;

    public TotalMenuHeaderItem(@NotNull String title) {
        // Java requires super first, so the title reaches BaseItem before the null check
        // below runs.
        super(title);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // holder is declared nullable but is required, and a null holder throws here.
        Intrinsics.checkNotNull(holder);

        // Every bind sets the text again, so a recycled holder always shows the current item's
        // title.
        holder.getTextView().setText(this.getTitle());
    }

    @NotNull
    @Override
    public TotalMenuHeaderItem.ViewHolder createViewHolder(@Nullable View v, @Nullable FlexibleAdapter<IFlexible> adapter) {
        return (new ViewHolder(v, adapter));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_total_menu_header;
    }

    public final class ViewHolder
        extends FlexibleViewHolder {
        @BindView(R.id.text_view)
        public TextView textView;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);

            // super has already received the view before this check, so a null view reaches
            // FlexibleViewHolder first.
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
