package popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Builds the overflow menu popup of a list row or button: a modal list anchored to the view,
 * as wide as its widest entry. The caller sets the item listener and shows it.
 */
public final class MenuPopupFactory {
    private MenuPopupFactory() {
    }

    public static ListPopupWindow getMenuPopup(View anchor, ListAdapter adapter, int horizontalOffset, int verticalOffset) {
        ListPopupWindow popupWindow = new ListPopupWindow(anchor.getContext());
        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);
        popupWindow.setModal(true);
        popupWindow.setHorizontalOffset(horizontalOffset);
        popupWindow.setVerticalOffset(verticalOffset);
        popupWindow.setContentWidth(measureContentWidth(anchor, adapter));
        return popupWindow;
    }

    /**
     * Same popup with its right edge held rightMargin inside the anchor's right edge.
     */
    public static ListPopupWindow getMenuPopup(View anchor, ListAdapter adapter, int rightMargin, int horizontalOffset, int verticalOffset) {
        ListPopupWindow popupWindow = getMenuPopup(anchor, adapter, horizontalOffset - rightMargin, verticalOffset);
        popupWindow.setDropDownGravity(Gravity.END);
        return popupWindow;
    }

    private static int measureContentWidth(View anchor, ListAdapter adapter) {
        ViewGroup parent = new FrameLayout(anchor.getContext());
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = 0;
        View itemView = null;
        int itemType = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type != itemType) {
                itemType = type;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(unspecified, unspecified);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        return width;
    }
}
