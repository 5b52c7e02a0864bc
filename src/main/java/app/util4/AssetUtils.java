/*
 * Reads bundled assets through the context's AssetManager: it copies one to a file, checks that
 * one exists, or loads one as bytes or text. Each method opens its own stream from the asset name.
 * An IOException is logged and reported as false or null rather than thrown, so callers must check
 * the result.
 */
package app.util4;

import android.content.Context;

import app.encoding.StreamUtils;
import app.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

public class AssetUtils {
    /**
     * Streams the asset into file, replacing the file's contents, and returns true only when the
     * copy and both closes succeed.
     */
    public static boolean copy(Context context, String assetName, File file) {
        try {
            InputStream inputStream = context.getAssets().open(assetName);
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    StreamUtils.copy(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                        return true;
                    }
                    return true;
                } catch (Throwable t) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }
        } catch (Exception e) {
            Logger2.exception(e);
            return false;
        }
    }

    /**
     * Opening succeeds only for an existing asset. A missing one throws, is logged and gives
     * false.
     */
    public static boolean isExists(Context context, String assetName) {
        try {
            InputStream inputStream = context.getAssets().open(assetName);
            if (inputStream == null) {
                return false;
            }
            inputStream.close();
            return true;
        } catch (IOException e) {
            Logger2.exception(e);
            return false;
        }
    }

    /**
     * Gives null when the asset can't be opened or read, because byteArray keeps its initial null.
     */
    public static byte[] readByteArray(Context context, String assetName) {
        byte[] byteArray = null;
        try {
            InputStream inputStream = context.getAssets().open(assetName);
            try {
                byteArray = StreamUtils.toByteArray(inputStream);
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }
        } catch (IOException e) {
            Logger2.exception(e);
        }
        return byteArray;
    }

    public static String readString(Context context, String assetName) {
        try {
            InputStream inputStream = context.getAssets().open(assetName);
            if (inputStream == null) {
                return null;
            }
            // InputStreamReader decodes with the platform default charset.
            Reader inputStreamReader = new InputStreamReader(inputStream);
            char[] buffer = new char[1024];
            int read = inputStreamReader.read(buffer);
            inputStream.close();
            // An empty asset makes read return -1, so the result is null rather than an empty
            // string.
            if (read < 0) {
                return null;
            }
            // The buffer is zero-filled past what was read, so substring keeps only the first read
            // characters. For example, a 10-character asset gives read = 10 and a 10-character
            // string.
            return new String(buffer).substring(0, read);
        } catch (IOException e) {
            Logger2.exception(e);
            return null;
        }
    }
}
