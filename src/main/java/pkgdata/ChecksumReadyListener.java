/*
 * Receives the APK checksums that the package manager computed for one package and stores the
 * whole-file SHA-256 as hex in that package's LocalInfo row, creating the row if needed.
 */
package pkgdata;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

import app.database.AppInfoQueries;
import app.database.LocalInfo;
import app.util4.HexUtils;

public final class ChecksumReadyListener implements PackageManager.OnChecksumsReadyListener
{
    public final String packageName;
    
    public ChecksumReadyListener(final String packageName) {
        this.packageName = packageName;
    }
    
    public final void onChecksumsReady(final List list) {
        final String packageName = this.packageName;
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); ++i) {
            // Type 8 is ApkChecksum's TYPE_WHOLE_SHA256, and all other types are ignored. If
            // several entries match, each one is saved in turn, so the last one wins.
            if (((ApkChecksum)list.get(i)).getType() == 8) {
                final LocalInfo localInfo = (LocalInfo)AppInfoQueries.getIfNotExistMake(LocalInfo.class, packageName);
                localInfo.sha256 = HexUtils.bytesToHex(((ApkChecksum)list.get(i)).getValue());
                localInfo.save();
            }
        }
    }
}
