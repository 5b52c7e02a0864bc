package app.util.collect;

import java.util.AbstractList;

/**
 * Unmodifiable list composition of 2 arrays. Supports random access.
 * The user should never modify the underlying arrays after passing them to this class.
 */
public final class CompositeList<E> extends AbstractList<E> {
    public final E[] firstPart;
    public final E[] secondPart;

    /**
     * Both arrays are kept by reference, not copied.
     */
    public CompositeList(E[] firstPart, E[] secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    /**
     * Index 0 to firstPart.length - 1 reads the first array, the rest the second; with lengths 2
     * and 3, index 4 reads secondPart[2].
     */
    @Override
    public E get(int index) {
        if (index < firstPart.length) {
            return firstPart[index];
        }
        if (index - firstPart.length >= secondPart.length) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        return secondPart[index - firstPart.length];
    }

    @Override
    public int size() {
        return firstPart.length + secondPart.length;
    }

}
