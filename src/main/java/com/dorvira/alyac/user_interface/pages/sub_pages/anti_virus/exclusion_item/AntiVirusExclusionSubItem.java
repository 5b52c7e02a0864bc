/*
 * Shows one excluded scan target as a list row and offers a popup menu for it. After a caller
 * supplies the exclusion record through setExclusionItem, the list adapter creates a view holder
 * for the layout and calls bindViewHolder. That method fills in the threat name, its description,
 * a display name and an icon, and wires up the more button. Tapping that button opens a popup menu
 * of two or three entries, whose click listener gets this item and the row position.
 * postItemAction then turns an action code and position into an event sent to the exclusion page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.exclusion_item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.StringUtils;
import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.menu.MenuPopupAdapter;
import popup.MenuPopupFactory;

import app.glide.AppIconLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import antivirus.exclusion.ExcludeItem;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.PageFragmentType;

import app.antivirus.ui.ExclusionItemHolder;
import pp.MenuItemClickListener;

import app.list.item.SubItem;

import app.resource.ResourceUtils;

import antivirus.info.VirusNameDescriber;

import app.home.ComponentHolder;

public class AntiVirusExclusionSubItem  extends SubItem implements ExclusionItemHolder {

    /**
     * postToAction forwards whatever int it gets as the ItemAction parameter, so whoever receives
     * the event must match these values.
     */
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_REMOVE = 2;
    public static final int ACTION_INFO = 3;

    /**
     * bindViewHolder reads this without a null check, so it must be set before the row is bound.
     */
    private ExcludeItem mExclusionItem;
    @Inject
    Context mContext;

    public AntiVirusExclusionSubItem(String title) {
        super(title);
        mContext = ComponentHolder.Companion.getComponent().getContext();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int listPosition, List childPayloads) {
        // The cast holds for holders made by createViewHolder below.
        bindViewHolder(adapter, (SubViewHolder) holder, listPosition, childPayloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, final SubViewHolder holder, int listPosition, List childPayloads) {

        // TextUtils.isEmpty counts null as empty, so a record with no threat name hides the field.
        holder.malName.setVisibility(TextUtils.isEmpty(mExclusionItem.malName) ? View.GONE : View.VISIBLE);

        holder.malName.setText(mExclusionItem.malName);
        holder.content.setText(new VirusNameDescriber().get(mContext, mExclusionItem.malName));

        int defaultValue = SubViewHolder.defaultValue;

        String fileName = StringUtils.extractFileName(mExclusionItem.path, true);

        // For installed apps the extracted name is turned into a display label; any exception
        // falls back to the full stored path.
        if(mExclusionItem.isInstalledApp) {
            try {
                fileName = PackageUtils.getLabel(mContext, fileName);
            } catch (Exception e) {
                fileName = mExclusionItem.path;
            }
        }

        final String iconName = fileName;

        // If no name can be found, the name, icon and more button are left as they were.
        if(iconName == null) return;

        holder.targetName.setText(iconName);

        if (mExclusionItem.isInstalledApp) {
            AppIconLoader.loadAppIconDrawable(mContext, mExclusionItem.path, holder.icon, ResourceUtils.getDrawable(mContext, R.drawable.ico_virus_danger_app));
        } else if (iconName.toLowerCase().endsWith(".apk")) {
            AppIconLoader.loadApkAppIcon(mContext, mExclusionItem.path, holder.icon, ResourceUtils.getDrawable(mContext, R.drawable.ico_virus_danger_app));
        } else {
            holder.icon.setImageResource(R.drawable.ico_virus_danger_file);
        }

        holder.moreView.setVisibility(View.VISIBLE);
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so it
                // follows rows that have moved since binding.
                showMenuListPopup(holder.moreView, mExclusionItem,
                        holder.getAdapterPosition());
            }
        });
    }



    public void showMenuListPopup(View moreView, ExcludeItem exclusionItem, int listPosition) {

        int menuHorizontalMargin = moreView.getContext().getResources().getDimensionPixelSize(R.dimen.list_popop_item_right_padding);
        // The negated button height goes to the popup factory; a 48 px button gives -48.
        int popupHeight = -moreView.getHeight();

        // The string array must hold at least three entries; the first two are always added and
        // the third only for records that are not installed apps, giving two or three menu items.
        String[] menuItems = moreView.getContext().getResources().getStringArray(R.array.anti_virus_exclusion_item_menu);
        ArrayList<MenuPopupAdapter.MenuPopupItem> items = new ArrayList<MenuPopupAdapter.MenuPopupItem>(menuItems.length);
        items.add(new MenuPopupAdapter.MenuPopupItem(menuItems[0]));
        items.add(new MenuPopupAdapter.MenuPopupItem(menuItems[1]));

        // Files that are not installed apps get an extra menu entry
        if (!exclusionItem.isInstalledApp)
            items.add(new MenuPopupAdapter.MenuPopupItem(menuItems[2]));

        MenuPopupAdapter adapter = new MenuPopupAdapter(moreView.getContext(), R.layout.menu_popup_item, items.toArray(new MenuPopupAdapter.MenuPopupItem[0]));

        ListPopupWindow popup
                = MenuPopupFactory.getMenuPopup(moreView, adapter, menuHorizontalMargin, 0, popupHeight);

        // The listener gets this item, the row position and the popup, so a chosen entry can be
        // tied back to this row.
        popup.setOnItemClickListener(new MenuItemClickListener(this, listPosition, popup));

        popup.show();
    }

    /**
     * Static route to the same record getExclusionItem returns.
     */
    public static ExcludeItem exclusionItemOf(AntiVirusExclusionSubItem item) {
        return item.mExclusionItem;
    }

    @Override
    public ExcludeItem getExclusionItem() {
        return mExclusionItem;
    }

    @Override
    public void setExclusionItem(ExcludeItem item) {
        this.mExclusionItem = item;
    }

    /**
     * Static entry point into the private postToAction for callers that hold only the item.
     */
    public static void postItemAction(AntiVirusExclusionSubItem subItem, int action, int listPosition) {
        subItem.postToAction(action, listPosition);
    }

    private void postToAction(int action, int listPosition) {
        // The parameter map is keyed by this object's runtime class and carries the row position
        // and action code to the exclusion page as an ExclusionItemAction event.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.ItemPosition, listPosition);
        params.put(ParamKey.ItemAction, action);

        EventTaxiHub.postTo(EventType.ExclusionItemAction, params, PageFragmentType.AntivirusExcludePageFragment);
    }


    @Override
    public SubViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
        return new SubViewHolder(itemView, adapter);
    }

    @Override
    public int getLayoutRes() {
        return(R.layout.list_item_anti_virus_exclusion_sub_item);
    }


    public static final class SubViewHolder extends FlexibleViewHolder {
        public static final int defaultValue = 0;
        @BindView(R.id.image_view_icon) ImageView icon;
        @BindView(R.id.image_view_more) ImageView moreView;
        @BindView(R.id.text_view_target_name) TextView targetName;
        @BindView(R.id.text_view_mal_name) TextView malName;
        @BindView(R.id.text_view_content) TextView content;

        public SubViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Fills the annotated fields from the view through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
