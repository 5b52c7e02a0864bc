/*
 * Drag-sortable list adapter for choosing and ordering quick-bar shortcuts. The constructor puts
 * the currently selected shortcuts first and appends the rest of the known shortcuts after them.
 * It also sizes a parallel list of checked flags to match. Every move keeps shortcuts and
 * checkedStates aligned by index. TabSettingManager sets the checked flags after construction, and
 * getChecked reads them back in display order.
 */
package app.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.home.ComponentHolder;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.actions.SuggestionItem;
import app.cleaner.item.DisplayItem;
import app.ongoing.shortcut.QuickMenuItemRegistry;
import app.pages.migration.PageSettings;
import device.DeviceCheckItem;
import intents.ActionType;
import safety.issue.IssueStatus;
import app.resource.ResourceUtils;
import dragsort.DragSortAdapter;

public final class TabSettingAdapter extends DragSortAdapter {

    public Context context;

    public List<SuggestionItem> shortcuts;

    public final ArrayList<Boolean> checkedStates;

    public TabSettingAdapter(TabSettingManager manager) {
        super(manager);

        PageSettings prefs = PageSettings.INSTANCE;
        List<SuggestionItem> onGoingItems = prefs.getOnGoingShortcutList();
        ActionType temp = ActionType.CaptureScreenshot;
        // The screenshot shortcut is appended to the selected list when absent, so it is always
        // among the leading rows.
        if (!onGoingItems.contains(temp.getItem())) {
            onGoingItems.add(temp.getItem());
        }
        List<SuggestionItem> allItems = prefs.getAllOnGoingShortcutList();
        // When the flashlight-unsupported status is Warning or worse, the flashlight shortcut is
        // dropped from the pool of other items only. The selected items are then removed from that
        // pool so none appears twice, and the remainder is appended after them.
        if (DeviceCheckItem.NotSupportFlashLight.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            allItems.remove(ActionType.ToggleFlashLight.getItem());
        }
        allItems.removeAll(onGoingItems);
        onGoingItems.addAll(allItems);

        shortcuts = onGoingItems;

        // Injection sets context, which binding and toasts need. The flags start all false, one
        // per shortcut.
        ComponentHolder.Companion.getComponent().inject(this);
        checkedStates = new ArrayList<>(Collections.nCopies(shortcuts.size(), false));
    }

    @Override
    public TabSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tab_setting, parent, false);
        return new TabSettingViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        return shortcuts.size();
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both lists move the item together so each state stays with its item, shifting the rows between, as
        // notifyItemMoved expects.
        checkedStates.add(toPosition, checkedStates.remove(fromPosition));
        shortcuts.add(toPosition, shortcuts.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public List<SuggestionItem> getChecked() {
        ArrayList<SuggestionItem> checked = new ArrayList<>();
        // Walks both lists by index, so the result keeps the on-screen order; an empty result
        // means nothing is checked.
        for (int i = 0; i < shortcuts.size(); i++) {
            if (checkedStates.get(i)) {
                checked.add(shortcuts.get(i));
            }
        }
        return checked;
    }

    @Override
    public void onBindViewHolder(DragSortViewHolder holder, int position) {
        TabSettingViewHolder viewHolder = (TabSettingViewHolder) holder;
        // A new registry resolves display data for the row's item type. If none is found, the
        // views are left untouched.
        DisplayItem displayItem = (new QuickMenuItemRegistry()).get(context, shortcuts.get(position).getItemType());

        if (displayItem != null) {
            viewHolder.titleView.setText(displayItem.getTitleText(context));
            final CharSequence summary = displayItem.getSummary(context);
            viewHolder.summaryView.setText(summary);

            final boolean isChecked = checkedStates.get(position);
            viewHolder.checkbox.setChecked(isChecked);
            // Checked rows show the black drag handle and unchecked rows the gray one.
            final Drawable drawable = ResourceUtils.getDrawable(context, checkedStates.get(position) ?
                    R.drawable.btn_edit_order_black_32 : R.drawable.btn_edit_order_gray_32);
            viewHolder.handleView.setImageDrawable(drawable);
        }
    }
}
