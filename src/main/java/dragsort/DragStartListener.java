package dragsort;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row of a reorderable list, usually through its ItemTouchHelper.
 */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
