/*
 * Supplier that creates a new empty collection or collection builder chosen by kind, for use as a
 * collector factory such as Collectors.toCollection.
 */
package applocker;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.LinkedHashMultiset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class CollectionFactory implements Supplier {

    /**
     * Kind 0 gives an ArrayList and 8 a LinkedHashMap, while 1 to 7 give Guava builders or a
     * multiset. Any other value, negatives included, falls to the default ImmutableSetMultimap
     * builder.
     */
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each call returns a new instance, so one factory can back several collections without them
     * sharing state.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ArrayList<>();
            case 1:
                return new ImmutableMap.Builder<>();
            case 2:
                return ImmutableList.builder();
            case 3:
                return ImmutableSet.builder();
            case 4:
                return LinkedHashMultiset.create();
            case 5:
                return new ImmutableBiMap.Builder<>();
            case 6:
                return ImmutableRangeSet.builder();
            case 7:
                return ImmutableListMultimap.builder();
            case 8:
                return new LinkedHashMap<>();
            default:
                return ImmutableSetMultimap.builder();
        }
    }
}
