/*
 * Routes a tap in the danger dialog's more menu to the matching dialog action, then closes the
 * popup. The dialog's menuItems array supplies the entries, and the tapped entry's text is
 * compared with the exclude and report menu strings.
 */
package antivirus.danger;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.dorvira.alyac.R;

import java.util.Objects;

public final class MenuItemClickListener2 implements AdapterView.OnItemClickListener {
    public final DangerAppDialog dangerDialog;
    public final ListPopupWindow menuPopup;

    public MenuItemClickListener2(DangerAppDialog dangerDialog, ListPopupWindow menuPopup) {
        this.dangerDialog = dangerDialog;
        this.menuPopup = menuPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DangerAppDialog dialog = dangerDialog;
        // Items are matched by text rather than position, so both the one-item menu and the full
        // menu route correctly. Any other entry only closes the popup.
        if (Objects.equals(dialog.menuItems[position], dialog.getContext().getString(R.string.anti_virus_item_menu_array_1))) {
            dialog.excludeDetecting();
        } else if (Objects.equals(dialog.menuItems[position], dialog.getContext().getString(R.string.anti_virus_item_menu_array_2))) {
            dialog.sendReport();
        }

        menuPopup.dismiss();
    }
}
