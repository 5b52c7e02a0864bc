package ve;

import app.actions.ActionItem;

/**
 * A card binder whose content animates: onAnimation plays it for the given item, cancelAnimation
 * resets it.
 */
public interface CardAnimatable {
    void cancelAnimation();

    void onAnimation(ActionItem actionItem);
}
