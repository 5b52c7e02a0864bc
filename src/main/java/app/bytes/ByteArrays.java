package app.bytes;

/**
 * Searches inside byte arrays.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /**
     * Returns the start of the first occurrence of target in array, 0 for an empty target, or -1.
     */
    public static int indexOf(byte[] array, byte[] target) {
        if (target.length == 0) {
            return 0;
        }
        outer:
        for (int i = 0; i < array.length - target.length + 1; i++) {
            for (int j = 0; j < target.length; j++) {
                if (array[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
