/*
 * Represents one app as a whitelist row with a flip toggle in a flexible adapter list. The item
 * wraps an AppInfo whose isWhiteList flag and userSelection value decide whether the row shows as
 * whitelisted and which type label it carries. bindViewHolder applies that state and gives the
 * holder a fresh WhiteListItemClickListener for this item. A toggle click goes from the holder to
 * that listener, then reports the row position and the toggle's flipped state in an ItemChanged
 * event and asks the adapter to rebind the row.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.cleaner.process.whitelist.AppInfo;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import comparators.WhiteListComparator;

import app.home.ComponentHolder;

import eu.davidea.flipview.FlipView;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.PageFragmentType;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.glide.AppIconLoader;

import app.list.item.BaseItem;

import cleaner.MemoryCleanerPage;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WhiteListInfoItem extends BaseItem<WhiteListInfoItem.ViewHolder> {
    private AppInfo mAppInfo;

    @Inject
    Context mContext;

    public WhiteListInfoItem(String tag, AppInfo appInfo) {
        super(tag);
        // The context is taken from the component holder at construction rather than left to
        // injection.
        mContext = ComponentHolder.Companion.getComponent().getContext();
        mAppInfo = appInfo;
    }

    // Static accessors for the item's private state.
    public static AppInfo appInfoOf(WhiteListInfoItem item) {
        return item.mAppInfo;
    }

    public static int userSelectionOf(WhiteListInfoItem item) {
        return item.getUserSelection();
    }

    public static boolean isDefaultWhiteListItemOf(WhiteListInfoItem item) {
        return item.isDefaultWhiteListItem();
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }


    private int getUserSelection() {
        return mAppInfo.userSelection;
    }

    /**
     * A selection of -1 or 0 counts as whitelisted only when isWhiteList is also set; for example,
     * isWhiteList with selection 1 is not whitelisted, and neither is selection 0 without
     * isWhiteList.
     */
    public boolean isWhiteListItem() {
        return mAppInfo.isWhiteList && (mAppInfo.userSelection == -1
                || mAppInfo.userSelection == 0);
    }

    private boolean isDefaultWhiteListItem() {
        return mAppInfo.isWhiteList && mAppInfo.userSelection == -1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_clean_process_whitelist;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        holder.name.setText(mAppInfo.appLabel);

        if (isWhiteListItem()) {
            holder.type.setVisibility(View.VISIBLE);
            // Selection -1 is the default case and gets the system label; the only other value
            // that can reach here is 0, which gets the user label.
            holder.type.setText(mAppInfo.userSelection == -1 ?
                    R.string.clean_process_ignore_clean_suggest_system :
                    R.string.clean_process_ignore_clean_suggest_user);
            holder.toggle.flipSilently(true);
        } else {
            holder.type.setVisibility(View.GONE);
            holder.toggle.flipSilently(false);
        }

        // A new listener on every bind keeps a recycled holder pointing at the item it currently
        // displays.
        holder.clickListener = new WhiteListItemClickListener(this);

        AppIconLoader.loadAppIconDrawable(mContext, mAppInfo.packageName, holder.icon);
    }

    public static void sort(List<WhiteListInfoItem> itemList) {
        Collections.sort(itemList, new WhiteListComparator());
    }


    public static final class ViewHolder extends FlexibleViewHolder implements MemoryCleanerPage {

        @BindView(R.id.image_view_icon)
        ImageView icon;
        @BindView(R.id.text_view_app_label)
        TextView name;
        @BindView(R.id.text_view_type)
        TextView type;
        @BindView(R.id.flip_view_toggle)
        FlipView toggle;

        public WhiteListItemClickListener clickListener;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.flip_view_toggle)
        public void onClickItem(View view) {
            if (clickListener == null) return;
            clickListener.onClick(view);

            ParamMap eventParams = new ParamMap(ViewHolder.class);
            eventParams.put(ParamKey.ItemPosition, this.getAdapterPosition());
            // The flipped state is read after the listener has run, and notifyItemChanged then
            // reruns bindViewHolder so the label and toggle are redrawn from the item's AppInfo.
            eventParams.put(ParamKey.ItemIsChecked, ((FlipView) view).isFlipped());
            EventTaxiHub.postTo(EventType.ItemChanged, eventParams, PageFragmentType.UsingAppWhiteListPageFragment);
            mAdapter.notifyItemChanged(this.getAdapterPosition());
        }
    }
}
