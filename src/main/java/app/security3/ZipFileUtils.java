/*
 * Helpers for zip archives and streams. It tests whether a file begins with a zip local header,
 * reads whole or size-capped streams into memory, and extracts every entry under a target
 * directory before deleting the archive. DexFileHasher calls isZipFile before opening archives.
 */
package app.security3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import text.StringFormatter;

public class ZipFileUtils {

    /**
     * Directories and files shorter than 4 bytes give false; an unreadable file throws
     * IOException, which DexFileHasher turns into null.
     */
    static public boolean isZipFile(File src) throws IOException {

        boolean isZipFile = false;

        if (src.isDirectory()) {
            return false;
        }
        if (!src.canRead()) {
            throw new IOException("Cannot read file " + src.getAbsolutePath());
        }
        if (src.length() < 4) {
            return false;
        }
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(src)));

        // local file header signature "PK\3\4"
        int test = in.readInt();
        // readInt is big-endian, so the constant matches the bytes in the order they appear in the
        // file.
        isZipFile = test == 0x504b0304;

        in.close();

        return isZipFile;
    }

    /**
     * Reads to end of stream without closing it; the caller owns the stream, as readFile shows.
     */
    static public byte[] read(InputStream srcFile) throws IOException {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        while ((len = srcFile.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }

        out.flush();
        byte[] ret = out.toByteArray();
        out.close();

        return ret;
    }

    static public byte[] readFile(File srcFile) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(srcFile));
        try {
            return read(in);
        } finally {
            in.close();
        }
    }

    static public void unzip(String zipFilename, String targetPath) throws IOException {

        FileInputStream fis = new FileInputStream(zipFilename);
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
        try {
        // The trailing separator keeps a sibling such as "/data/out2" from passing the prefix
        // check for "/data/out".
        String canonicalTarget = new File(targetPath).getCanonicalPath() + File.separator;

        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
            String filename = ze.getName();
            // Entry names are appended as given, so a name like "a/b.txt" lands in a subdirectory.
            File outFile = new File(StringFormatter.appendToString(StringFormatter.newBuilder(targetPath), File.separator, filename));

            // skip entries that would land outside the target directory
            if (!outFile.getCanonicalPath().startsWith(canonicalTarget)) {
                continue;
            }

            if (ze.isDirectory()) {
                outFile.mkdirs();
            } else {
                // Parents are created per file because an archive may list files without separate
                // directory entries.
                File dir = new File(outFile.getParent());
                dir.mkdirs();

                byte[] buffer = new byte[4096];
                int len;
                FileOutputStream fos = new FileOutputStream(outFile);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                        fos, 4096);
                try {
                    // zis.read returns -1 at the end of the current entry, so each file receives
                    // only its own bytes.
                    while ((len = zis.read(buffer, 0, 4096)) != -1) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }

                    bufferedOutputStream.flush();
                } finally {
                    bufferedOutputStream.close();
                }
            }
        }

        } finally {
            zis.close();
        }

        // The archive is deleted only after extraction finishes without an exception; an
        // IOException leaves it in place.
        File zipFile = new File(zipFilename);
        zipFile.delete(); // delete the source archive
    }

    /**
     * The cap is checked after each chunk is appended, so the result can exceed size by up to one
     * read. With size 5000 and full 4096-byte reads, the count is 4096 after the first read and
     * 8192 after the second, which breaks the loop and returns 8192 bytes.
     */
    static public byte[] read(InputStream srcFile, long size) throws IOException {
        byte[] buffer = new byte[4096];
        int len = 0;
        long nreads = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        while ((len = srcFile.read(buffer)) != -1) {
            out.write(buffer, 0, len);
            nreads += len;
            if(nreads > size) {
                break;
            }
        }

        out.flush();
        byte[] ret = out.toByteArray();
        out.close();

        return ret;
    }
}
