package applocker;

import com.google.common.collect.a0_2;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.w;
import com.google.common.collect.z_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

import collections.ValueCollector;

/**
 * Creates a new, empty container on each call, chosen by kind. Any kind outside 0 to 8 falls
 * through to the last builder.
 */
public final class CollectionFactory implements Supplier {

    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kind 0 yields a mutable ArrayList, so callers that collect with this supplier
                // can cast the result to ArrayList.
                return new ArrayList<>();
            case 1:
                return new com.google.common.collect.k_2.a_2();
            case 2:
                return z_2.builder();
            case 3:
                return w.builder();
            case 4:
                return ValueCollector.create();
            case 5:
                return new q_2.a_2();
            case 6:
                return com.google.common.collect.o.builder();
            case 7:
                return a0_2.builder();
            case 8:
                return new LinkedHashMap<>();
            default:
                return com.google.common.collect.n_2.builder();
        }
    }
}
