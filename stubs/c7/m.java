// Stand-in for an image loader's internal context helper (the library's internals aren't served).
package c7;

import android.content.Context;

import java.io.File;

public final class m {
    private m() {
    }

    /** The app's cache folder, made first if it is missing. */
    public static File getSafeCacheDir(Context context) {
        File dir = context.getCacheDir();
        dir.mkdirs();
        return dir;
    }
}
