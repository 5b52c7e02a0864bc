package pp;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus.exclusion_item.AntiVirusExclusionSubItem;

/**
 * Turns a row of an exclusion item's popup menu into that item's action for one list position.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final AntiVirusExclusionSubItem item;
    public final int listPosition;
    public final ListPopupWindow popup;

    public MenuItemClickListener(AntiVirusExclusionSubItem item, int listPosition, ListPopupWindow popup) {
        this.item = item;
        this.listPosition = listPosition;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // Rows follow the menu array: remove, delete, then info (offered for files only).
        if (index == 0) {
            AntiVirusExclusionSubItem.postItemAction(item, AntiVirusExclusionSubItem.ACTION_REMOVE, listPosition);
        } else if (index == 1) {
            AntiVirusExclusionSubItem.postItemAction(item, AntiVirusExclusionSubItem.ACTION_DELETE, listPosition);
        } else if (index == 2) {
            AntiVirusExclusionSubItem.postItemAction(item, AntiVirusExclusionSubItem.ACTION_INFO, listPosition);
        }
        popup.dismiss();
    }
}
