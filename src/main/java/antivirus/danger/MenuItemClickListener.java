/*
 * Handles a row chosen in the DangerAppDialog popup menu by comparing the row's text in the
 * owner's menuItems with two string resources, then starts detection exclusion or a report, and
 * closes the popup.
 */
package antivirus.danger;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.dorvira.alyac.R;

import java.util.Objects;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final DangerAppDialog owner;

    public final ListPopupWindow popupWindow;

    public MenuItemClickListener(DangerAppDialog owner, ListPopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Matching uses the label text, not the position. A row that matches neither label still
        // closes the popup.
        if (Objects.equals(this.owner.menuItems[position], this.owner.getContext().getString(R.string.anti_virus_item_menu_array_1))) {
            owner.excludeDetecting();
        } else if (Objects.equals(this.owner.menuItems[position], this.owner.getContext().getString(R.string.anti_virus_item_menu_array_2))) {
            owner.sendReport();
        }

        this.popupWindow.dismiss();
    }
}
