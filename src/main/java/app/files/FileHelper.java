/*
 * Single shared instance that adds Kotlin non-null argument checks in front of the static
 * CacheFiles file operations. Each method validates its arguments, passes them unchanged to the
 * matching CacheFiles call and returns that result as is. Nullable results and boolean success
 * flags therefore mean whatever CacheFiles returns.
 */
package app.files;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import ads.util.CacheFiles;

public final class FileHelper {

    @NotNull
    public static final FileHelper INSTANCE = new FileHelper();

    @Nullable
    public final File getFile(@NotNull String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return CacheFiles.getFile(fileName);
    }

    @Nullable
    public final File getDir() {
        return CacheFiles.getDirectory();
    }

    @Nullable
    public final String readText(@NotNull File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");
        return CacheFiles.readText(file);
    }

    /**
     * Unlike the File overload, this one declares no IOException, so no checked I/O exception can
     * reach callers of name-based reads.
     */
    @Nullable
    public final String readText(@NotNull String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return CacheFiles.readFileText(fileName);
    }

    @Nullable
    public final JSONObject readFileAsJSONObject(@NotNull String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return CacheFiles.readJson(fileName);
    }

    /**
     * A failed write shows up only as the returned boolean, because this method raises nothing of
     * its own apart from the null checks.
     */
    public final boolean writeFile(@NotNull String fileName, @NotNull String content) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(content, "content");
        return CacheFiles.writeFileText(fileName, content);
    }

    public final boolean deleteFile(@NotNull String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return CacheFiles.deleteFile(fileName);
    }
}
