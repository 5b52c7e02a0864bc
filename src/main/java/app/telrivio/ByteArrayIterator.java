/*
 * Walks a byte array front to back as a Kotlin ByteIterator: hasNext compares the shared index
 * cursor with the array length, and nextByte reads at the cursor, then advances it.
 */
package app.telrivio;

import java.util.NoSuchElementException;

import kotlin.collections.ByteIterator;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayIterator extends ByteIterator {
    public final byte[] array;
    public int index;

    public ByteArrayIterator(@NotNull byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public byte nextByte() {
        try {
            byte[] values = array;
            int i = index;
            index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Rolls back the early increment, so a failed read past the end leaves the index at
            // array.length instead of creeping beyond it.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
