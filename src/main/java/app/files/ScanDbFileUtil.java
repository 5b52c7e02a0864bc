package app.files;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files of the scan databases: the bundled copies in the assets and their places on the device.
 */
public final class ScanDbFileUtil {
    /** The bundled version file, the same format as the update server's ver.aly. */
    private static final String VERSION_INFO_ASSET = "db/ver.aly";

    private ScanDbFileUtil() {
    }

    /** The bundled version file's text, or an empty string when it can't be read. */
    public static String readVersionInfo(Context context) {
        try (InputStream in = context.getAssets().open(VERSION_INFO_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Where a database file is put before it is checked and imported. */
    public static File getDbTempFile(Context context) {
        return new File(context.getCacheDir(), "scandb.tmp");
    }

    /** Where the scan pattern database is kept. */
    public static File getPatternDbFile(Context context) {
        return new File(context.getFilesDir(), "scanpattern.dat");
    }

    /** Copies an asset to dest; false when the asset is missing or the copy fails. */
    public static boolean copyAsset(Context context, String assetPath, File dest) {
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyAssetToFile(Context context, String assetPath, File dest) {
        return copyAsset(context, assetPath, dest);
    }
}
