package util;

import java.io.File;

import app.security3.DexFileHasher;

/**
 * Text form of an APK's primary dex prefix, to tell two builds of one package apart.
 */
public final class DexUtils {
    private DexUtils() {
    }

    /**
     * Hex of the classes.dex prefix that DexFileHasher reads; "" when the file is not a ZIP.
     */
    public static String getFirstDexFileInfoStr(File apkFile) {
        byte[] info = DexFileHasher.getInstance().getDexFileInfo(apkFile);
        if (info == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder(info.length * 2);
        for (byte b : info) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
