/*
 * Switches off RecyclerView item animations with null checks: one removes the animator entirely,
 * the other keeps a DefaultItemAnimator but stops its change animations.
 */
package app.util4;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

public abstract class RecyclerUtilsKt {
    public static final void disableItemAnimate(@Nullable RecyclerView recyclerView) {
        RecyclerView.ItemAnimator itemAnimator;
        if (recyclerView == null || (itemAnimator = recyclerView.getItemAnimator()) == null) {
            return;
        }
        // The old animator's change duration is zeroed before it is detached. A null view or
        // animator returns early and leaves the view as it was.
        itemAnimator.setChangeDuration(0L);
        recyclerView.setItemAnimator(null);
    }

    public static final void disableItemChangeAnimations(@Nullable RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Any other animator type is left unchanged.
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator == null) {
            return;
        }
        defaultItemAnimator.setSupportsChangeAnimations(false);
    }
}
