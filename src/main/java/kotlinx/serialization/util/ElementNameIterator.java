/*
 * Read-only iterator over a serial descriptor's element names, going forward from index 0 to the
 * last element.
 */
package kotlinx.serialization.util;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementNameIterator implements Iterator, KMappedMarker {
    public final SerialDescriptor descriptor;
    public int remaining;

    public ElementNameIterator(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
        this.remaining = serialDescriptor.getElementsCount();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.remaining > 0;
    }

    @Override // java.util.Iterator
    public String next() {
        SerialDescriptor serialDescriptor = this.descriptor;
        int elementsCount = serialDescriptor.getElementsCount();
        int i = this.remaining;
        this.remaining = i - 1;
        // The index is count minus remaining. With 3 elements, remaining 3, 2, 1 gives indices 0,
        // 1, 2.
        return serialDescriptor.getElementName(elementsCount - i);
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
