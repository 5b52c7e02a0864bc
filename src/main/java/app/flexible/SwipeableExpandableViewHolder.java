package app.flexible;

import android.view.View;

import androidx.annotation.CallSuper;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * ViewHolder that expands or collapses its item on click and collapses an expanded item on
 * action state changes and long clicks.
 */
public abstract class SwipeableExpandableViewHolder extends ExpandableViewHolderBase {

    /**
     * Class constructor.
     *
     * @param view    the {@link View}
     * @param updater the updater (or the adapter)
     */
    public SwipeableExpandableViewHolder(View view, FlexibleAdapter updater) {
        super(view, updater);
    }

    /**
     * Class constructor with an extra flag passed to the parent class.
     *
     * @param view          the {@link View}
     * @param updater       the updater (or the adapter)
     * @param withoutItemUI flag passed to the parent class
     */
    public SwipeableExpandableViewHolder(View view, FlexibleAdapter updater, boolean withoutItemUI) {
        super(view, updater, withoutItemUI);
    }

    /**
     * Collapses the item at the given position.
     *
     * @param position the adapter position to collapse
     */
    public void collapseItem(int position) {
        FlexibleAdapter adapter = this.adapter;
        // Collapse to restore normal position
        adapter.collapse(position, false);
        // Scroll to the item when it lies partly off screen
        if (itemView.getX() < 0 || itemView.getY() < 0) {
            adapter.getRecyclerView().scrollToPosition(position);
        }
    }

    /**
     * Expands the item at the given position without animation.
     *
     * @param position the adapter position
     */
    public void expandItem(int position) {
        adapter.expand(position, false);
    }

    @CallSuper
    @Override
    public void onActionStateChanged(int position, int actionState) {
        // The expanded check uses the holder's own position, while the collapse uses the position
        // argument.
        if (adapter.isExpanded(getFlexibleAdapterPosition())) {
            collapseItem(position);
        }
        // Collapsing happens before the parent handles the new action state.
        super.onActionStateChanged(position, actionState);
    }

    @CallSuper
    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        FlexibleAdapter adapter = this.adapter;
        if (adapter.isItemEnabled(position)) {
            // The position is read again so the expanded check and the toggle use the latest
            // value.
            position = getFlexibleAdapterPosition();
            if (adapter.isExpanded(position)) {
                collapseItem(position);
            } else if (!adapter.isSelected(position)) {
                expandItem(position);
            }
        }
        super.onClick(view);
    }

    @CallSuper
    @Override
    public boolean onLongClick(View view) {
        // A long click on an enabled item collapses it even if it is already collapsed. The parent
        // then decides whether the click is consumed.
        int position = getFlexibleAdapterPosition();
        if (adapter.isItemEnabled(position)) {
            collapseItem(position);
        }
        return super.onLongClick(view);
    }
}
