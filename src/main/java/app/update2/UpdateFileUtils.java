/*
 * Manages versioned data files for an update flow. Files come from the app's assets or from an
 * Update folder in the app's files directory. They are placed in either the database directory or
 * the files directory, with a revision info file kept beside them. Info files hold the text
 * "revision,checksum" and are parsed into a Pair, where (-1, "") means missing or unreadable.
 * getUpdateType compares the installed, update-folder and asset revisions to choose a source, and
 * the update methods then copy or move the files and write the info.
 */
package app.update2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.util4.BaseFileUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UpdateFileUtils {
    /**
     * getRevisionFileName appends this suffix to the part of a name before its first dot.
     */
    public static final String INFO_POSTFIX_NAME = ".info";
    public static final String UPDATE_FOLDER_NAME = "Update";

    /**
     * Result of getUpdateType: NONE when nothing newer than the installed revision exists,
     * otherwise the source holding the higher revision.
     */
    public enum UpdateSource {
        NONE, FROM_ASSETS, FROM_UPDATE_FOLDER
    }

    /**
     * DATABASE resolves to the parent folder of the app's database path, and FILES to the app's
     * files directory.
     */
    public enum StorageLocation {
        DATABASE, FILES
    }

    /**
     * Copies an asset into the chosen storage folder, then writes the asset's revision info there.
     * Returns false if the copy fails or the asset info has revision -1, and in that second case
     * the copied file remains.
     */
    public static boolean updateAssertFile(Context context, StorageLocation location, String assetsName, String revisionFileName) {
        if (context == null || TextUtils.isEmpty(assetsName)) return false;

        File dstFolder = getStorageDir(context, location);
        if (dstFolder == null) return false;
        if (!dstFolder.exists()) dstFolder.mkdirs();

        File dst = new File(dstFolder, assetsName);
        if (!BaseFileUtils.copyAssetToFile(context, assetsName, dst)) return false;

        Pair<Long, String> assetsInfo = readAssetsInfo(context, revisionFileName);
        // A revision of 0 or more is valid, while -1 marks a missing or malformed asset info file.
        if (assetsInfo.first > -1)
            return writeInfoFile(context, location, revisionFileName, assetsInfo);

        return false;
    }

    /**
     * Moves a database and its converter database from files/Update into the storage folder as a
     * pair. Existing targets are first renamed to name.temp. If either move fails, both originals
     * are restored so the two files stay at the same revision. Returns false with nothing changed
     * when a source is missing.
     */
    public static boolean updateUpdateFolderFile(Context context, StorageLocation location,
                                                 String dbName, String converterDbName) {
        if (context == null || TextUtils.isEmpty(dbName)) return false;

        File dstFolder = getStorageDir(context, location);
        if (dstFolder == null) return false;

        // The Update folder is always under the files directory, whatever location is chosen for
        // the targets.
        File updateFolder = context.getFilesDir();
        if (updateFolder == null || !updateFolder.exists()) return false;

        updateFolder = new File(updateFolder, UPDATE_FOLDER_NAME);
        if (!updateFolder.exists()) return false;

        File dbSrc = new File(updateFolder, dbName);

        if (!dbSrc.exists()) return false;

        File converterDbSrc = new File(updateFolder, converterDbName);

        if (!converterDbSrc.exists()) return false;

        File dbDst = new File(dstFolder, dbName);
        File backupDb = null;

        // Backup by rename, so app.db becomes app.db.temp and a failed move can be undone.
        if (dbDst.exists()) {
            backupDb = new File(dstFolder, dbName + ".temp");
            if (!dbDst.renameTo(backupDb)) return false;
        }

        File conDbDst = new File(dstFolder, converterDbName);
        File backupConDb = null;

        if (conDbDst.exists()) {
            backupConDb = new File(dstFolder, converterDbName + ".temp");
            if (!conDbDst.renameTo(backupConDb)) {
                // Restores the first backup before giving up so the main database is not left
                // missing.
                if (backupDb != null) backupDb.renameTo(dbDst);
                return false;
            }
        }

        // renameTo moves the files out of the Update folder. The converter moves only after the
        // main database has moved.
        boolean result = dbSrc.renameTo(dbDst);

        if (result) {
            result = converterDbSrc.renameTo(conDbDst);
        }

        if (backupDb != null) {
            if (result) backupDb.delete();
            else {
                // On failure the new main file may already be in place, so it is deleted before
                // the backup is renamed back.
                if (dbDst.exists()) dbDst.delete();
                backupDb.renameTo(dbDst);
            }
        }

        if (backupConDb != null) {
            if (result) backupConDb.delete();
            else {
                if (conDbDst.exists()) conDbDst.delete();
                backupConDb.renameTo(conDbDst);
            }
        }

        return result;
    }

    /**
     * Returns (-1, "") when the asset is missing or unreadable, or its revision is not a number.
     */
    public static Pair<Long, String> readAssetsInfo(Context context, String revisionFileName) {
        try (InputStream is = context.getAssets().open(revisionFileName);) {
            return parseInfoFile(is);
        } catch (IOException | NumberFormatException ex) {
            ex.toString();
        }

        return Pair.create(-1L, "");
    }

    /**
     * Replaces any existing file with the text revision, comma, second value, so (12, "ab3") is
     * written as "12,ab3". writeBytes keeps only the low byte of each char. Returns false if the
     * context, name or folder is missing or the write fails.
     */
    public static boolean writeInfoFile(Context context, StorageLocation location, String revisionFileName, Pair<Long, String> infoFile) {
        File outFile = null;
        if (context != null && !TextUtils.isEmpty(revisionFileName)) {
            File outFolder = getStorageDir(context, location);
            if(outFolder != null) {
                outFile = new File(outFolder, revisionFileName);
            }
        }

        if(outFile == null) return false;

        if (outFile.exists()) {
            outFile.delete();
        }

        try (FileOutputStream fos = new FileOutputStream(outFile);
             DataOutputStream os = new DataOutputStream(fos)) {
            os.writeBytes(infoFile.first + "," + infoFile.second);
            os.close();
            return true;
        } catch (Exception ex) {
            ex.toString();
            return false;
        }
    }

    /**
     * The name may include a subfolder, as with "Update/" plus the name in getUpdateType. Returns
     * (-1, "") when the file is absent or cannot be parsed.
     */
    public static Pair<Long, String> readInfoFile(Context context, StorageLocation location, String revisionFileName) {
        File inFile = null;
        if(context != null && !TextUtils.isEmpty(revisionFileName)) {
            File inFolder = getStorageDir(context, location);
            if(inFolder != null) {
                inFile = new File(inFolder, revisionFileName);
            }
        }

        if (inFile != null && inFile.exists()) {
            try (FileInputStream fos = new FileInputStream(inFile)) {
                return parseInfoFile(fos);
            } catch (NumberFormatException | IOException ex) {
                ex.toString();
            }
        }

        return Pair.create(-1L, "");
    }

    /**
     * Only the parent of the database path for the name "dumy" is used. Either folder is created
     * if absent, and any other location, including null, returns null.
     */
    public static File getStorageDir(Context context, StorageLocation location) {
        File folder = null;
        if(location == StorageLocation.DATABASE) {
            folder = context.getDatabasePath("dumy");
            if(folder != null) folder = folder.getParentFile();
        } else if(location == StorageLocation.FILES) {
            folder = context.getFilesDir();
        }

        if(folder != null && !folder.exists()) folder.mkdirs();

        return folder;
    }

    /**
     * Reads only as many bytes as available() reports, in one read call. Exactly two
     * comma-separated parts are needed: "12,ab3" gives (12, "ab3"), while "12", "12," and "1,2,3"
     * give (-1, ""). "x,ab3" throws NumberFormatException to the caller.
     */
    public static Pair<Long, String> parseInfoFile(InputStream source) throws IOException, NumberFormatException {
        int len = source.available();
        byte[] buffer = new byte[len];
        source.read(buffer);
        String line = new String(buffer);
        String[] parts = line.split(",");
        if (parts != null && parts.length == 2) {
            return Pair.create(Long.parseLong(parts[0]), parts[1]);
        }
        return Pair.create(-1L, "");
    }

    /**
     * Keeps the text before the first dot, so "app.db" gives "app.info" and "a.b.db" gives
     * "a.info". A name with no dot gets ".info" appended whole.
     */
    public static String getRevisionFileName(String dbName) {
        String[] parts = dbName.split("\\.");
        return new StringBuilder().append(parts[0]).append(INFO_POSTFIX_NAME).toString();
    }

    /**
     * Splits fileName on the file separator and creates each folder part under the storage folder,
     * so "Update/app.info" creates Update and writes app.info inside it. The checksum becomes the
     * whole file content, replacing any old file.
     */
    public static boolean writeFileChecksum(Context context, StorageLocation location, String fileName, String checksum) {
        File outFile = null;
        if(context != null && !TextUtils.isEmpty(fileName)) {
            File outFolder = getStorageDir(context, location);
            if(outFolder != null) {
                String[] parts = fileName.split(File.separator);
                for(int i = 0; i < parts.length - 1; ++i) {
                    outFolder = new File(outFolder, parts[i]);
                    if(!outFolder.exists()) outFolder.mkdirs();
                }
                outFile = new File(outFolder, parts[parts.length - 1]);
            }
        }

        if(outFile == null) return false;

        if (outFile.exists()) {
            outFile.delete();
        }

        try (FileOutputStream fos = new FileOutputStream(outFile);
             DataOutputStream os = new DataOutputStream(fos)) {
            os.writeBytes(checksum);
            os.close();
            os.close();
            return true;
        } catch (Exception ex) {
            ex.toString();
            return false;
        }
    }

    /**
     * Example: installed 5, asset 5 and update folder 7 give a newest revision of 7, and since 5 <
     * 7 the result is FROM_UPDATE_FOLDER. An installed revision of 7 gives NONE. With no installed
     * info (-1), any source revision leads to an update.
     */
    public static UpdateSource getUpdateType(Context context, StorageLocation location, String revisionFileName) {
        Pair<Long, String> dbInfo = readInfoFile(context, location, revisionFileName);
        Pair<Long, String> updateInfo = readInfoFile(context, StorageLocation.FILES, UPDATE_FOLDER_NAME + File.separator + revisionFileName);
        Pair<Long, String> assetInfo = readAssetsInfo(context, revisionFileName);

        if(assetInfo == null || dbInfo == null || updateInfo == null)
            return UpdateSource.NONE;

        long revision = Math.max(assetInfo.first, updateInfo.first);
        if(revision == -1) {
            return UpdateSource.NONE;
        }

        // An installed revision equal to the newest source counts as current.
        if (dbInfo.first > -1 && dbInfo.first >= revision) {
            return UpdateSource.NONE;
        }

        UpdateSource result = UpdateSource.FROM_ASSETS;

        // Equal asset and update-folder revisions choose the assets.
        if(assetInfo.first < updateInfo.first)
            result = UpdateSource.FROM_UPDATE_FOLDER;

        return result;
    }

    /**
     * Unlike getUpdateType, this takes a data file name and derives the .info name itself. It
     * returns the highest of the three revisions, or -1 when none has one.
     */
    public static long getTopRevision(Context context, StorageLocation location, String revisionFileName) {
        Pair<Long, String> assetInfo = readAssetsInfo(context, getRevisionFileName(revisionFileName));
        Pair<Long, String> dbInfo = readInfoFile(context, location, getRevisionFileName(revisionFileName));
        Pair<Long, String> updateInfo = readInfoFile(context, StorageLocation.FILES,
                UPDATE_FOLDER_NAME + File.separator + getRevisionFileName(revisionFileName));

        if(assetInfo == null || dbInfo == null || updateInfo == null)
            return 0;

        return Math.max(assetInfo.first, Math.max(dbInfo.first, updateInfo.first));
    }

    /**
     * Opens fileName from the files directory when its local info revision is at least the
     * asset's. Otherwise, or when there is no local info, it opens the asset. For example local 4
     * and asset 6 open the asset. Returns null if the local file cannot be opened.
     */
    public static InputStream openLatestFileInputStream(Context context, String fileName, String revisionFileName) {
        Pair<Long, String> fileInfo = readInfoFile(context, StorageLocation.FILES, revisionFileName);
        if (fileInfo == null) return null;

        if (fileInfo.first == -1) return BaseFileUtils.openAssetsInputFile(context, fileName);

        Pair<Long, String> assetsInfo = readAssetsInfo(context, revisionFileName);

        if (fileInfo.first < assetsInfo.first)
            return BaseFileUtils.openAssetsInputFile(context, fileName);

        try {
            return context.openFileInput(fileName);
        } catch (Exception ex) {
            return null;
        }
    }
}
