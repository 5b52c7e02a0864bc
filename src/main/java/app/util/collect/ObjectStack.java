/*
 * Last-in, first-out stack of untyped objects backed by an ArrayList: push appends and pop removes
 * the last element.
 */
package app.util.collect;

import java.util.ArrayList;

/**
 * A simple stack without synchronization. Wraps an ArrayList internally.
 */
public class ObjectStack {
    public final ArrayList items;

    public ObjectStack(int size) {
        items = new ArrayList<>(size);
    }

    public void clear() {
        items.clear();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Popping an empty stack throws IndexOutOfBoundsException, because index -1 is removed, so
     * check isEmpty first.
     */
    public Object pop() {
        return items.remove(items.size() - 1);
    }

    public void push(Object item) {
        items.add(item);
    }
}
