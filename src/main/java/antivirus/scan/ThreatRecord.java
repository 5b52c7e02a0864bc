/*
 * Holds one detected threat as a DBFlow model: what was flagged, by which engine, and how it was
 * handled. The constants give the allowed values of lastCleanType and firstCleanType, reportStatus
 * and failCause, and the is* checks read lastCleanType.
 */
package antivirus.scan;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ThreatRecord extends BaseModel {

    /**
     * Values for firstCleanType and lastCleanType; -1 marks a field not yet set.
     */
    public static final int TYPE_NOT_INITIALIZE = -1;
    public static final int TYPE_UNCLEAN = 0;
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_EXCLUDE = 2;

    public static final int REPORT_NOT_REQUEST = 0;
    public static final int REPORT_SUCCESS = 1;
    public static final int REPORT_PROGRESSING = 2;

    public static final int FAIL_NOT_INITIALIZE = -1;
    public static final int FAIL_UNKNOWN = 0;
    public static final int FAIL_DEVICE_ADMIN = 1;
    public static final int FAIL_SDCARD_PERMISSION = 2;
    public static final int FAIL_DELETE_PERMISSION = 3;

    public Long id;

    public Integer score;

    public String malName;

    public String packName;

    public String targetPath;

    public String targetExtension;

    public Integer malType;

    public Integer firstCleanType;

    public Integer lastCleanType;

    public String engineName;

    public Boolean isInstalledPackage;

    public Long detectedTime;

    public Long updateTime;

    public Integer reportStatus;

    public Integer failCause;

    /**
     * No-argument constructor that leaves every field null.
     */
    public ThreatRecord() {
        super();
    }

    /**
     * Unboxes id, so it can only be called once id has been set, for example after the record is
     * saved.
     */
    public long getId() {
        return id;
    }
    public boolean isDeleted() {
        return lastCleanType == TYPE_DELETE;
    }

    public boolean isExclude() {
        return lastCleanType == TYPE_EXCLUDE;
    }

    public boolean isUnClean() {
        return lastCleanType == TYPE_UNCLEAN;
    }

    /**
     * Sets up a newly detected threat: both timestamps are the current time, reporting is not yet
     * requested, and the failure cause is not yet set.
     */
    public ThreatRecord(final int score, final String malName, final String packName, final String targetPath, final String engineName, final int malType, final boolean isInstalledPackage) {
        this.score = score;
        this.malName = malName;
        this.packName = packName;
        this.targetPath = targetPath;
        // The extension is taken only from the last path segment. For "/sdcard/a.apk" the dot is
        // at 9 and the slash at 7, giving "apk". For "/sdcard/dir.x/file" the slash at 13 comes
        // after the dot at 11, giving "". A trailing dot also gives "".
        String extension = "";
        if (null != targetPath && targetPath.contains(".")) {
            int dotIndex = targetPath.lastIndexOf('.');
            int slashIndex = targetPath.lastIndexOf('/');
            if (dotIndex != -1 && slashIndex <= dotIndex) {
                extension = targetPath.substring(dotIndex + 1, targetPath.length());
            }
        }
        this.targetExtension = extension;
        this.malType = malType;
        this.firstCleanType = TYPE_NOT_INITIALIZE;
        // A score of -1 starts the record as excluded; any other score starts it as unclean.
        this.lastCleanType = this.score == -1 ? TYPE_EXCLUDE : TYPE_UNCLEAN;
        this.engineName = engineName;
        this.isInstalledPackage = isInstalledPackage;
        this.detectedTime = System.currentTimeMillis();
        this.updateTime = this.detectedTime;
        this.reportStatus = REPORT_NOT_REQUEST;
        this.failCause = FAIL_NOT_INITIALIZE;
    }
}
