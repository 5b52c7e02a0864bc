/*
 * Starts a batch of nodes once the animator it listens to ends, adding each started animation to
 * the set's playing list. A cancel seen earlier suppresses that start.
 */
package animation.core;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;

public final class StartNodesOnEndListener extends AnimatorListenerAdapter {
    public final NodeAnimatorSet animatorSet;
    /**
     * This is never reset, so once canceled the listener starts nothing on any later end.
     */
    public boolean canceled = false;
    public final ArrayList<NodeAnimatorSet.Node> pendingNodes;

    @Override
    public void onAnimationCancel(Animator animator2) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator2) {
        if (!this.canceled) {
            ArrayList<NodeAnimatorSet.Node> arrayList = this.pendingNodes;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                NodeAnimatorSet.Node node = arrayList.get(i);
                i++;
                node.animation.start();
                this.animatorSet.playing.add(node.animation);
            }
        }
    }

    public StartNodesOnEndListener(NodeAnimatorSet nodeAnimatorSet, ArrayList<NodeAnimatorSet.Node> arrayList) {
        this.animatorSet = nodeAnimatorSet;
        this.pendingNodes = arrayList;
    }
}
