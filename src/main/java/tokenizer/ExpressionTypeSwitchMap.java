/*
 * Table from SnakeYAML NodeId ordinals to case numbers: scalar gives 1, sequence gives 2, and
 * other kinds such as mapping keep 0.
 */
package tokenizer;

import org.yaml.snakeyaml.nodes.NodeId;

public abstract class ExpressionTypeSwitchMap {
    public static final int[] $SwitchMap$nodes$NodeKind = new int[NodeId.values().length];

    static {
        try {
            $SwitchMap$nodes$NodeKind[NodeId.scalar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nodes$NodeKind[NodeId.sequence.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
