/*
 * Persists one on-access scan of an installed package as a DBFlow row, with an optional
 * detected-threat child. The child is loaded lazily by matching its foreign-key column to this
 * row's id, then cached in the field. Each insert or save writes this row first, then points the
 * child's scanItem back here and writes the child, so the child is stored with this row as its
 * owner.
 */
package antivirus.scan;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AntiVirusOnAccessScanItemModel extends BaseModel {
    /**
     * Values for scanType; the TYPE_RESULT_* constants below are values for result, so the shared
     * number 0 means post-installed in one field and unknown in the other.
     */
    public static final int TYPE_POST_INSTALLED = 0;
    public static final int TYPE_PRE_INSTALLED = 1;
    public static final int TYPE_RESULT_BLACKLIST = 2;
    public static final int TYPE_RESULT_EXCLUDE = 3;
    public static final int TYPE_RESULT_UNKNOWN = 0;
    public static final int TYPE_RESULT_WHITELIST = 1;
    public Long id;
    public AntiVirusOnAccessScanDetectedItem onAccessScanDetectedItem;
    public String packageName;
    public String label;
    public String appVersion;
    public Integer appVersionCode;
    public Boolean scanCloud;
    public Long startDate;
    public Integer scanType;
    public Integer result;

    public AntiVirusOnAccessScanItemModel() {
    }

    @Override
    public boolean delete() {
        return super.delete();
    }

    public long getID() {
        return this.id;
    }

    public AntiVirusOnAccessScanDetectedItem getOnAccessScanDetectedItem() {
        // A null cache triggers the lookup; if no row matches, the field stays null and the next
        // call queries again.
        if (this.onAccessScanDetectedItem == null) {
            this.onAccessScanDetectedItem = new Select()
                    .from(AntiVirusOnAccessScanDetectedItem.class)
                    .where(DetectedItemModelAdapter.virusOnAccessScanItemModelContainer_id.eq(this.id))
                    .querySingle();
        }
        return this.onAccessScanDetectedItem;
    }

    @Override
    public long insert() {
        long rowId = super.insert();
        AntiVirusOnAccessScanDetectedItem item = this.onAccessScanDetectedItem;
        if (item == null) {
            return rowId;
        }
        // The back reference is set before the child is written so its foreign key points to this
        // row.
        item.scanItem = this;
        return item.insert() + rowId;
    }

    @Override
    public boolean save() {
        boolean result = super.save();
        AntiVirusOnAccessScanDetectedItem item = this.onAccessScanDetectedItem;
        if (item == null) {
            return result;
        }
        item.scanItem = this;
        // The child's save outcome is not folded into the returned value; only this row's save is
        // reported.
        item.save();
        return result;
    }

    public void setAntiVirusOnAccessScanDetectedItemModel(AntiVirusOnAccessScanDetectedItem item) {
        this.onAccessScanDetectedItem = item;
    }

    public AntiVirusOnAccessScanItemModel(long startDate, boolean scanCloud, String packageName, String label, String appVersion, int appVersionCode, int scanType) {
        this.startDate = startDate;
        this.scanCloud = scanCloud;
        this.packageName = packageName;
        this.label = label;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.scanType = scanType;
    }

    @Override
    public long insert(DatabaseWrapper wrapper) {
        long rowId = super.insert(wrapper);
        AntiVirusOnAccessScanDetectedItem item = this.onAccessScanDetectedItem;
        if (item == null) {
            return rowId;
        }
        // Same order as insert(): parent first, then the child, both through the same database
        // wrapper.
        item.scanItem = this;
        return item.insert(wrapper) + rowId;
    }
}
