package app.util.collect;

import java.util.Collections;
import java.util.List;

/**
 * Static factories only; holds no state.
 */
public abstract class ImmutableLists {

    /**
     * Creates an unmodifiable list view over two arrays. No elements of the passed arrays
     * are copied, the caller should never modify the arrays after passing them to this
     * function.
     *
     * @param firstPart  the first part to include
     * @param secondPart the second part to include
     * @param <E>        the element type
     * @return a list view over the two arrays
     */
    public static <E> List<E> toUnmodifiableCompositeList(E[] firstPart, E[] secondPart) {
        // When one part is empty, a view over the other part alone is enough.
        if (firstPart.length == 0) {
            // An empty first part gives the second part's own view, or the shared empty list if
            // both are empty.
            return toUnmodifiableList(secondPart);
        } if (secondPart.length == 0) {
            return toUnmodifiableList(firstPart);
        }
        return new CompositeList<E>(firstPart, secondPart);
    }

    /**
     * Creates an unmodifiable list view over the array. No elements of the passed array
     * are copied, the caller should never modify the array after passing it to this
     * function.
     *
     * @param array the array to include
     * @param <E>   the element type
     * @return a list view over the array
     */
    @SafeVarargs
    public static <E> List<E> toUnmodifiableList(E... array) {
        // Every empty array, with or without elements, maps to the one shared
        // Collections.emptyList instance instead of a new wrapper.
        if (array.length == 0) {
            return Collections.emptyList();
        }
        return new ArrayBackedList<E>(array);
    }
}
