/*
 * Walks a boolean array front to back as a Kotlin BooleanIterator: hasNext compares the shared
 * index cursor with the array length, and nextBoolean reads at the cursor, then advances it.
 */
package app.telrivio;

import java.util.NoSuchElementException;

import kotlin.collections.BooleanIterator;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BooleanArrayIterator extends BooleanIterator {
    public final boolean[] array;
    public int index;

    public BooleanArrayIterator(@NotNull boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public boolean nextBoolean() {
        try {
            boolean[] values = array;
            int i = index;
            index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment made before the failed read, so the index stays at array.length
            // and later hasNext calls keep returning false.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
