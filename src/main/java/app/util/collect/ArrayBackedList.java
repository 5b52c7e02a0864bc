package app.util.collect;

import java.util.AbstractList;

/**
 * Unmodifiable list view over an array. Supports random access.
 * The user should never modify the underlying array after passing it to this class.
 */
public final class ArrayBackedList<E> extends AbstractList<E> {
    public final E[] elements;

    /**
     * The array is kept by reference; later writes to it show through this list.
     */
    public ArrayBackedList(E[] elements) {
        this.elements = elements;
    }

    @Override
    public E get(int index) {
        // Index equal to the length or past it throws with the list size in the message.
        if (index >= elements.length) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
