package compat;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.security.cert.CertificateEncodingException;

/**
 * Asks the package manager (API 31 and later) for the whole-APK SHA-256 of an installed package;
 * the result arrives later on the listener.
 */
@RequiresApi(Build.VERSION_CODES.S)
public final class ChecksumRequester {
    private ChecksumRequester() {
    }

    public static void requestChecksums(PackageManager packageManager, String packageName,
            PackageManager.OnChecksumsReadyListener listener)
            throws CertificateEncodingException, PackageManager.NameNotFoundException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256,
                PackageManager.TRUST_ALL, listener);
    }
}
