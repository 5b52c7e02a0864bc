/*
 * Adds an unzip step after BaseUpdater's install. If the base verification succeeds, the archive
 * in files/Update is opened and unlocked with dataKey when it is encrypted. It is then extracted
 * into the same folder and deleted. Subclasses supply getDataKey, which is read once during
 * construction.
 */
package app.dbupdate;

import android.content.Context;

import java.io.File;

import app.log.Logger2;
import app.security3.PackageUtils;
import app.update2.BaseUpdater;
import net.lingala.zip4j.exception.ZipException;

public abstract class DbUpdateTask extends BaseUpdater {
    /**
     * DB 압축 파일 해제용 키
     */
    public final String dataKey = getDataKey();

    /**
     * Called from the dataKey initialiser while the object is still being built, so
     * implementations must not rely on their own subclass fields.
     */
    public abstract String getDataKey();

    public DbUpdateTask(Context context) {
        super(context);

        if (PackageUtils.isDebugMode(context)) {
        }
    }

    @Override
    public final boolean verifyAndInstall() {
        // Returns false when the base check fails or zip4j throws. In those cases the archive is
        // not deleted.
        boolean result = super.verifyAndInstall();
        if (result) {
            try {
                String unzipFolder = context.getFilesDir() + File.separator + "Update";
                String zipFilePath = unzipFolder + File.separator + this.getFileName();

                net.lingala.zip4j.ZipFile zipArchive = new net.lingala.zip4j.ZipFile(zipFilePath);

                if (zipArchive.isEncrypted()) {
                    zipArchive.setPassword(dataKey.toCharArray());
                }

                zipArchive.extractAll(unzipFolder);
                // The result of delete() is ignored; success is reported once extraction
                // completes.
                new File(zipFilePath).delete();
                return true;
            } catch (ZipException e) {
                Logger2.exception(e);
            }

        }

        return false;
    }
}
