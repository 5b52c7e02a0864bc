package antivirus.scan2;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * The file scan's extension choice as a filter: 1 keeps APK files only. Folders always pass, so
 * the scan still walks into them.
 */
public class ScanFileExtensionFilter implements FileFilter {
    public static final int EXTENSION_APK = 1;

    private final int extensionValue;

    public ScanFileExtensionFilter(int extensionValue) {
        this.extensionValue = extensionValue;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory() || this.extensionValue != EXTENSION_APK) return true;
        return file.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk");
    }
}
