/*
 * Copies a collection into a new mutable LinkedList, in the collection's iteration order.
 */
package app.util4;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class CollectionUtilsKt {
    @NotNull
    public static final <T> List<T> toMutableLinkedList(@NotNull Collection<? extends T> collection) {
        return new LinkedList<>(collection);
    }
}
