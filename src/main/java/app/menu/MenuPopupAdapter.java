package app.menu;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter of an overflow menu popup: one text row per MenuPopupItem, in the given layout.
 */
public class MenuPopupAdapter extends ArrayAdapter<MenuPopupAdapter.MenuPopupItem> {

    public MenuPopupAdapter(Context context, int resource, MenuPopupItem[] items) {
        super(context, resource, items);
    }

    /**
     * One menu entry; its text is the row's label.
     */
    public static final class MenuPopupItem {
        public final String menu;

        public MenuPopupItem(String menu) {
            this.menu = menu;
        }

        @Override
        public String toString() {
            return menu;
        }
    }
}
