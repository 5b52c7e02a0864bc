/*
 * Function0 that, on each invoke, opens the file read-only as a new RandomAccessFile when
 * constructed with mode 0, or returns the File itself for any other mode.
 */
package app.io.util;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.RandomAccessFile;

public final class FileProvider2 implements Function0 {
    public final int $state;

    public final File file;

    public FileProvider2(File file, int mode) {
        this.$state = mode;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        try {
            switch ($state) {
                case 0:
                    return new RandomAccessFile(this.file, "r");
                default:
                    return this.file;
            }
        } catch (Throwable thrown) {
            // A missing or unreadable file makes the RandomAccessFile constructor throw
            // FileNotFoundException, which reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through invoke(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
