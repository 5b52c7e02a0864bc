/*
 * Exposes a serial descriptor's child descriptors and element names as Iterables. Each iterator()
 * call builds a fresh iterator over the same descriptor, so the result can be traversed more than
 * once.
 */
package kotlinx.serialization.util;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public abstract class SerialDescriptorsKt2 {
    @NotNull
    public static final Iterable<SerialDescriptor> getElementDescriptors(@NotNull final SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        final class DescriptorIterable implements Iterable, KMappedMarker {
            @Override // java.lang.Iterable
            public Iterator<SerialDescriptor> iterator() {
                // A new iterator on each call keeps separate traversals from sharing a position.
                return new ElementDescriptorIterator(serialDescriptor);
            }
        }
        return new DescriptorIterable();
    }

    @NotNull
    public static final Iterable<String> getElementNames(@NotNull final SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        final class NameIterable implements Iterable, KMappedMarker {
            @Override // java.lang.Iterable
            public Iterator<String> iterator() {
                // Each call starts again at the first element name.
                return new ElementNameIterator(serialDescriptor);
            }
        }
        return new NameIterable();
    }
}
