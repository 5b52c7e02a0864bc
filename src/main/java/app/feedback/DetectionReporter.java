/*
 * Builds and stores detection reports for threats found by scanning, as JSON statistics records.
 * addDetectedActionStatisticsModel checks that collection is allowed, skips any pair of threat id
 * and user action already stored, builds the JSON through getDetectedActionInfoJson and
 * getStatisticsJSONObject, and saves it as a VirusDetectedCleanModel row. checkUnCleanFile later
 * drops stored delete rows whose threat record is gone or not marked deleted. init must run first,
 * because the report builders read device and package data through the shared application context.
 */
package app.feedback;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.scan.BitCloudEngine;

import board.BoardKey;
import board.PublicBoard;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.notify.CollectibleChecker;

import statistics.StatisticsClient;

import app.util4.PackageUtils;
import app.security3.HashUtils;

import app.statistics2.VirusDetectedCleanModel;
import app.statistics2.VirusDetectedCleanAdapter;

import app.scan5.ScanRecordRepository;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.ThreatRecord;

import app.log.Logger2;

import app.util4.HexUtils;
import app.security3.DexFileHasher;

public enum DetectionReporter {

    INSTANCE;

    private static final String SERVICE_PROVIDER = "service_provider";
    private static final String LAST_UPDATED_DB_TIME = "db_last_updated_at";
    private static final String ENGINE = "engine";
    private static final String MALWARE_NAME = "malware_name";
    private static final String MALWARE_PACKAGE = "malware_package";
    private static final String USER_KEY = "user_key";
    private static final String ALYAC_NAME = "alyac_name";
    private static final String ALYAC_VERSION = "alyac_version";
    private static final String USER_ACTION = "user_action";
    private static final String USER_COMMENT = "user_comment";
    private static final String MALWARE_SHA256 = "malware_sha256";
    private static final String MALWARE_DEX = "malware_dex";
    private static final String MALWARE_SIZE = "malware_size";
    private static final String MALWARE_VERSION = "malware_version";
    private static final String MALWARE_CATEGORY = "malware_category";
    private static final String MALWARE_TARGET_PATH = "malware_target_path";
    private static final String MALWARE_IS_INSTALL_PACKAGE = "malware_is_install_package";

    /**
     * Passed as the version argument to StatisticsClient.getDefaultStatisticsJSONObject for every
     * detection report.
     */
    private static final int VIRUS_DETECTED_VERSION = 3;

    /**
     * Set by init. Until then getNetworkOperatorName and getPackageVersionName fall back to an
     * empty string because the context is null.
     */
    private Context mContext;

    public void init(Application application) {
        mContext = application.getApplicationContext();
    }

    /**
     * Returns true only when a new row was saved. It returns false when collection is off, when
     * the same threat id and action are already stored, or when no JSON could be built.
     */
    public boolean addDetectedActionStatisticsModel(final AntiVirusOnAccessScanDetectedItem item, final UserAction type) {
        if (!CollectibleChecker.INSTANCE.isCollectible())
            return false;

        // Rows are keyed by the action's ordinal, so reordering the UserAction constants would
        // change what stored rows mean.
        VirusDetectedCleanModel model = SQLite.select()
                .from(VirusDetectedCleanModel.class)
                .where(VirusDetectedCleanAdapter.virusID.is(item.getId()))
                .and(VirusDetectedCleanAdapter.type.is(type.ordinal()))
                .querySingle();

        if (model != null)
            return false;
        else {
            // Passes an empty comment, so these stored reports never carry a user_comment field.
            JSONObject message = getDetectedActionInfoJson(item, type, "");
            if (message != null) {
                message.toString();
                model = new VirusDetectedCleanModel(item.getId(), type.ordinal(), message.toString());
                model.save();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only delete-action rows are checked. A row stays only when ScanRecordRepository still has
     * its threat and that record is marked deleted.
     */
    public void checkUnCleanFile() {
        @SuppressWarnings("unchecked") List<VirusDetectedCleanModel> virusModelList = SQLite.select().from(VirusDetectedCleanModel.class)
                .where(VirusDetectedCleanAdapter.type.is(UserAction.DELETE.ordinal()))
                .queryList();

        if (virusModelList.isEmpty())
            return;

        for (VirusDetectedCleanModel model : virusModelList) {
            final ThreatRecord record = ScanRecordRepository.INSTANCE.get(model.virusID);
            if (record == null || !record.isDeleted())
                model.delete();
        }
    }

    /**
     * Any failure, such as a null context or a missing telephony service, is logged and yields an
     * empty string.
     */
    private String getNetworkOperatorName(final Context context) {
        String operatorName = "";
        try {
            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operatorName = manager.getNetworkOperatorName();
        } catch (Exception e) {
            Logger2.exception(e);
        }
        return operatorName;
    }

    /**
     * Splits the malware name on dots and picks the first part, or the second for the BitCloud
     * engine. For example "Trojan.Spy.X" gives "Trojan", or "Spy" for that engine. A name with no
     * dot makes the second-part lookup throw, which is caught and yields "".
     */
    private String getCategory(final String engineName, final String malName) {
        final String splitName[] = malName.split("\\.");
        try {
            if (BitCloudEngine.ENGINE_NAME.equalsIgnoreCase(engineName))
                return splitName[1];
            return splitName[0];
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger2.exception(e);
        }
        return "";
    }

    /**
     * Returns "" for an empty package name, a null context, or a package not installed on the
     * device.
     */
    private String getPackageVersionName(final Context context, final String packageName) {
        if (TextUtils.isEmpty(packageName) || context == null)
            return "";
        final PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }
        return "";
    }

    /**
     * Fills the base statistics object with operator, database time, engine, name, package,
     * hashes, size, version, category, path and install flag. A JSONException stops the remaining
     * puts, but the partly filled object is still returned.
     */
    private JSONObject getStatisticsJSONObject(final AntiVirusOnAccessScanDetectedItem item, final int version) {
        final JSONObject message = StatisticsClient.INSTANCE.getDefaultStatisticsJSONObject(version);
        try {
            message.put(SERVICE_PROVIDER, getNetworkOperatorName(mContext));
            final File malwareFile = new File(item.targetPath);
            // Only files that are not installed packages are parsed for package info. For
            // installed ones the package name and version come from the item and the
            // PackageManager instead.
            final PackageInfo pkgInfo = !item.isInstalledPackage ?
                    PackageUtils.getPackageInfo(mContext, malwareFile) : null;
            message.put(LAST_UPDATED_DB_TIME, PublicBoard.INSTANCE.read(BoardKey.LastUpdateDBTime, 0L).longValue());
            message.put(ENGINE, item.engineName);
            message.put(MALWARE_NAME, item.malName);
            message.put(MALWARE_PACKAGE, item.isInstalledPackage ? item.packName :
                    pkgInfo != null ? pkgInfo.packageName : 0);

            // A hashing failure is swallowed, leaving the field as an empty string rather than
            // dropping the report.
            String sha256 = "";
            try {
                sha256 = HashUtils.getSHA256(malwareFile);
            } catch (Exception ignored) {
            }
            message.put(MALWARE_SHA256, sha256);

            // As with the hash, any failure while reading dex info leaves an empty string. A
            // successful read is stored as hex text.
            String dex = "";
            try {
                final byte[] dexFileInfoBytes = DexFileHasher.getInstance().getDexFileInfo(malwareFile);
                dex = HexUtils.ByteToHex(dexFileInfoBytes);
            } catch (Exception ignored) {
            }
            message.put(MALWARE_DEX, dex);
            message.put(MALWARE_SIZE, malwareFile.length());
            message.put(MALWARE_VERSION, item.isInstalledPackage ? getPackageVersionName(mContext, item.packName) : pkgInfo != null ? pkgInfo.versionName : "");
            message.put(MALWARE_CATEGORY, getCategory(item.engineName, item.malName));
            message.put(MALWARE_TARGET_PATH, malwareFile.getAbsolutePath());
            message.put(MALWARE_IS_INSTALL_PACKAGE, item.isInstalledPackage);
        } catch (JSONException e) {
            Logger2.exception(e);
        }
        return message;
    }

    /**
     * Adds user key, product name and version, then the action text and comment when they are
     * given. It returns null only when the base statistics object is null.
     */
    public JSONObject getDetectedActionInfoJson(AntiVirusOnAccessScanDetectedItem item, UserAction type, final String userComment) {
        final JSONObject json = getStatisticsJSONObject(item, VIRUS_DETECTED_VERSION);
        if (json == null)
            return null;

        try {
            json.put(USER_KEY, StatisticsClient.INSTANCE.getUserKey());
            json.put(ALYAC_NAME, "Public Mobile");
            json.put(ALYAC_VERSION, StatisticsClient.INSTANCE.getProductVersion());

            if (type != null)
                json.put(USER_ACTION, type.toString());

            if (!TextUtils.isEmpty(userComment))
                json.put(USER_COMMENT, userComment);

        } catch (JSONException e) {
            Logger2.exception(e);
        }

        return json;
    }

    /**
     * toString supplies the text written to user_action, while ordinal is the value stored in the
     * database rows.
     */
    public enum UserAction {
        DELETE("delete"),
        EXCLUDE("exclude"),
        REPORT("report"),

        SCAN_DETECTED("scanDetected"),
        REAL_TIME_DETECTED("realTimeDetected"),
        DOWNLOAD_DETECTED("downApkDetected");

        String actionText;

        UserAction(String actionText) {
            this.actionText = actionText;
        }

        @Override
        public String toString() {
            return actionText;
        }
    }
}
