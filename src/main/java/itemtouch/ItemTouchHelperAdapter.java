package itemtouch;

/**
 * An adapter whose rows can be moved by drag and removed by swipe.
 */
public interface ItemTouchHelperAdapter {
    void onItemMoved(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
