/*
 * Section header row that shows its id as the title text. The holder binds its TextView through
 * ButterKnife when constructed. bindViewHolder writes the id into it, and skips the update when
 * the holder is null.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import app.list.item.BaseItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyMenuHeaderItem extends BaseItem<MyMenuHeaderItem.ViewHolder> {

    public final class ViewHolder extends FlexibleViewHolder {
        
        @BindView(R.id.text_view_title)
        public TextView textView;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);
            // A null view throws here before ButterKnife.bind.
            Intrinsics.checkNotNull(view);
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final TextView getTextView() {
            TextView textView = this.textView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }

        public final void setTextView(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textView = textView;
        }
    }

    public MyMenuHeaderItem(@Nullable String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_my_menu_header;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable MyMenuHeaderItem.ViewHolder viewHolder, int position, @Nullable List<Object> list) {
        // A null holder leaves textView null, so binding is skipped instead of throwing.
        TextView textView = viewHolder == null ? null : viewHolder.getTextView();
        if (textView != null) {
            // The header text is the item's id.
            textView.setText(getId());
        }
    }

    @Override
    @NotNull
    public MyMenuHeaderItem.ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        // Returns a new holder on each call.
        return new MyMenuHeaderItem.ViewHolder(view, adapter);
    }
}
