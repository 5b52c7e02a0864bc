/*
 * List row that shows its id as a title and carries a landing URL. bindViewHolder sets the title
 * text and attaches a CommerceMenuClickListener built from this item and the holder.
 * auditLandingEventOnTo records a button-click analytics action with the given label and bundle.
 * The holder binds its TextView through ButterKnife in its constructor.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import app.list.item.BaseItem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import menu.CommerceMenuClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyCommerceTabMenuItem extends BaseItem<MyCommerceTabMenuItem.ViewHolder> {
    @NotNull
    public final String landingUrl;

    public final class ViewHolder extends FlexibleViewHolder {
        
        @BindView(R.id.text_view_title)
        public TextView textView;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);
            // A null view throws here before binding.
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

    public final void auditLandingEventOnTo(String label, Bundle bundle) {
        // Builds a new ButtonClickTracker on each call and starts it with an OnBtnClicked event.
        new ButtonClickTracker(label, bundle).startAction(new Event(EventType.OnBtnClicked));
    }

    public MyCommerceTabMenuItem(@Nullable String id, @NotNull String landingUrl) {
        super(id);
        this.landingUrl = landingUrl;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_my_commerce_menu;
    }

    @NotNull
    public final String getLandingUrl() {
        return this.landingUrl;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable MyCommerceTabMenuItem.ViewHolder viewHolder, int position, @Nullable List<Object> list) {
        // Unlike the other items here, a null holder throws instead of being skipped.
        Intrinsics.checkNotNull(viewHolder);
        // The title shown is the item's id.
        viewHolder.getTextView().setText(getId());
        // The listener is replaced on every bind, so a reused holder always points at the current
        // item.
        viewHolder.getTextView().setOnClickListener(new CommerceMenuClickListener(this, viewHolder));
    }

    @Override
    @NotNull
    public MyCommerceTabMenuItem.ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        // Returns a new holder on each call; its constructor throws on a null view.
        return new MyCommerceTabMenuItem.ViewHolder(view, adapter);
    }
}
