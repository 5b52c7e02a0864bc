package dragsort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a list whose rows are reordered by dragging. SimpleItemTouchCallback reports moves
 * and swipes here, and tells the row holder when its drag starts and ends.
 */
public abstract class DragSortAdapter extends RecyclerView.Adapter<DragSortAdapter.DragSortViewHolder> {
    public final DragStartListener dragStartListener;

    public DragSortAdapter(DragStartListener dragStartListener) {
        this.dragStartListener = dragStartListener;
    }

    /**
     * Moves the row at fromPosition to toPosition; true when the move was made.
     */
    public abstract boolean onItemMove(int fromPosition, int toPosition);

    public abstract void onItemDismiss(int position);

    public abstract class DragSortViewHolder extends RecyclerView.ViewHolder {
        public DragSortViewHolder(View itemView) {
            super(itemView);
        }

        /** The row was picked up for dragging. */
        public abstract void onItemSelected();

        /** The row was dropped. */
        public abstract void onItemClear();
    }
}
