/*
 * Keeps a local table of blacklisted app records and matches app targets against it. The table is
 * filled from an encrypted data file: init imports the copy bundled in assets when no hash is
 * stored, and updating downloads a new file when the remote version info advertises a different
 * hash. Both paths compare the file's SHA-256 with the expected hash before importing. They store
 * the hash in AppSettings only after a successful import, so a failed import is retried on the
 * next call. scanning looks up records by package name and reports the first record whose size or
 * stored hash agrees with the package file.
 */
package app.scan;

import android.content.Context;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;

import app.files.ScanDbFileUtil;

import app.util4.IoUtils;

import app.log.Logger2;

import app.scan.data.AppDatabase;
import app.scan.data.BlackAppRecord;
import app.scan.data.PackBlackListDetailAdapter;
import app.scan.data.EngineScanResult;

import app.security3.CdnFileDecryptor;
import app.security3.HashUtils;

import app.prefs.AppSettings;

import app.model.VersionInfo;
import app.model.ScanTarget;

import app.update.UpdateConfig;

import net.rentarex.BaseHttpClient;

public final class BlackListEngine implements ScanEngine, UpdatableEngine {
    public static String ENGINE_NAME = "AppPackBlackScan";
    public CdnFileDecryptor crypto;
    public Context context;

    public final boolean importBlackDb(File dbIn) {
        // Every record is deleted before decryption starts, so a file that fails to decrypt or
        // parse leaves the table empty and the method returns false.
        SQLite.delete(BlackAppRecord.class).execute();
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            this.crypto.decrypt(dbIn.getAbsolutePath());
            // The same path is read right after decrypt, so decryption must work on the file
            // itself.
            fileReader = new FileReader(dbIn);
            reader = new BufferedReader(fileReader);
            ArrayList<BlackAppRecord> records = new ArrayList<>();
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    // Lines rejected by isAddableData are skipped without error, so a file with no
                    // valid line imports an empty table and still returns true.
                    if (BlackAppRecord.isAddableData(line)) {
                        records.add(new BlackAppRecord(line));
                    }
                } else {
                    break;
                }
            }
            // All parsed records are inserted in one transaction after the whole file has been
            // read.
            FastStoreModelTransaction.Builder<BlackAppRecord> builder = FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(BlackAppRecord.class));
            FlowManager.getDatabase(AppDatabase.class).executeTransaction(builder.addAll(records).build());
            reader.close();
            fileReader.close();
            if (dbIn.exists()) {
                // deleteOnExit only schedules removal when the process exits; the file stays on
                // disk until then.
                dbIn.deleteOnExit();
            }
            return true;
        } catch (Exception e) {
            Logger2.exception(e);
            return false;
        } finally {
            IoUtils.safeClose(reader);
            IoUtils.safeClose(fileReader);
        }
    }

    @Override
    public void init() {
        // The bundled asset is imported only while no hash is stored; once one is saved, init does
        // nothing.
        if (TextUtils.isEmpty(AppSettings.INSTANCE.getBlackDbHash())) {
            String versionInfo = ScanDbFileUtil.readVersionInfo(this.context);
            String blackFileHash;
            try {
                blackFileHash = new VersionInfo(versionInfo).getBlackDBFileHash();
            } catch (Exception e) {
                Logger2.exception(e);
                return;
            }
            if (!TextUtils.isEmpty(blackFileHash)) {
                File dbFile = ScanDbFileUtil.getDbTempFile(this.context);
                // The asset is copied to a temp file first, because decryption and hashing work on
                // a file path.
                if (ScanDbFileUtil.copyAsset(this.context, "db/blackdb/normal/black.dat", dbFile)) {
                    try {
                        // The import runs only when the hash matches, and the hash is saved only
                        // when the import succeeds.
                        if (blackFileHash.equalsIgnoreCase(this.crypto.extractFileHashSHA256(dbFile.getAbsolutePath())) && importBlackDb(dbFile)) {
                            AppSettings.INSTANCE.setBlackDbHash(blackFileHash);
                            return;
                        }
                        if (dbFile.exists()) {
                            dbFile.deleteOnExit();
                        }
                    } catch (Exception e2) {
                        Logger2.exception(e2);
                    }
                }
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public String getEngineName() {
        return ENGINE_NAME;
    }

    @Override
    public boolean isNewUpdating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception {
        // Any difference between the remote and stored hash counts as an update, with case
        // ignored.
        return !new VersionInfo(new String(httpClient.request(updateConfig.getDBUpdateCdnURL() + "ver.aly", true))).getBlackDBFileHash().equalsIgnoreCase(AppSettings.INSTANCE.getBlackDbHash());
    }

    @Override
    public boolean updating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception {
        // Returns false when already current, the import result after a verified download, and
        // throws when the downloaded file's hash does not match.
        VersionInfo newVersion = new VersionInfo(httpClient.request(updateConfig.getDBUpdateCdnURL() + "ver.aly", true));
        if (newVersion.getBlackDBFileHash().equalsIgnoreCase(AppSettings.INSTANCE.getBlackDbHash())) {
            return false;
        }
        String dbPath = httpClient.getTempPath();
        File dbFile = new File(dbPath);
        httpClient.request(updateConfig.getDBUpdateCdnURL() + "blackdb/black.dat", dbPath);
        // The hash is checked on the downloaded file before import.
        if (newVersion.getBlackDBFileHash().equalsIgnoreCase(this.crypto.extractFileHashSHA256(dbPath))) {
            boolean result = importBlackDb(dbFile);
            if (result) {
                AppSettings.INSTANCE.setBlackDbHash(newVersion.getBlackDBFileHash());
            }
            return result;
        }
        if (dbFile.exists()) {
            dbFile.deleteOnExit();
        }
        throw new Exception("not same black DB hash");
    }

    @Override
    public ArrayList<EngineScanResult> scanning(ArrayList<ScanTarget> targets) throws Exception {
        ArrayList<EngineScanResult> results = new ArrayList();
        Iterator it = targets.iterator();
        while (it.hasNext()) {
            EngineScanResult item = scanning((ScanTarget) it.next());
            if (item != null) {
                results.add(item);
            }
        }
        return results;
    }

    @Override
    public EngineScanResult scanning(ScanTarget target) {
        // Only app targets are checked; file targets always yield null.
        if (!target.isApp()) {
            return null;
        }
        File packageFile = new File(target.getPath());
        // Several records may share a package name; the loop returns on the first one that
        // matches.
        for (BlackAppRecord record : SQLite.select().from(BlackAppRecord.class).where(PackBlackListDetailAdapter.packName.is(target.getPackName())).queryList()) {
            // A record with a different known size only matches when its MD5 agrees.
            if (record.packSize != packageFile.length() && record.packSize != -1L) {
                if (record.packMd5 == null) {
                    continue;
                }
                String hash;
                try {
                    hash = HashUtils.getHexHash(packageFile);
                } catch (Exception e) {
                    // A hashing failure substitutes an empty string for the comparison instead of
                    // aborting the scan.
                    hash = "";
                }
                if (!record.packMd5.equalsIgnoreCase(hash)) {
                    continue;
                }
            }
            // The result carries the mapped point, the record's malware name and the target's
            // installed flag.
            return new EngineScanResult(getBlackResultCode(record.packPoint), record.packMalName, target.getPackName(), target.getPath(), getEngineName(), target.isInstalledApp());
        }
        return null;
    }

    // Maps the database's threat point to the result code of a scan result.
    private int getBlackResultCode(int packPoint) {
        // For example, a point of 1 becomes 4, 3 becomes 2, and any other value such as 5 passes
        // through unchanged.
        switch (packPoint) {
            case 1:
                return 4;
            case 2:
                return 3;
            case 3:
                return 2;
            default:
                return packPoint;
        }
    }
}
