/*
 * Downloads a revision-stamped update file into the app's private "Update" folder and installs it
 * there. update reads the data key, locale and requested revision from an Intent. It then fetches
 * a two-field comma-separated record from the type-1 URL and stops early when the local revision
 * is already current. Otherwise it downloads the type-2 URL into a ".temp" file, and
 * verifyAndInstall checks its SHA-256 digest, optionally decrypts it in place, renames it onto the
 * target and stores the record. Subclasses supply the file names, URLs and storage location.
 */
package app.update2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.util4.HexUtils;
import app.log.Logger2;
import updatebase.AppUpdaterBase;
import app.util4.AesCbcCipher;
import app.util4.IoUtils;

public abstract class BaseUpdater extends AppUpdaterBase {
    /**
     * Passed to getURL to choose the download: 2 selects the update file itself and 1 selects the
     * revision record.
     */
    public static final int TYPE_UPDATE_FILE = 2;
    public static final int TYPE_UPDATE_INFO = 1;
    public String locale;
    /**
     * Local revision to compare with the server record; -1 from the Intent means none was given.
     */
    public long revision;
    /**
     * tempFile, targetFile and updateInfo are set by update and must be set before
     * verifyAndInstall runs.
     */
    public File tempFile;
    public File targetFile;
    public UpdateRevision updateInfo;

    public BaseUpdater(Context context) {
        super(context);
    }

    public abstract UpdateFileUtils.StorageLocation getDestUpdateFolderType();

    public abstract String getFileName();

    public abstract String getInfoFileName();

    public abstract String getURL(int i);

    /**
     * Replaces any existing content, because the writer is opened with append set to false; an
     * IOException is logged rather than thrown.
     */
    public static void writeToFile(File file, String content) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, false);
            writer.append(content);
        } catch (IOException e) {
            Logger2.exception(e);
        } finally {
            IoUtils.safeClose(writer);
        }
    }

    /**
     * Returns an empty string on any failure, which can never equal the non-empty checksum that
     * verifyAndInstall requires.
     */
    public static String getSha256FromFile(File file) {
        try {
            return getSha256Hash(file);
        } catch (Exception e) {
            Logger2.exception(e);
            return "";
        }
    }

    /**
     * Streams the file in 1024-byte chunks, so memory use does not grow with file size, then
     * hex-encodes the digest.
     */
    public static String getSha256Hash(File file) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = fis.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, bytesRead);
            }
        } finally {
            IoUtils.safeClose(fis);
        }
        return HexUtils.ByteToHex(messageDigest.digest());
    }

    /**
     * Returns false when the record has no checksum, the temp file is missing, the digest differs
     * (compared case-insensitively), or reading or decrypting fails.
     */
    public boolean verifyAndInstall() {
        if (!TextUtils.isEmpty(this.updateInfo.getCheckSum()) && this.tempFile.exists()) {
            String str = "";
            try {
                String checksum = getSha256FromFile(this.tempFile);
                if (!this.updateInfo.getCheckSum().equalsIgnoreCase(checksum)) {
                    return false;
                }
            } catch (Exception e) {
                Logger2.exception(e);
            }
            // Decryption runs only when a data key arrived in the Intent; the decrypted text
            // overwrites the temp file, so the rename below moves plaintext.
            if (dataKey != null) {
                File file = this.tempFile;
                String pathName = file.getAbsolutePath();
                FileInputStream in = null;
                try {
                    in = new FileInputStream(pathName);
                    int length = in.available();
                    byte[] buffer = new byte[length];
                    in.read(buffer);
                    str = new String(buffer);
                    try {
                        in.close();
                    } catch (IOException e1) {
                        Logger2.exception(e1);
                    }
                } catch (IOException e2) {
                    Logger2.exception(e2);
                    return false;
                } finally {
                    IoUtils.safeClose(in);
                }
                try {
                    AesCbcCipher.getInstance();
                    String decryptCBC = AesCbcCipher.decryptCBC(str, dataKey);
                    writeToFile(file, decryptCBC);
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e4) {
                    Logger2.exception(e4);
                    return false;
                }
            }
        } else {
            return false;
        }
        // The old target is removed first so the downloaded file can be renamed into its place.
        if (this.targetFile.exists()) {
            this.targetFile.delete();
        }
        this.tempFile.renameTo(this.targetFile);
        // The result comes from writing the record text under Update/<info file name> in FILES
        // storage.
        return UpdateFileUtils.writeFileChecksum(this.context, UpdateFileUtils.StorageLocation.FILES, "Update" + File.separator + getInfoFileName(), this.updateInfo.toString());
    }

    /**
     * Returns true when no download is needed, and false for a null Intent, a missing or malformed
     * record, or a failed download or install.
     */
    @Override
    public boolean update(Intent intent) {
        if (intent != null) {
            if (intent.getExtras() != null) {
                dataKey = intent.getStringExtra("EXTRA_DATA_KEY");
                action = intent.getAction();
            }
            this.locale = intent.getStringExtra("EXTRA_LOCALE");
            if (TextUtils.isEmpty(this.locale)) {
                // With no locale extra, falls back to the device language code, such as "en".
                this.locale = Locale.getDefault().getLanguage();
            }
            this.revision = intent.getIntExtra("EXTRA_REVISION", -1);
            Context context = this.context;
            // With no requested revision, the stored top revision for the info file is used, or 0
            // if none is stored.
            if (this.revision == -1) {
                this.revision = UpdateFileUtils.getTopRevision(context, getDestUpdateFolderType(), getInfoFileName());
                if (this.revision == -1) {
                    this.revision = 0L;
                }
            } else {
                // With a requested revision, it is checked against what is stored for the file;
                // for example, requested 3 with 5 stored returns true without downloading.
                long revision = UpdateFileUtils.getTopRevision(context, getDestUpdateFolderType(), getFileName());
                if (this.revision < revision) {
                    return true;
                }
            }
            FileDownloader downloader = new FileDownloader();
            UpdateRevision revisionInfo = null;
            if (!downloader.downloadTextInfo(getURL(1))) {
                this.errorString = downloader.getErrorString();
            } else {
                String data = downloader.getDownloadData();
                // For example, a record "7,abc" gives revision 7; any other field count leaves the
                // record null, so update returns false.
                String[] arrayData = data.split(",");
                if (arrayData != null && arrayData.length == 2) {
                    long revision2 = Long.parseLong(arrayData[0]);
                    revisionInfo = new UpdateRevision(revision2, arrayData[1]);
                }
            }
            this.updateInfo = revisionInfo;
            if (this.updateInfo != null) {
                // For example, local 7 against remote 7 returns true and nothing is downloaded.
                if (this.revision >= this.updateInfo.getRevision()) {
                    this.updateInfo.getRevision();
                    return true;
                }
                File appFileDir = context.getFilesDir();
                File storage = new File(appFileDir, "Update");
                if (!storage.exists()) {
                    storage.mkdir();
                }
                // Any stale temp file is deleted so the download starts from an empty file.
                this.tempFile = new File(storage, getFileName() + ".temp");
                if (this.tempFile.exists()) {
                    this.tempFile.delete();
                }
                this.targetFile = new File(storage, getFileName());
                FileDownloader fDownloader = new FileDownloader();
                // Installation happens only after a successful download, and a failed download
                // returns false.
                if (fDownloader.downloadFile(getURL(2), this.tempFile)) {
                    getURL(2);
                    return verifyAndInstall();
                }
                fDownloader.getErrorString();
                return false;
            }
        }
        return false;
    }
}
