/*
 * Keeps a local whitelist table and reports an app target as whitelisted when a row of the
 * matching type holds its package name, a caller-given dex hash, or the hex form of the first 24
 * bytes of its dex info. The table is loaded from an encrypted data file, from assets on first
 * init or from a download in updating. Both paths check the hash, and the hash is saved in
 * AppSettings only after a successful import. During import the (type, body) index is dropped and
 * then rebuilt by createIndex. hasDexRules caches whether any type 2 row exists and is cleared by
 * every import.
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
import java.util.Arrays;
import java.util.Iterator;

import app.files.ScanDbFileUtil;

import app.util4.IoUtils;

import app.log.Logger2;

import app.scan.data.AppDatabase;
import app.scan.data.EngineScanResult;
import app.scan.data.WhiteListAdapter;
import app.scan.data.WhiteListEntry;

import app.security3.CdnFileDecryptor;
import app.security3.DexFileHasher;
import app.util4.HexUtils;

import app.prefs.AppSettings;

import app.model.VersionInfo;
import app.model.ScanTarget;

import app.update.UpdateConfig;

import net.rentarex.BaseHttpClient;

public final class WhiteListEngine implements ScanEngine, UpdatableEngine {
    public static String ENGINE_NAME = "AppWhite";
    public CdnFileDecryptor crypto;
    public Context context;
    /**
     * Null means not yet computed; checkWhiteList fills it lazily with one query.
     */
    public Boolean hasDexRules;

    @Override
    public void close() {
    }

    public static void createIndex() {
        // IF NOT EXISTS lets this run on every init and import without error when the index is
        // already there; failures are only logged.
        try {
            FlowManager.getDatabase(AppDatabase.class).getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS `index_WhiteList_type_body` ON `WhiteList`(`type`, `body`)");
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    public final boolean importWhiteDb(File dbIn) {
        // The table is about to change, so the cached answer must be recomputed on the next check.
        this.hasDexRules = null;
        try {
            // The index is dropped before the bulk insert, and the finally block recreates it
            // whichever way the import ends.
            FlowManager.getDatabase(AppDatabase.class).getWritableDatabase().execSQL("DROP INDEX IF EXISTS `index_WhiteList_type_body`");
        } catch (Exception e) {
            Logger2.exception(e);
        }
        // All rows go before decryption, so a failed import leaves an empty whitelist.
        SQLite.delete(WhiteListEntry.class).execute();
        FileReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            this.crypto.decrypt(dbIn.getAbsolutePath());
            reader = new FileReader(dbIn);
            bufferedReader = new BufferedReader(reader);
            ArrayList<WhiteListEntry> entries = new ArrayList<>();
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    if (WhiteListEntry.isAddableData(line)) {
                        entries.add(new WhiteListEntry(line));
                    }
                } else {
                    // At end of file all parsed entries are inserted in one transaction before
                    // returning true.
                    FastStoreModelTransaction.Builder<WhiteListEntry> builder = FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(WhiteListEntry.class));
                    FlowManager.getDatabase(AppDatabase.class).executeTransaction(builder.addAll(entries).build());
                    reader.close();
                    bufferedReader.close();
                    if (dbIn.exists()) {
                        dbIn.deleteOnExit();
                    }
                    return true;
                }
            }
        } catch (Exception e2) {
            Logger2.exception(e2);
            return false;
        } finally {
            IoUtils.safeClose(reader);
            IoUtils.safeClose(bufferedReader);
            // Runs after a success, a failure or a return, so the index exists again once this
            // method finishes.
            createIndex();
        }
    }

    @Override
    public void init() {
        // The bundled asset is imported only while no white hash is stored.
        if (TextUtils.isEmpty(AppSettings.INSTANCE.getWhiteDbHash())) {
            String versionInfo = ScanDbFileUtil.readVersionInfo(this.context);
            String dbHash;
            try {
                dbHash = new VersionInfo(versionInfo).getWhiteDBFileHash();
            } catch (Exception e) {
                Logger2.exception(e);
                // Even when the version info cannot be parsed, the index is still ensured before
                // returning.
                createIndex();
                return;
            }
            if (!TextUtils.isEmpty(dbHash)) {
                File dbFile = ScanDbFileUtil.getDbTempFile(this.context);
                if (ScanDbFileUtil.copyAsset(this.context, "db/whitedb/normal/white.dat", dbFile)) {
                    try {
                        // The import runs only on a hash match, and the hash is saved only if the
                        // import succeeds; otherwise the temp file is scheduled for deletion.
                        if (dbHash.equalsIgnoreCase(this.crypto.extractFileHashSHA256(dbFile.getAbsolutePath())) && importWhiteDb(dbFile)) {
                            AppSettings.INSTANCE.setWhiteDbHash(dbHash);
                        } else if (dbFile.exists()) {
                            dbFile.deleteOnExit();
                        }
                    } catch (Exception e2) {
                        Logger2.exception(e2);
                    }
                }
            }
        }
        // Reached on every path except the early return above, which calls createIndex itself.
        createIndex();
    }

    @Override
    public String getEngineName() {
        return ENGINE_NAME;
    }

    @Override
    public boolean isNewUpdating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception {
        // Any difference from the stored hash, with case ignored, counts as an update.
        return !new VersionInfo(new String(httpClient.request(updateConfig.getDBUpdateCdnURL() + "ver.aly", true))).getWhiteDBFileHash().equalsIgnoreCase(AppSettings.INSTANCE.getWhiteDbHash());
    }

    @Override
    public boolean updating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception {
        // Returns false when already current, the import result after a verified download, and
        // throws on a hash mismatch.
        VersionInfo newVersion = new VersionInfo(httpClient.request(updateConfig.getDBUpdateCdnURL() + "ver.aly", true));
        if (newVersion.getWhiteDBFileHash().equalsIgnoreCase(AppSettings.INSTANCE.getWhiteDbHash())) {
            return false;
        }
        String dbPath = httpClient.getTempPath();
        File dbFile = new File(dbPath);
        httpClient.request(updateConfig.getDBUpdateCdnURL() + "whitedb/white.dat", dbPath);
        if (newVersion.getWhiteDBFileHash().equalsIgnoreCase(this.crypto.extractFileHashSHA256(dbPath))) {
            boolean result = importWhiteDb(dbFile);
            if (result) {
                AppSettings.INSTANCE.setWhiteDbHash(newVersion.getWhiteDBFileHash());
            }
            return result;
        }
        if (dbFile.exists()) {
            dbFile.deleteOnExit();
        }
        throw new Exception("not same white DB hash");
    }

    @Override
    public ArrayList<EngineScanResult> scanning(ArrayList<ScanTarget> targets) {
        ArrayList<EngineScanResult> results = new ArrayList();
        Iterator it = targets.iterator();
        while (it.hasNext()) {
            ScanTarget target = (ScanTarget) it.next();
            EngineScanResult item = scanning(target);
            if (item != null) {
                results.add(item);
            }
        }
        return results;
    }

    @Override
    public EngineScanResult scanning(ScanTarget target) {
        // No dex hash is given here, so only the package name and dex-info checks can match.
        return checkWhiteList(target, null);
    }

    /**
     * Checks run in order: type 0 against the package name, type 3 against dexHash, then type 2
     * against the dex info; any hit returns a white result and non-app targets return null.
     */
    public final EngineScanResult checkWhiteList(ScanTarget target, String dexHash) {
        if (!target.isApp()) {
            return null;
        }
        if (isWhitelisted(0, target.getPackName())) {
            return buildWhiteResult(target);
        }
        if (isWhitelisted(3, dexHash)) {
            return buildWhiteResult(target);
        }
        // Cached: whether any dex header entries exist at all.
        if (this.hasDexRules == null) {
            boolean z;
            // Finds whether any type 2 row exists; the answer is kept until the next import resets
            // it.
            if (SQLite.select().from(WhiteListEntry.class).where(WhiteListAdapter.type.is(Integer.valueOf(2))).querySingle() != null) {
                z = true;
            } else {
                z = false;
            }
            this.hasDexRules = Boolean.valueOf(z);
        }
        if (this.hasDexRules.booleanValue()) {
            // Dex info cached on the target is used first; otherwise it is read from the file and
            // stored on the target so later checks reuse it.
            byte[] dexBytes = target.getDexInfo();
            if (dexBytes == null) {
                File file = !TextUtils.isEmpty(target.getPath()) ? new File(target.getPath()) : null;
                dexBytes = file != null && file.exists() ? DexFileHasher.getInstance().getDexFileInfo(file) : null;
                if (dexBytes == null) {
                    // Without dex info the type 2 lookup gets a null body, and isWhitelisted
                    // returns false without querying.
                    dexHash = null;
                    if (isWhitelisted(2, dexHash)) {
                        return buildWhiteResult(target);
                    }
                    return null;
                }
                target.setDexInfo(dexBytes);
            }
            // For example, 40 bytes with any non-zero byte compare the hex of bytes 0 to 23
            // against type 2 rows. A 16-byte array or an all-zero one falls through below.
            if (dexBytes.length >= 24) {
                boolean allZero = true;
                for (byte value : dexBytes) {
                    if (value != (byte) 0) {
                        allZero = false;
                        break;
                    }
                }
                if (!allZero) {
                    dexHash = HexUtils.ByteToHex(Arrays.copyOfRange(dexBytes, 0, 24));
                    if (isWhitelisted(2, dexHash)) {
                        return buildWhiteResult(target);
                    }
                    return null;
                }
            }
            dexHash = null;
            if (isWhitelisted(2, dexHash)) {
                return buildWhiteResult(target);
            }
            return null;
        }
        return null;
    }

    /**
     * A null or empty body returns false without a query; otherwise a row must match both type and
     * body exactly.
     */
    public static boolean isWhitelisted(int type, String body) {
        return !TextUtils.isEmpty(body) && SQLite.select().from(WhiteListEntry.class).where(WhiteListAdapter.type.is(Integer.valueOf(type))).and(WhiteListAdapter.body.is(body)).querySingle() != null;
    }

    public static EngineScanResult buildWhiteResult(ScanTarget target) {
        // Code -1 marks a whitelisted target; the engine name is the literal white, not
        // ENGINE_NAME.
        return new EngineScanResult(-1, "", target.getPackName(), target.getPath(), "white", target.isInstalledApp());
    }
}
