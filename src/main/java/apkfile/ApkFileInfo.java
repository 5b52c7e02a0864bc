package apkfile;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * The parsed APK archive. Building it throws IOException when the file is no readable APK (no zip,
 * or no AndroidManifest.xml inside).
 */
public class ApkFileInfo {
    public final File file;

    public ApkFileInfo(File file) throws IOException {
        this.file = file;
        try (ZipFile zipFile = new ZipFile(file)) {
            if (zipFile.getEntry("AndroidManifest.xml") == null) {
                throw new IOException("no AndroidManifest.xml in " + file);
            }
        }
    }
}
