package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ArrayAdapter;

/**
 * Menu rows for a popup list: one text row per item, and a row whose item is not enabled is
 * shown dimmed and cannot be picked.
 */
public class PopupMenuAdapter extends ArrayAdapter<PopupMenuAdapter.Item> {

    public PopupMenuAdapter(Context context, int resource, Item[] items) {
        super(context, resource, items);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setEnabled(isEnabled(position));
        return view;
    }

    /**
     * One menu entry; the row shows its title.
     */
    public static class Item {
        public final String title;
        public final boolean enabled;

        public Item(String title) {
            this(title, true);
        }

        public Item(String title, boolean enabled) {
            this.title = title;
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
