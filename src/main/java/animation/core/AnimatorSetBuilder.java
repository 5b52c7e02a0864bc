/*
 * Records ordering rules between animators of one NodeAnimatorSet, all tied to a single node for
 * the constructor's animator. Each call looks up the other animator's node in the set's nodeMap,
 * or creates it and registers it in both nodeMap and nodes. It then adds a Dependency edge and
 * returns the builder, so rules can be chained.
 */
package animation.core;

public final class AnimatorSetBuilder {
    public final NodeAnimatorSet.Node node;
    public final NodeAnimatorSet set;

    public AnimatorSetBuilder(NodeAnimatorSet nodeAnimatorSet, Animator2 animator2) {
        this.set = nodeAnimatorSet;
        // Reusing the mapped node means several builders for one animator add their rules to the
        // same node.
        NodeAnimatorSet.Node existing = (NodeAnimatorSet.Node) nodeAnimatorSet.nodeMap.get(animator2);
        this.node = existing == null ? new NodeAnimatorSet.Node(animator2) : existing;
        if (existing == null) {
            nodeAnimatorSet.nodeMap.put(animator2, this.node);
            nodeAnimatorSet.nodes.add(this.node);
        }
    }

    public AnimatorSetBuilder with(Animator2 animator2) {
        NodeAnimatorSet.Node otherNode = (NodeAnimatorSet.Node) this.set.nodeMap.get(animator2);
        if (otherNode == null) {
            otherNode = new NodeAnimatorSet.Node(animator2);
            this.set.nodeMap.put(animator2, otherNode);
            this.set.nodes.add(otherNode);
        }
        // The edge is stored on the other node, points at this one and is tagged 0; after() and
        // before() use tag 1.
        otherNode.addDependency(new NodeAnimatorSet.Dependency(this.node, 0));
        return this;
    }

    public AnimatorSetBuilder after(Animator2 animator2) {
        NodeAnimatorSet.Node otherNode = (NodeAnimatorSet.Node) this.set.nodeMap.get(animator2);
        if (otherNode == null) {
            otherNode = new NodeAnimatorSet.Node(animator2);
            this.set.nodeMap.put(animator2, otherNode);
            this.set.nodes.add(otherNode);
        }
        this.node.addDependency(new NodeAnimatorSet.Dependency(otherNode, 1));
        return this;
    }

    public AnimatorSetBuilder before(Animator2 animator2) {
        NodeAnimatorSet.Node otherNode = (NodeAnimatorSet.Node) this.set.nodeMap.get(animator2);
        if (otherNode == null) {
            otherNode = new NodeAnimatorSet.Node(animator2);
            this.set.nodeMap.put(animator2, otherNode);
            this.set.nodes.add(otherNode);
        }
        // Mirror of after(): x.before(y) stores on y the same tag-1 edge that y.after(x) would
        // store.
        otherNode.addDependency(new NodeAnimatorSet.Dependency(this.node, 1));
        return this;
    }

    public AnimatorSetBuilder after(long duration) {
        // The delay is a plain 0-to-1 animator added to the set as its own node. For example,
        // after(300) makes this node depend on an animator with duration 300.
        ValueAnimator2 delayAnimator = ValueAnimator2.ofFloat(0.0f, 1.0f);
        delayAnimator.setDuration(duration);
        after(delayAnimator);
        return this;
    }
}
