/*
 * Handles a choice in an exclusion row's popup menu. It turns the chosen menu index into an action
 * code, posts that action for the row position captured when the menu opened, and then closes the
 * popup.
 */
package app.antivirus.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final ExclusionItemAdapter adapter;
    public final int position;
    public final ListPopupWindow popupWindow;

    public MenuItemClickListener(ExclusionItemAdapter adapter, int position, ListPopupWindow listPopupWindow) {
        this.adapter = adapter;
        this.position = position;
        this.popupWindow = listPopupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        ExclusionItemAdapter adapter = this.adapter;
        int itemPosition = this.position;
        // Index 0 posts ACTION_REMOVE (2), index 1 posts ACTION_DELETE (1), and index 2 posts
        // ACTION_INFO (3). Any other index posts nothing.
        if (index == 0) {
            ExclusionItemAdapter.postAction(adapter, 2, itemPosition);
        } else if (index == 1) {
            ExclusionItemAdapter.postAction(adapter, 1, itemPosition);
        } else if (index == 2) {
            ExclusionItemAdapter.postAction(adapter, 3, itemPosition);
        }
        // The popup is dismissed whether or not an action was posted.
        popupWindow.dismiss();
    }
}
