/*
 * List row for one scan detection, showing the malware name, a description, a target label and an
 * icon, plus a more menu whose choices are posted as events. Binding stores the item in the view
 * holder's virusSubItem, and postAction and onClickMoreButton read that field later, so they work
 * only after a bind. Menu taps reach MenuItemClickListener, which maps them to exclude or report,
 * and each action is posted to progress fragments with the detection, its adapter position and the
 * action code. The Context used for labels, icons and text is injected during construction.
 */
package app.antivirus.detected;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import app.flexible.ExpandableViewHolderBase;
import app.home.ComponentHolder;
import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;
import app.glide.AppIconLoader;
import app.list.item.SubItem;
import app.notify.CollectibleChecker;
import app.util4.PackageUtils;
import app.resource.ResourceUtils;
import app.util4.StringUtils;
import antivirus.info.VirusNameDescriber;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import event.bus.EventBuses;
import event.bus.EventTarget;
import popup.MenuPopupFactory;
import popup.PopupMenuAdapter;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

public class VirusDetectedSubItem extends SubItem
{
    Context mContext;

    private final AntiVirusOnAccessScanDetectedItem mVirusInfo;

    /**
     * These codes are sent as ItemAction, and only exclude and report are posted from this file's
     * menu.
     */
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_EXCLUDE = 2;
    public static final int ACTION_REPORT = 3;

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position, List payloads)
    {
        // The adapter's generic call is narrowed to this row's own holder type and forwarded to
        // the typed overload.
        bindViewHolder(dataSetUpdater, (VirusDetectedViewHolder) viewHolder, position, payloads);
    }

    public VirusDetectedSubItem(String id, AntiVirusOnAccessScanDetectedItem virusInfo)
    {
        super(id);
        mVirusInfo = virusInfo;

        // Injection runs after mVirusInfo is set and fills mContext, which binding needs.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.list_item_anti_virus_sub_item;
    }

    public AntiVirusOnAccessScanDetectedItem getVirusInfo()
    {
        return mVirusInfo;
    }

    public void bindViewHolder(FlexibleAdapter dataSetUpdater, VirusDetectedViewHolder viewHolder, int position, List payloads)
    {
        // A recycled holder is re-pointed at the item it now shows, so later clicks act on the
        // visible detection.
        viewHolder.virusSubItem = this;
        final String category = mVirusInfo.malName;
        viewHolder.malNameView.setText(category);
        final VirusNameDescriber virusNameDescriber = new VirusNameDescriber();
        final String description = virusNameDescriber.get(mContext, mVirusInfo.malName);
        viewHolder.contentView.setText(description);

        // The label defaults to the file name taken from targetPath.
        String label = StringUtils.extractFileName(mVirusInfo.targetPath, true);
        if (mVirusInfo.isInstalledPackage)
        {
            try
            {
                // For installed packages, the app label replaces the file name, and any exception
                // falls back to the package name.
                label = PackageUtils.getLabel(mContext, mVirusInfo.packName);
            } catch (Exception e)
            {
                label = mVirusInfo.packName;
            }
        }

        // set icon

        if (mVirusInfo.isInstalledPackage)
        {
            // An installed package shows its app icon. Otherwise a label ending in ".apk" in any
            // case, such as "Game.APK", loads the icon from the apk with the danger-app drawable
            // also passed, and any other file shows the danger-file drawable.
            AppIconLoader.loadAppIconDrawable(mContext, mVirusInfo.packName, viewHolder.iconView);
        } else if (label != null && label.toLowerCase().endsWith(".apk"))
        {
            AppIconLoader.loadApkAppIcon(mContext, mVirusInfo.targetPath, viewHolder.iconView,
                    ResourceUtils.getDrawable(mContext, R.drawable.ico_virus_danger_app));
        } else
        {
            viewHolder.iconView.setImageResource(R.drawable.ico_virus_danger_file);
        }

        viewHolder.targetNameView.setText(label);

        // The more button is made visible on every bind.
        viewHolder.moreButton.setVisibility(View.VISIBLE);
    }

    @Override
    public VirusDetectedViewHolder createViewHolder(View view, FlexibleAdapter dataSetUpdater)
    {
        return new VirusDetectedViewHolder(view, dataSetUpdater);
    }

    public static final class VirusDetectedViewHolder extends ExpandableViewHolderBase
    {
        /**
         * This is null until the first bindViewHolder call and is replaced on each rebind.
         */
        public VirusDetectedSubItem virusSubItem;

        public final ImageView iconView;
        public final TextView targetNameView;
        public final TextView malNameView;
        public final TextView contentView;
        public final ImageView moreButton;

        public VirusDetectedViewHolder(View itemView, FlexibleAdapter dataSetUpdater)
        {
            super(itemView, dataSetUpdater);
            this.iconView = itemView.findViewById(R.id.image_view_icon);
            this.targetNameView = itemView.findViewById(R.id.text_view_target_name);
            this.malNameView = itemView.findViewById(R.id.text_view_mal_name);
            this.contentView = itemView.findViewById(R.id.text_view_content);

            this.moreButton = itemView.findViewById(R.id.image_view_more);
            // The listener is attached once per holder and acts on whichever sub item is currently
            // bound.
            this.moreButton.setOnClickListener(new MoreButtonClickListener(this));
        }

        public final void postAction(int action)
        {
            final ParamMap params = new ParamMap(VirusDetectedViewHolder.class);
            params.put(ParamKey.AntiVirusDetectedItem, virusSubItem.getVirusInfo());
            // The position is read when the action is posted, and RecyclerView returns NO_POSITION
            // (-1) if the holder has no adapter position at that time.
            params.put(ParamKey.ItemPosition, getAdapterPosition());
            params.put(ParamKey.ItemAction, action);
            EventBuses.postTo(EventType.ProgressIssueDetectedItemAction, params, EventTarget.toProgressFragments);
        }

        public void onClickMoreButton(View anchor)
        {
            // yOffset is the negative anchor height, so a 48px anchor moves the popup up by 48px;
            // rightMargin comes from a dimension resource.
            final int rightMargin = anchor.getContext().getResources().getDimensionPixelSize(R.dimen.list_popop_item_right_padding);
            final int yOffset = -anchor.getHeight();

            final String[] menus = itemView.getContext().getResources().getStringArray(R.array.anti_virus_item_menu);
            final List<PopupMenuAdapter.Item> items = new ArrayList<>(menus.length);
            // The first entry is always menus[0], and menus[1] is read only in the collectible
            // branch.
            items.add(new PopupMenuAdapter.Item(menus[0]));

            // A non-zero reportStatus adds the report-complete entry with flag false. Otherwise
            // the report entry is added only when collection is allowed, and if neither applies
            // the menu has one entry.
            if (virusSubItem.getVirusInfo().reportStatus.intValue() != 0)
            {
                items.add(new PopupMenuAdapter.Item(anchor.getContext().getString(R.string.virus_send_report_complete_menu), false));
            } else if (CollectibleChecker.INSTANCE.isCollectible())
            {
                items.add(new PopupMenuAdapter.Item(menus[1], true));
            }

            final ListPopupWindow popupWindow = MenuPopupFactory.getMenuPopup(anchor, new PopupMenuAdapter(anchor.getContext(), R.layout.menu_popup_item, items.toArray(new PopupMenuAdapter.Item[0])), rightMargin, 0, yOffset);
            // Each popup gets a new listener bound to this holder and to that popup, so the
            // listener can dismiss it.
            popupWindow.setOnItemClickListener(new MenuItemClickListener(this, popupWindow));
            popupWindow.show();
        }
    }

}
