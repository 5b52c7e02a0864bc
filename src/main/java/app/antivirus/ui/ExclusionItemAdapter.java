/*
 * Builds one list row for an entry on the antivirus exclusion list, and lets the user act on that
 * entry through a popup menu. The item must be supplied with setExclusionItem before binding, and
 * the Context is injected in the constructor. A click on the row's more button reaches
 * showMenuListPopup through MenuButtonClickListener. A click on a menu entry reaches postToAction
 * through MenuItemClickListener. postToAction then posts an ExclusionItemAction event, carrying
 * the row position and action code, to the exclusion page fragment, which handles it.
 */
package app.antivirus.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.AppIconLoader;
import app.home.ComponentHolder;
import app.list.item.SubItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.menu.MenuPopupAdapter;
import popup.MenuPopupFactory;
import app.resource.ResourceUtils;
import app.util4.PackageUtils;
import app.util4.StringUtils;

import antivirus.exclusion.ExcludeItem;
import antivirus.info.VirusNameDescriber;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import event.bus.PageFragmentType;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ExclusionItemAdapter extends SubItem implements ExclusionItemHolder {
    /**
     * Action codes sent as ItemAction. MenuItemClickListener maps menu index 0 to REMOVE (2),
     * index 1 to DELETE (1), and index 2 to INFO (3).
     */
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_INFO = 3;
    public static final int ACTION_REMOVE = 2;
    /**
     * Package-private so ExclusionItemAdapterInjector can assign it during the constructor's
     * inject call.
     */
    Context mContext;
    private ExcludeItem mExclusionItem;

    public static final class ExclusionViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ImageView iconView;
        public final TextView contentView;
        public final TextView malNameView;
        public final ImageView moreButton;
        public final TextView targetNameView;

        public ExclusionViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.iconView = (ImageView) view.findViewById(R.id.image_view_icon);
            this.moreButton = (ImageView) view.findViewById(R.id.image_view_more);
            this.targetNameView = (TextView) view.findViewById(R.id.text_view_target_name);
            this.malNameView = (TextView) view.findViewById(R.id.text_view_mal_name);
            this.contentView = (TextView) view.findViewById(R.id.text_view_content);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_anti_virus_exclusion_sub_item;
    }

    @Override
    public ExclusionViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ExclusionViewHolder(view, adapter);
    }

    public ExclusionItemAdapter(String str) {
        super(str);
        ComponentHolder.Companion.getComponent().inject(this);
    }

    /**
     * Static accessor used by MenuButtonClickListener to read the private item field.
     */
    public static ExcludeItem exclusionItemOf(ExclusionItemAdapter adapter) {
        return adapter.mExclusionItem;
    }

    /**
     * Static bridge that lets MenuItemClickListener reach the private postToAction.
     */
    public static void postAction(ExclusionItemAdapter adapter, int action, int position) {
        adapter.postToAction(action, position);
    }

    @Override
    public void setExclusionItem(ExcludeItem excludeItem) {
        this.mExclusionItem = excludeItem;
    }

    @Override
    public ExcludeItem getExclusionItem() {
        return this.mExclusionItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        bindViewHolder(adapter, (ExclusionViewHolder) viewHolder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, ExclusionViewHolder exclusionViewHolder, int position, List payloads) {
        // The name view is hidden (GONE, 8) when the malware name is null or empty, and shown
        // (VISIBLE, 0) otherwise.
        exclusionViewHolder.malNameView.setVisibility(TextUtils.isEmpty(this.mExclusionItem.malName) ? 8 : 0);
        exclusionViewHolder.malNameView.setText(this.mExclusionItem.malName);
        exclusionViewHolder.contentView.setText(new VirusNameDescriber().get(this.mContext, this.mExclusionItem.malName));
        int viewType = ExclusionViewHolder.VIEW_TYPE;
        String extractFileName = StringUtils.extractFileName(this.mExclusionItem.path, true);
        // For an installed app, the label is looked up using the name taken from the path. If the
        // lookup fails for any reason, the full stored path is shown.
        if (this.mExclusionItem.isInstalledApp) {
            try {
                extractFileName = PackageUtils.getLabel(this.mContext, extractFileName);
            } catch (Exception e) {
                extractFileName = this.mExclusionItem.path;
            }
        }
        // With no resolved name, neither the icon nor the more button is set up for this row.
        if (extractFileName != null) {
            exclusionViewHolder.targetNameView.setText(extractFileName);
            if (this.mExclusionItem.isInstalledApp) {
                // The stored path is passed as the package name for the installed-app icon. Both
                // loaders fall back to the danger-app drawable.
                AppIconLoader.loadAppIconDrawable(this.mContext, this.mExclusionItem.path, exclusionViewHolder.iconView, ResourceUtils.getDrawable(this.mContext, R.drawable.ico_virus_danger_app));
            } else if (extractFileName.toLowerCase().endsWith(".apk")) {
                AppIconLoader.loadApkAppIcon(this.mContext, this.mExclusionItem.path, exclusionViewHolder.iconView, ResourceUtils.getDrawable(this.mContext, R.drawable.ico_virus_danger_app));
            } else {
                exclusionViewHolder.iconView.setImageResource(R.drawable.ico_virus_danger_file);
            }
            exclusionViewHolder.moreButton.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind. It keeps the holder, so it reads the
            // holder's current position at click time.
            exclusionViewHolder.moreButton.setOnClickListener(new MenuButtonClickListener(this, exclusionViewHolder));
        }
    }

    public void showMenuListPopup(View view, ExcludeItem excludeItem, int position) {
        Context context = view.getContext();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.list_popop_item_right_padding);
        int horizontalOffset = 0;
        // A vertical offset of minus the anchor's height shifts the popup up by that height.
        int verticalOffset = -view.getHeight();
        // The menu text comes from a string array that must hold at least three entries. Only the
        // first two are always used.
        String[] stringArray = context.getResources().getStringArray(R.array.anti_virus_exclusion_item_menu);
        ArrayList arrayList = new ArrayList(stringArray.length);
        arrayList.add(new MenuPopupAdapter.MenuPopupItem(stringArray[0]));
        arrayList.add(new MenuPopupAdapter.MenuPopupItem(stringArray[1]));
        // the third menu entry is only offered for files, not installed apps
        if (!excludeItem.isInstalledApp) {
            arrayList.add(new MenuPopupAdapter.MenuPopupItem(stringArray[2]));
        }
        MenuPopupAdapter menuPopupAdapter = new MenuPopupAdapter(context, R.layout.menu_popup_item, (MenuPopupAdapter.MenuPopupItem[]) arrayList.toArray(new MenuPopupAdapter.MenuPopupItem[0]));
        ListPopupWindow menuPopup = MenuPopupFactory.getMenuPopup(view, menuPopupAdapter, dimensionPixelSize, horizontalOffset, verticalOffset);
        // The row position is captured when the menu opens, and the listener dismisses this popup
        // after a choice.
        menuPopup.setOnItemClickListener(new MenuItemClickListener(this, position, menuPopup));
        menuPopup.show();
    }

    private void postToAction(int action, int position) {
        // The ParamMap is tagged with this class, and the event is routed only to the exclusion
        // page fragment.
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.ItemPosition, Integer.valueOf(position));
        paramMap.put(ParamKey.ItemAction, Integer.valueOf(action));
        EventTaxiHub.postTo(EventType.ExclusionItemAction, paramMap, PageFragmentType.AntivirusExcludePageFragment);
    }
}
