/*
 * Fingerprints an APK's dex code by taking a 24-byte slice from each dex entry, starting 8 bytes
 * into the entry, and hashing the slices together. getDexFileHash gathers every entry name whose
 * last dot-separated part is "dex" into a sorted set, so slices are taken in name order rather
 * than archive order. It then has the static readEntryPrefix reopen the archive for each name and
 * MD5-hashes the concatenated slices. A lazily created shared instance is also kept.
 */
package app.security3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.log.Logger2;
import app.util4.IoUtils;

/**
 * Reads and hashes the dex entries of an APK.
 */
public final class DexFileHasher {
    public static DexFileHasher instance = null;

    /**
     * The first call creates the instance under a class lock; later calls return the stored one.
     */
    public static DexFileHasher getInstance() {
        if (instance == null)
            synchronized (DexFileHasher.class) {
                if (instance == null)
                    try {
                        instance = new DexFileHasher();
                    } catch (Exception e) {
                        Logger2.exception(e);
                    }
            }

        return instance;
    }

    /**
     * Returns 0 when the preamble equals the compressed size and 8 otherwise, the zip method codes
     * for stored and deflated data.
     */
    public short recoverCompressionType(long preamble, long compressedSize) {
        if (preamble == compressedSize) {
            return 0;
        } else {
            return 8;
        }
    }

    /**
     * Returns null when the path is not a readable zip file; otherwise it returns a 24-byte array,
     * whose unread bytes stay zero when the entry is absent or reading fails.
     */
    public static byte[] readEntryPrefix(File pathFile, String entryName) {
        int copySize = 24;
        byte[] destBytes = new byte[copySize];

        try {
            if (ZipFileUtils.isZipFile(pathFile) == false)
                return null;
        } catch (IOException e1) {
            return null;
        }

        ZipFile file = null;
        try {
            file = new ZipFile(pathFile);
            ZipEntry entry = file.getEntry(entryName);
            if (entry != null) {
                InputStream input = file.getInputStream(entry);
                try {
                    input.skip(8); // skip the first 8 bytes of the entry
                    input.read(destBytes, 0, destBytes.length);
                } finally {
                    input.close();
                }
            }
            file.close();
        } catch (Exception e) {
            Logger2.exception(e);
            return destBytes;
        } finally {
            IoUtils.safeClose(file);
        }

        return destBytes;
    }

    public byte[] getDexFileInfo(File pathFile) {
        String entryName = "classes.dex";
        return readEntryPrefix(pathFile, entryName);
    }

    /**
     * Returns null for anything isZipFile rejects or cannot read.
     */
    public String getDexFileHash(File pathFile) {
        try {
            if (ZipFileUtils.isZipFile(pathFile) == false)
                return null;
        } catch (IOException e) {
            return null;
        }

        TreeSet<String> dexSet = null;
        try {
            if (ZipFileUtils.isZipFile(pathFile) == false)
                dexSet = null;
            else {
                dexSet = new TreeSet<>();
                ZipFile file = null;
                try {
                    file = new ZipFile(pathFile);
                    Enumeration<? extends ZipEntry> entry = file.entries();
                    while (entry.hasMoreElements()) {
                        ZipEntry temp = entry.nextElement();
                        String targetName = temp.getName();
                        String[] out = temp.getName().split("[.]");
                        // Only an exact "dex" suffix counts: "classes2.dex" is added,
                        // "classes.dex.bak" is not.
                        if (out[out.length - 1].equals("dex"))
                            dexSet.add(targetName);
                    }
                } catch (Exception e) {
                    Logger2.exception(e);
                } finally {
                    IoUtils.safeClose(file);
                }
            }
        } catch (IOException e) {
            dexSet = null;
        }


        if (dexSet != null) {
            int copySize = 24;

            Iterator<String> iterator = dexSet.iterator();
            // Room is reserved for every name found; a null slice does not advance n, so its space
            // stays zero at the end. With three dex entries the buffer is 72 bytes, filled at
            // offsets 0, 24 and 48.
            byte[] sumBytes = new byte[copySize * dexSet.size()];

            int n = 0;
            while (iterator.hasNext()) {
                byte[] destBytes = readEntryPrefix(pathFile, iterator.next());

                if (destBytes != null) {
                    System.arraycopy(destBytes, 0, sumBytes, n * copySize, destBytes.length);
                    n++;
                }
            }

            // With no dex entries the MD5 is taken over an empty array.
            return HashUtils.getMd5(sumBytes);
        }
        return null;
    }
}
