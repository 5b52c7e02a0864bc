package tokenizer;

import nodes.NodeKind;

/**
 * Maps NodeKind ordinals to switch case numbers. A constant missing at runtime is skipped, and its
 * slot stays 0.
 */
public abstract class ExpressionTypeSwitchMap {
    public static final int[] $SwitchMap$nodes$NodeKind = new int[NodeKind.values().length];

    static {
        try {
            $SwitchMap$nodes$NodeKind[NodeKind.scalar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nodes$NodeKind[NodeKind.sequence.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
