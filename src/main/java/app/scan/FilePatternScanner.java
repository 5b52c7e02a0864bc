/*
 * Loads byte patterns from an encrypted comma-separated pattern file into a local SQLite table,
 * builds an in-memory pattern list from that table, and searches small files for any of those
 * patterns. init seeds the table from a bundled asset while no pattern hash is saved in
 * AppSettings, then builds patternList. scanning depends on that list, so init must run first.
 * isNewUpdating and updating compare the remote version info's hash with the saved hash. updating
 * downloads, verifies and reloads the table but does not rebuild patternList, so new patterns take
 * effect only after init runs again.
 */
package app.scan;

import android.content.Context;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import app.bytes.ByteArrays;
import app.files.ScanDbFileUtil;
import app.log.Logger2;
import app.scan.data.ScanMalScanItem;
import app.scan.data.EngineScanResult;
import com.dorvira.alyac.engine.scan.AYPatternInfo;
import app.model.ScanTarget;
import app.model.VersionInfo;
import app.security3.CdnFileDecryptor;
import app.prefs.AppSettings;
import app.update.UpdateConfig;
import app.util4.IoUtils;
import net.rentarex.BaseHttpClient;

public class FilePatternScanner implements ScanEngine, UpdatableEngine {
    /**
     * Not final, and returned by getEngineName, which stamps it into every result built here.
     */
    public static String ENGINE_NAME = "FilePatternScan";
    /**
     * Raw list of AYPatternInfo, null until init; close empties it but leaves it non-null.
     */
    public ArrayList patternList;
    public final Context context;
    /**
     * Used both to decrypt a pattern file at its path and to compute the SHA-256 that is checked
     * against the version info.
     */
    public final CdnFileDecryptor decryptor;
    /**
     * Returns true only after every parsed row is inserted; any exception from decrypting, reading
     * or inserting is logged and yields false.
     */
    public final boolean loadPatternFile(final File sourceFile) {
        BufferedReader bufferedFileReader = null;
        FileReader fileReader = null;

        try {
            decryptor.decrypt(sourceFile.getAbsolutePath());
            // Open the file for reading
            fileReader = new FileReader(sourceFile);
            bufferedFileReader = new BufferedReader(fileReader);

            String line;
            List<ScanMalScanItem> items = new ArrayList<>();
            while ((line = bufferedFileReader.readLine()) != null) {
                // Comma-separated values in a line -> one pattern row
                String[] values = line.trim().split(",");
                // Every line becomes one row whatever its field count; a blank line still gives a
                // one-element array.
                items.add(new ScanMalScanItem(values));
            }

            // Every stored pattern row is cleared only after the whole file was read, so the table
            // holds only this file's rows; a failed decrypt or read leaves the old rows in place.
            SQLite.delete(ScanMalScanItem.class).execute();
            for (ScanMalScanItem item : items) {
                item.insert();
            }

            // deleteOnExit only schedules removal for when the VM ends, so the file stays on disk
            // for the rest of this run.
            if (sourceFile.exists() == true) {
                sourceFile.deleteOnExit();
            }

            return true;
        } catch (Exception ex) {
            Logger2.exception(ex);
        } finally {
            IoUtils.safeClose(bufferedFileReader);
            IoUtils.safeClose(fileReader);
        }

        return false;
    }

    public FilePatternScanner(final Context context) {
        this.context = context;
        decryptor = new CdnFileDecryptor(context);
    }

    @Override
    public void close() {
        if ( patternList != null )
            patternList.clear();
    }

    @Override
    public String getEngineName() {
        return ENGINE_NAME;
    }

    @Override
    public void init() {

        AppSettings appSettings = AppSettings.INSTANCE;
        // The hash is saved only after a successful load, so an empty value means no pattern file
        // has loaded yet and the asset is tried again.
        if(TextUtils.isEmpty(appSettings.getPatternDbHash())){ // if there is no black file init.
            Context context = this.context;
            String totalVersionInfo = ScanDbFileUtil.readVersionInfo(context);
            VersionInfo versionInfo;
            String patternDBFileHash;
            // A version string that fails to parse leaves the hash null, which skips seeding.
            try {
                versionInfo = new VersionInfo(totalVersionInfo);
                patternDBFileHash = versionInfo.getPatternDBFileHash();
            } catch (Exception e) {
                Logger2.exception(e);
                patternDBFileHash = null;
            }
            if (!TextUtils.isEmpty(patternDBFileHash)) {
                File destPath = ScanDbFileUtil.getPatternDbFile(context);
                if (ScanDbFileUtil.copyAssetToFile(context, "db/scanpatterndb/normal/scanpattern.dat", destPath)) {
                    try {
                        String fileSha256 = decryptor.extractFileHashSHA256(destPath.getAbsolutePath());
                        // The copied asset is loaded only when its SHA-256 matches the version
                        // info; a mismatch leaves the table untouched.
                        if (patternDBFileHash.equalsIgnoreCase(fileSha256) != false) {
                            if (loadPatternFile(destPath)) {
                                appSettings.setPatternDbHash(patternDBFileHash);
                            }
                        } else {
                            if (destPath.exists() == true) {
                                destPath.deleteOnExit();
                            }
                        }
                    } catch (Exception e) {
                        Logger2.exception(e);
                    }
                }
            }
        }
        // Runs whether or not seeding happened, using whatever rows the table holds; an empty
        // table gives an empty list, so every scan returns null.
        List hashScanMalScanItems = new Select().from(ScanMalScanItem.class).queryList();
        this.patternList = new ArrayList<>();
        for (ScanMalScanItem item: (List<ScanMalScanItem>)hashScanMalScanItems) {
            // makeMalPattern must run before getMalPattern so that each entry gets its pattern
            // bytes.
            item.makeMalPattern();
            AYPatternInfo entry = new AYPatternInfo(item.score, item.MalName, item.getMalPattern());
            this.patternList.add(entry);
        }
    }

    @Override
    public boolean isNewUpdating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception {
        String baseUrl = updateConfig.getDBUpdateCdnURL();

        String url = baseUrl + "ver.aly";
        byte[] response = httpClient.request(url, true);
        // Decodes with the platform default charset, while updating passes the raw bytes to
        // VersionInfo instead.
        String versionString = new String(response);

        VersionInfo versionInfo = new VersionInfo(versionString);
        // A missing or empty saved hash never matches, so it reports an update.
        if (versionInfo.getPatternDBFileHash().equalsIgnoreCase(AppSettings.INSTANCE.getPatternDbHash()))
            return false;

        return true;
    }

    @Override
    public EngineScanResult scanning(ScanTarget target) throws Exception {
        // Installed apps are not scanned here; only readable non-directory files are searched.
        if( target.isApp() )
            return null;

        String filepath = target.getPath();
        File fileItem = new File(filepath);
        if (fileItem.exists() == false || fileItem.canRead() == false) {
            return null;
        }

        byte[] readBuf = new byte[0];

        // A file of exactly 50000 bytes passes this length check but fails the available() check
        // below and gets an empty buffer. The largest file actually searched is 49999 bytes.
        if (!fileItem.isDirectory() && fileItem.length() <= 50000) {
            try (final FileInputStream file = new FileInputStream(fileItem)) {
                if (file.available() >= 50000) {
                    readBuf = new byte[0];
                } else {
                    readBuf = new byte[file.available()];
                    file.read(readBuf);
                }
            }
        } else {
            readBuf = new byte[0];
        }

        // Empty files, directories and oversized files all end here with no result.
        if (readBuf.length == 0) {
            return null;
        }

        // Patterns are tried in list order, and the first match wins even if a later pattern would
        // also match.
        for (AYPatternInfo pattern: (ArrayList<AYPatternInfo>)patternList) {
            int pos = ByteArrays.indexOf(readBuf, pattern.getPatternData());
            if ( pos > -1 ) {
                // Pattern 을 찾아서 scan result 를 만들자.
                int score = pattern.getPatternScore();
                int realscore;
                // Maps stored scores to result scores: 1 becomes 4, 3 becomes 2, and 2 or any
                // other value becomes 3, so a stored 7 yields 3.
                switch (score) {
                    case 1:
                        realscore = 4;
                        break;
                    case 2:
                    default:
                        realscore = 3;
                        break;
                    case 3:
                        realscore = 2;
                        break;
                }
                EngineScanResult result = new EngineScanResult(
                                realscore,
                                pattern.getPatternName(),
                                null,
                                target.getPath(),
                                this.getEngineName(),
                                target.isInstalledApp()
                );
                return result;
            }
        }
        return null;
    }

    @Override
    public boolean updating(BaseHttpClient httpClient, UpdateConfig updateConfig) throws Exception {
        // First Get Version Info
        String baseUrl = updateConfig.getDBUpdateCdnURL();

        String url = baseUrl + "ver.aly";
        byte[] response = httpClient.request(url, true);
        VersionInfo newVerInfo = new VersionInfo(response);

        // URl 본격적으로 요청.
        if (newVerInfo.getPatternDBFileHash().equalsIgnoreCase(AppSettings.INSTANCE.getPatternDbHash()) == false) {
            String resultpath = httpClient.getTempPath();
            File resultFile = new File(resultpath);

            url = baseUrl + "scanpatterndb/scanpattern.dat";
            // Downloads into the client's temp path, which loadPatternFile later decrypts and
            // reads.
            httpClient.request(url, resultpath);
            String resultSdhaHash = decryptor.extractFileHashSHA256(resultpath);
            // The download must match the advertised hash before the table is replaced.
            if (newVerInfo.getPatternDBFileHash().equalsIgnoreCase(resultSdhaHash) == true) {
                boolean ret = loadPatternFile(resultFile);
                if (ret == true) {
                    AppSettings.INSTANCE.setPatternDbHash(newVerInfo.getPatternDBFileHash());
                }
                return ret;
            } else {
                if (resultFile.exists() == true) {
                    resultFile.deleteOnExit();
                }
                // Throwing leaves both the saved hash and the stored rows as they were.
                throw new java.lang.Exception("not same black DB hash");
            }
        }
        return false;

    }

    @Override
    public ArrayList<EngineScanResult> scanning(ArrayList<ScanTarget> targetPaths) throws Exception {
        ArrayList<EngineScanResult> results = new ArrayList<>();

        for (ScanTarget target: targetPaths) {
            EngineScanResult result = scanning(target);
            if ( result != null)
                results.add(result);
        }

        return results;
    }
}
