/*
 * Fingerprints a package's signing certificate by locating its APK through PackageManager. It
 * scans the archive for an entry whose name ends in ".RSA" and reads up to 512 bytes of it into a
 * buffer. The buffer's MD5 hex string is then hashed again with SHA-256 and returned as hex.
 */
package app.security3;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PackageCertHash {
    public final String packageName;
    public final Context context;

    public PackageCertHash(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public String getCertHash() {
        byte buffer[] = new byte[512];

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            String zipFileName = pi.applicationInfo.sourceDir;

            try (FileInputStream input = new FileInputStream(zipFileName);
                 ZipInputStream zis = new ZipInputStream(new BufferedInputStream(input))) {
                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null) {
                    final String name = ze.getName();

                    // The loop stops at the first ".RSA" entry, so any later one is never read.
                    if (name != null && name.endsWith(".RSA")) {
                        zis.read(buffer, 0, 512);
                        break;
                    }
                }

                zis.close();
                input.close();
            }
        } catch (Exception e) {
            // ignored; the hash is taken over whatever the buffer holds
        }

        // Any lookup or read failure still reaches this line with the zero-initialised or partly
        // filled buffer.
        return HashUtils.getHexHash(HashUtils.getMd5(buffer));
    }
}
