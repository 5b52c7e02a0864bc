/*
 * Watches one child animator of a NodeAnimatorSet and turns the child's events into set-level
 * events for the set's own listeners. On end, it drops the child from playing and marks its node
 * done. The set reports its end only after every node in sortedNodes is done. On cancel, it
 * reports a cancel once nothing is playing. Start and repeat are ignored.
 */
package animation.core;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;

public final class DependencyAnimatorListener implements AnimatorListener {
    public final NodeAnimatorSet node;
    public final NodeAnimatorSet playSet;

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (!this.playSet.canceled && this.playSet.playing.size() == 0) {
            ArrayList list = this.playSet.listeners;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((AnimatorListener) this.playSet.listeners.get(i)).onAnimationCancel(this.node);
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The ended animator must have a node in node.nodeMap, or marking it done throws
        // NullPointerException.
        animation.removeListener(this);
        this.playSet.playing.remove(animation);
        ((NodeAnimatorSet.Node) this.node.nodeMap.get(animation)).done = true;
        if (!this.playSet.canceled) {
            ArrayList list = this.node.sortedNodes;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (!((NodeAnimatorSet.Node) list.get(i)).done) {
                    return;
                }
            }
            ArrayList listeners = this.playSet.listeners;
            if (listeners != null) {
                // A clone is iterated, so a listener that removes itself during onAnimationEnd
                // cannot shift this loop's indices.
                ArrayList listenersCopy = (ArrayList) listeners.clone();
                int listenerCount = listenersCopy.size();
                for (int i = 0; i < listenerCount; i++) {
                    ((AnimatorListener) listenersCopy.get(i)).onAnimationEnd(this.node);
                }
            }
            // This is cleared only after listeners run, and only on a full, uncanceled finish.
            this.node.started = false;
        }
    }

    public DependencyAnimatorListener(NodeAnimatorSet playSet, NodeAnimatorSet node) {
        this.playSet = playSet;
        this.node = node;
    }
}
