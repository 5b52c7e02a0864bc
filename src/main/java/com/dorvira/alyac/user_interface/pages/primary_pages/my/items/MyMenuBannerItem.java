/*
 * List row holding an event banner on the "my" page. bindViewHolder tags the holder's banner with
 * the page type "PAGE_TYPE_MY" and makes it visible. It does nothing when the holder is null. The
 * holder binds its banner through ButterKnife when constructed, and the row uses the notice banner
 * layout.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import app.list.item.BaseItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.primary_pages.common.BaseNoticeBannerLayout;
import com.dorvira.alyac.user_interface.pages.primary_pages.common.EventBannerLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyMenuBannerItem extends BaseItem<MyMenuBannerItem.ViewHolder> {

    public final class ViewHolder extends FlexibleViewHolder {
        
        @BindView(R.id.banner_event)
        public EventBannerLayout eventBanner;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);
            // A null view throws here before ButterKnife.bind.
            Intrinsics.checkNotNull(view);
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final EventBannerLayout getEventBanner() {
            EventBannerLayout eventBannerLayout = this.eventBanner;
            if (eventBannerLayout != null) {
                return eventBannerLayout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("eventBanner");
            throw null;
        }

        public final void setEventBanner(@NotNull EventBannerLayout eventBannerLayout) {
            Intrinsics.checkNotNullParameter(eventBannerLayout, "<set-?>");
            this.eventBanner = eventBannerLayout;
        }
    }

    public MyMenuBannerItem(@NotNull String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        // The row uses the notice banner layout, whose banner_event view is bound in the holder.
        return R.layout.list_item_notice_banner;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable MyMenuBannerItem.ViewHolder viewHolder, int position, @Nullable List<Object> list) {
        // Declared as ViewGroup so it can hold the banner for the visibility change below.
        ViewGroup view = null;
        // The same banner view is fetched twice, first as a BaseNoticeBannerLayout and again below
        // as a ViewGroup.
        BaseNoticeBannerLayout baseNoticeBannerLayout = viewHolder == null ? null : viewHolder.getEventBanner();
        if (baseNoticeBannerLayout != null) {
            // Marks the banner as shown on the "my" page.
            baseNoticeBannerLayout.setCurrentPage("PAGE_TYPE_MY");
        }
        if (viewHolder != null) {
            view = viewHolder.getEventBanner();
        }
        if (view != null) {
            // Set visible on every bind, so a reused holder shows the banner even
            // if it was hidden before.
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NotNull
    public MyMenuBannerItem.ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        return new MyMenuBannerItem.ViewHolder(view, adapter);
    }
}
