package kotlinx.serialization.util;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Read-only iterator over a descriptor's element descriptors, in index order.
 */
public final class ElementDescriptorIterator implements Iterator<SerialDescriptor>, KMappedMarker {
    public final SerialDescriptor descriptor;
    public int remaining;

    public ElementDescriptorIterator(SerialDescriptor serialDescriptor) {
        this.descriptor = serialDescriptor;
        this.remaining = serialDescriptor.getElementsCount();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.remaining > 0;
    }

    @Override // java.util.Iterator
    public SerialDescriptor next() {
        SerialDescriptor serialDescriptor = this.descriptor;
        int elementsCount = serialDescriptor.getElementsCount();
        int i = this.remaining;
        this.remaining = i - 1;
        return serialDescriptor.getElementDescriptor(elementsCount - i);
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
