package io.bytes;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlinx.io.bytestring.ByteString;

/**
 * Access to zero copy of ByteString
 *
 */
public final class UnsafeByteStrings {

    /**
     * Wrap array to byte string without copy
     *
     * The value is not copied into the newly allocated ByteString.
     * The caller promises not to change the contents of the given value ever.
     *
     * @param array the byte array being wrapped in the ByteString
     * @return a new instance of the ByteString
     */
    @NotNull
    public final ByteString wrapUnsafe(@NotNull byte[] array) {
        // The array is shared, not copied. Later writes to it change the returned ByteString.
        return ByteString.Companion.wrap$kotlinx_io_bytestring(array);
    }

    /**
     * Passes the backing array of the byte string to the block without copying.
     * The block must not modify the array.
     */
    public final void withByteArrayUnsafe(@NotNull ByteString byteString, @NotNull Function1 block) {
        // The block receives the live backing array. Writing to it would change the ByteString for
        // every holder.
        block.invoke(byteString.getBackingArrayReference());
    }

    /**
     * The single shared instance, created once in the static initializer.
     */
    public static final UnsafeByteStrings INSTANCE;

    static {
        UnsafeByteStrings strings = new UnsafeByteStrings();
        INSTANCE = strings;
    }
}
