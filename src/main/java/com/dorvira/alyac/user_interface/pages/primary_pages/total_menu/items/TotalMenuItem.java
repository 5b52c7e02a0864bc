/*
 * Defines a total-menu row that shows an icon, a title and an optional new badge for one
 * ItemAction.Type, and passes clicks to an ItemClickListener. The type's toString becomes the
 * BaseItem id. At bind time, the icon and the title each use a custom resource id when it is
 * nonzero, and otherwise ask IconResolver or TitleResolver for the type's default. newMarkYN shows
 * or hides the badge. dispatchClickEvent wraps a label and bundle in a ButtonClickAction and
 * starts it with an OnBtnClicked event.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.EventName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import icons.IconResolver;

import listeners.ItemClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import actions.ItemAction;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

import titles.TitleResolver;

public final class TotalMenuItem extends BaseItem<TotalMenuItem.ViewHolder> {
    @NotNull
    public final IconResolver iconResolver;
    @NotNull
    public final TitleResolver titleResolver;
    @NotNull
    public final ItemAction.Type itemActionType;
    /**
     * Android never assigns 0 as a resource id, so 0 serves as the "no custom icon" marker that
     * bindViewHolder tests.
     */
    public final int customIconRes;
    /**
     * As with the icon, 0 means "no custom title", and the title then comes from titleResolver.
     */
    public final int customTitleRes;
    /**
     * This is read on every bind to choose between VISIBLE and GONE for the badge.
     */
    public final boolean newMarkYN;

    @NotNull
    public final ItemAction.Type getItemActionType() {
        return this.itemActionType;
    }

    public final int getCustomIconRes() {
        return customIconRes;
    }

    public final int getCustomTitleRes() {
        return customTitleRes;
    }

    public final boolean getNewMarkYN() {
        return newMarkYN;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public TotalMenuItem(ItemAction.Type itemActionType, int customIconRes, int customTitleRes, boolean newMarkYN,
                         int defaultsMask, DefaultConstructorMarker marker) {
        // The mask bit with value 1 is not tested, so itemActionType is always used as passed. For
        // example, defaultsMask 6 sets bits 2 and 4, which gives customIconRes 0 and
        // customTitleRes 0 and keeps newMarkYN as passed.
        this(itemActionType, (defaultsMask & 2) != 0 ? 0 : customIconRes, (defaultsMask & 4) != 0 ? 0 : customTitleRes,
                (defaultsMask & 8) != 0 ? false : newMarkYN);
    }

    public TotalMenuItem(@NotNull ItemAction.Type itemActionType,
    int customIconRes, int customTitleRes,
                         boolean newMarkYN) {
        // toString runs before the null check below, so a null type throws NullPointerException
        // here inside the super call, not from checkNotNullParameter.
        super(itemActionType.toString());

        Intrinsics.checkNotNullParameter(itemActionType, "itemActionType");
        this.itemActionType = itemActionType;
        this.customIconRes = customIconRes;
        this.customTitleRes = customTitleRes;
        this.newMarkYN = newMarkYN;
        // Each item builds its own resolvers, and only bindViewHolder reads them.
        this.titleResolver = new TitleResolver();
        this.iconResolver = new IconResolver();
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable ViewHolder holder, int position, @Nullable List<Object> payloads) {
        Intrinsics.checkNotNull(holder);
        ImageView imageView = holder.getImageView();
        // For example, customIconRes 0 falls through to iconResolver, while any nonzero id is
        // loaded directly with setImageResource.
        if (getCustomIconRes() != 0) {
            imageView.setImageResource(getCustomIconRes());
        } else {
            // The resolver is given the image view's context and the action type, and the drawable
            // it returns is set as the icon.
            imageView.setImageDrawable(this.iconResolver.get(imageView.getContext(), this.getItemActionType()));
        }

        TextView textView = holder.getTextView();
        if (getCustomTitleRes() != 0) {
            // The custom title id is turned into text through the view's own context.
            textView.setText(textView.getContext().getString(getCustomTitleRes()));
        } else {
            // The resolver first maps the type to a title object, then getTitleText produces the
            // displayed string. Both steps use the same context.
            textView.setText(this.titleResolver.get(textView.getContext(), this.getItemActionType())
                    .getTitleText(textView.getContext()));
        }
        // Both branches set visibility, because a recycled holder keeps the badge state left by
        // the item it showed before.
        if (getNewMarkYN()) {
            holder.getNewMark().setVisibility(View.VISIBLE);
        } else {
            holder.getNewMark().setVisibility(View.GONE);
        }
        // The listener goes on the whole row, not just the text. It is replaced on every bind, so
        // it always wraps the item currently bound.
        holder.itemView.setOnClickListener(new ItemClickListener(this));
    }

    /**
     * Each call creates a new action. label and bundle reach getCustomLabel and getParameter
     * unchanged, and a null value for either throws in the ButtonClickAction constructor.
     */
    public final void dispatchClickEvent(String label, Bundle bundle) {
        ButtonClickAction action = new ButtonClickAction(label, bundle);
        action.startAction(new Event(EventName.OnBtnClicked));
    }

    @NotNull
    @Override
    public ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        return (new ViewHolder(view, adapter));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_total_menu;
    }

    public final class ViewHolder
    extends FlexibleViewHolder {
        @BindView(R.id.text_view)
        public TextView textView;
        @BindView(R.id.image_view)
        public ImageView imageView;
        @BindView(R.id.new_mark)
        public ImageView newMark;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);

            // super receives the view before this check, so a null view reaches FlexibleViewHolder
            // first.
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

        @NotNull
        public final ImageView getImageView() {
            ImageView imageView = this.imageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }

            return (imageView);
        }

        public final void setImageView(@NotNull ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.imageView = imageView;
        }

        @NotNull
        public final ImageView getNewMark() {
            ImageView newMark = this.newMark;
            // Like the other getters, this throws when the badge view was never bound or was
            // cleared by unbind.
            if (newMark == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newMark");
            }

            return (newMark);
        }

        public final void setNewMark(@NotNull ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.newMark = imageView;
        }
    }
}
