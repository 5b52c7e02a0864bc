/*
 * A list row for one junk group and some of its cache items. Its size is computed once at
 * construction, and binding fills a recycled view holder with the title, the subtitle, the check
 * state, an icon and an optional detail panel. Only unused-APK and log groups get that panel. The
 * nested view holder keeps the bound item and handles the expand, row and check box clicks through
 * three small listener classes.
 */
package app.filecleaner.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.listener.CheckedChangeListener;
import app.clean.CleanSizeCalculator;
import app.clean.ItemPathMapper;
import app.cleaner.UnusedApkGroup;
import app.cleanup.JunkGroup;
import app.filecleaner.Sized;
import app.home.ComponentHolder;
import app.icon.ItemIconLoader;
import app.junk.LogCategory;
import app.list.item.SubItem;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model.PathItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public class CleanGroupItem extends SubItem implements Sized {
    /**
     * Filled by the Dagger component in the constructor, before any other use.
     */
    @Inject Context mContext;

    private final JunkGroup mAbstractGroup;
    private final List<? extends CacheItem> mGroupItems;
    /**
     * Cached total size of mGroupItems; getSize returns it without recalculating.
     */
    private final long mSize;

    public CleanGroupItem(String identifier, JunkGroup junkGroup, List<? extends CacheItem> cacheFileItemList) {
        super(identifier);
        // Injection must come before the size calculation below, because CleanSizeCalculator is
        // given mContext.
        ComponentHolder.Companion.getComponent().inject(this);

        this.mAbstractGroup = junkGroup;
        this.mGroupItems = cacheFileItemList;

        // The group and its items are passed together as a Pair; if the list changes later, the
        // cached size does not follow.
        this.mSize = new CleanSizeCalculator().get(mContext, new Pair(mAbstractGroup, mGroupItems));
    }

    public JunkGroup getAbstractGroup() {
        return mAbstractGroup;
    }

    public List<? extends CacheItem> getGroupItems() {
        return mGroupItems;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_file_clean;
    }

    @Override
    public long getSize() {
        return mSize;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The adapter passes a plain ViewHolder, so it is cast to the type that createViewHolder
        // builds.
        bindViewHolder(adapter, (CleanGroupViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, CleanGroupViewHolder holder, int position, List payloads) {
        // The holder keeps a reference to this item, so that its click handlers toggle the item
        // that is bound now.
        holder.item = this;

        CharSequence contentText = this.getTitle();
        holder.contentText.setText(contentText);

        CharSequence subContentText = this.getSubtitle();
        holder.subContentText.setText(subContentText);

        boolean isChecked = this.getChecked();
        holder.checkBox.setChecked(isChecked);

        holder.abstractGroup = mAbstractGroup;
        holder.groupItems = mGroupItems;

        // The icon is chosen from the group and only the first item, so binding needs at least one
        // item in the list.
        new ItemIconLoader(holder.abstractGroup, (CacheItem) holder.groupItems.get(0)).get(mContext, holder.iconView);

        // Each visibility is reset here, because a recycled holder may still show the panels of an
        // earlier row.
        holder.expandImage.setVisibility(View.GONE);
        holder.expandImage.setSelected(this.isExpanded());
        holder.moreView.setVisibility(this.isExpanded() ? View.VISIBLE : View.GONE);

        // Only unused APKs and log groups have an expandable detail view
        if (holder.abstractGroup instanceof UnusedApkGroup
                || holder.abstractGroup instanceof LogCategory) {
            holder.expandImage.setVisibility(View.VISIBLE);

            if (holder.abstractGroup instanceof UnusedApkGroup) {
                holder.apkMoreView.setVisibility(View.VISIBLE);

                // For unused APKs only the first item is shown, and it must be a CacheFileItem or
                // the cast fails.
                CacheFileItem cacheFileItem = (CacheFileItem) holder.groupItems.get(0);
                String apkName = cacheFileItem.getName();

                holder.apkNameText.setText(apkName);
                holder.pathMoreView.setVisibility(View.GONE);

                String path = cacheFileItem.getFullPath();
                holder.pathList.setVisibility(View.GONE);

                // With an empty or null path, the path panel and its list stay hidden while the
                // APK name is still shown.
                if (!TextUtils.isEmpty(path)) {
                    holder.pathMoreView.setVisibility(View.VISIBLE);

                    List<PathItem> apkFlexibleItemList = new ArrayList<>();

                    // One PathItem with the full path. The list gets a fresh layout manager and
                    // adapter on every bind.
                    apkFlexibleItemList.add(new PathItem("PI", path));

                    holder.pathList.setLayoutManager(new SmoothScrollLinearLayoutManager(mContext));
                    holder.pathList.setAdapter(new FlexibleAdapter(apkFlexibleItemList));
                    holder.pathList.setVisibility(View.VISIBLE);
                }
            } else if (holder.abstractGroup instanceof LogCategory) {
                holder.apkMoreView.setVisibility(View.GONE);
                holder.pathMoreView.setVisibility(View.GONE);
                // ItemPathMapper builds the path rows for the log group from all its items.
                List<PathItem> logFlexibleItemList = new ItemPathMapper().get(mContext, new Pair<JunkGroup, List<CacheItem>>(holder.abstractGroup, holder.groupItems));
                holder.pathList.setVisibility(View.GONE);

                // A null result keeps the path panel hidden. An empty but non-null list still
                // shows the panel.
                if (logFlexibleItemList != null) {
                    holder.pathMoreView.setVisibility(View.VISIBLE);
                    holder.pathList.setLayoutManager(new SmoothScrollLinearLayoutManager(mContext));
                    holder.pathList.setAdapter(new FlexibleAdapter(logFlexibleItemList));
                    holder.pathList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public CleanGroupViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CleanGroupViewHolder(view, adapter);
    }

    /**
     * Looks up the row's views once. It wires the expand arrow, the whole row and the check box to
     * listeners that call back into this holder, so item must be bound before any click arrives.
     */
    public static final class CleanGroupViewHolder extends FlexibleViewHolder {
        public final TextView contentText;
        public final TextView subContentText;
        public final ShapedBackgroundIconView iconView;
        public final CheckableImageView checkBox;
        public final ImageView expandImage;
        public final LinearLayout moreView;
        public final LinearLayout apkMoreView;
        public final TextView apkNameText;
        public final LinearLayout pathMoreView;
        public final RecyclerView pathList;

        /**
         * These three fields are set by bindViewHolder and replaced on every rebind.
         */
        public CleanGroupItem item;
        public JunkGroup abstractGroup;
        public List groupItems;

        public CleanGroupViewHolder(View view, FlexibleAdapter adapter) {
            // The FlexibleViewHolder super call also gets true.
            super(view, adapter, true);

            this.contentText = (TextView) view.findViewById(R.id.text_view_content);
            this.subContentText = (TextView) view.findViewById(R.id.text_view_sub_content);
            this.iconView = (ShapedBackgroundIconView) view.findViewById(R.id.image_view_icon);
            this.checkBox = (CheckableImageView) view.findViewById(R.id.check_box);
            this.expandImage = (ImageView) view.findViewById(R.id.image_expand_more_view);
            this.moreView = (LinearLayout) view.findViewById(R.id.linear_more_view);
            this.apkMoreView = (LinearLayout) view.findViewById(R.id.linear_more_view_apk);
            this.apkNameText = (TextView) view.findViewById(R.id.text_more_view_apk_name);
            this.pathMoreView = (LinearLayout) view.findViewById(R.id.linear_more_view_path);
            this.pathList = (RecyclerView) view.findViewById(R.id.recycler_view_path_list);

            LinearLayout lin = (LinearLayout) view.findViewById(R.id.linear_layout_item);
            // The row and the check box share one action, onClickItem, so a tap on either toggles
            // the check state.
            this.expandImage.setOnClickListener(new ExpandClickListener(this));
            lin.setOnClickListener(new ItemClickListener(this));
            this.checkBox.setOnClickListener(new CheckClickListener(this));
        }

        /**
         * Flips the expanded flag. The arrow's selected state and the detail panel follow the new
         * value: if the row was collapsed, the panel becomes visible.
         */
        public void onClickExpand() {
            boolean isExpanded = this.item.isExpanded();
            this.expandImage.setSelected(!isExpanded);
            this.item.setExpanded(!isExpanded);
            this.moreView.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        }

        /**
         * Toggles the bound item's checked flag, tells the header if it listens for check changes,
         * and then asks the adapter to rebind every row.
         */
        public void onClickItem() {
            item.setChecked(!item.getChecked());
            // The header receives the check box view and its current isChecked value; for a
            // CheckedGroupHeader this also posts the progress UI update event.
            if (item.getHeader() instanceof CheckedChangeListener) {
                ((CheckedChangeListener) item.getHeader()).onCheckedChanged(checkBox, checkBox.isChecked());
            }
            // A full data-set refresh redraws this row's check box and any sizes or states that
            // depend on it.
            mAdapter.notifyDataSetChanged();
        }
    }
}
