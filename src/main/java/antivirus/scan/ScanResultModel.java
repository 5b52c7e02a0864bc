/*
 * Models one scan run as a DBFlow BaseModel: dates, file and app counts, a range bit flag, a type,
 * a cancel flag and a list of detected items tied to it by rowId. The static helpers convert
 * between EnumSet<ScanRange> and an int in which bit n marks the ScanRange with ordinal n. insert
 * and save write this row first, then point each item's fragment back here before writing that
 * item, so the child rows pick up rowId as their foreign key. The item list is loaded once and
 * cached, and the filtering and counting methods drop items with a negative score.
 */
package antivirus.scan;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public class ScanResultModel
extends BaseModel {
    public Long startDate;

    public Long endDate;

    public Long fileCount;

    public Long appCount;

    public Long cloudFileCount;

    public Long cloudAppCount;

    public Integer rangeFlag;

    public Integer type;

    public Boolean isCancel;

    public List detectedItems;

    public Long rowId;

    /**
     * Sets one enum value per set bit. For example, n = 5 (binary 101) gives {OnApps, CloudScan},
     * and bits above ordinal 3 are ignored.
     */
    public static EnumSet<ScanRange> convertScanRangeEnumSet(int n) {
        EnumSet emptyEnumSet = EnumSet.noneOf(ScanRange.class);
        ScanRange[] scanRangeArray = ScanRange.values();
        int n2 = scanRangeArray.length;
        int n3 = 0;
        while (n3 < n2) {
            ScanRange scanRange = scanRangeArray[n3];
            if ((1 << scanRange.ordinal() & n) > 0) {
                emptyEnumSet.add(scanRange);
            }
            ++n3;
        }
        return emptyEnumSet;
    }

    /**
     * Inverse of convertScanRangeEnumSet: {OnFiles, OnAPKFiles} gives 2 | 8 = 10, and an empty set
     * gives 0.
     */
    public static int convertScanRangeFlag(EnumSet<ScanRange> set) {
        Iterator<ScanRange> iterator = set.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            ScanRange scanRange = iterator.next();
            n |= 1 << scanRange.ordinal();
        }
        return n;
    }

    public static boolean containScanAPKFile(int n) {
        // Tests bit 3 (value 8), so 10 returns true and 7 returns false.
        n &= 1 << ScanRange.OnAPKFiles.ordinal();
        if (n > 0) {
            return true;
        }
        return false;
    }

    public static boolean containScanTotalFile(int n) {
        // Tests bit 1 (value 2), so 10 returns true and 5 returns false.
        n &= 1 << ScanRange.OnFiles.ordinal();
        if (n > 0) {
            return true;
        }
        return false;
    }

    // Lazily loads the detected items that belong to this scan result.
    public final List loadDetectedItems() {
        // Queries only while the cache is null. Rows added to the table later are not seen until
        // setVirusScanDetectedItemList replaces or clears the list.
        if (this.detectedItems == null) {
            this.detectedItems = new Select().from(AntiVirusOnAccessScanDetectedItem.class).where(DetectedItemModelAdapter.virusScanItemModelContainer_id.eq(this.rowId)).queryList();
        }
        return this.detectedItems;
    }

    @Override
    public boolean delete() {
        return super.delete();
    }

    /**
     * Unboxes rowId, so calling this while rowId is null throws NullPointerException.
     */
    public long getID() {
        return this.rowId;
    }

    public List<AntiVirusOnAccessScanDetectedItem> getScanDetectedItemListWithoutExcluded() {
        List list = this.loadDetectedItems();
        // A null or empty list is returned as is, not copied.
        if (list == null || list.isEmpty()) {
            return list;
        }
        ArrayList<AntiVirusOnAccessScanDetectedItem> arrayList = new ArrayList<AntiVirusOnAccessScanDetectedItem>();
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem = (AntiVirusOnAccessScanDetectedItem)iterator.next();
            // score is unboxed, so every item needs a non-null score. Items scoring below zero are
            // left out.
            if (antiVirusOnAccessScanDetectedItem.score < 0) continue;
            arrayList.add(antiVirusOnAccessScanDetectedItem);
        }
        return arrayList;
    }

    public long getScanDetectedItemListWithoutExcludedCount() {
        List list = this.loadDetectedItems();
        long l = 0L;
        if (list == null || list.isEmpty()) return l;
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem = (AntiVirusOnAccessScanDetectedItem)iterator.next();
            if (antiVirusOnAccessScanDetectedItem.score < 0) continue;
            ++l;
        }
        return l;
    }

    @Override
    public long insert() {
        long l = super.insert();
        // A zero result means the parent insert failed, and then no child is written.
        if (l == 0L) {
            return 0L;
        }
        List list = this.detectedItems;
        if (list == null) return l;
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem = (AntiVirusOnAccessScanDetectedItem)iterator.next();
            // Set before the child insert so its foreign-key column receives this row's rowId.
            antiVirusOnAccessScanDetectedItem.fragment = this;
            // The returned value adds each child's insert result to the parent's.
            l += antiVirusOnAccessScanDetectedItem.insert();
        }
        return l;
    }

    public boolean isScanDetectedItemAllClean() {
        // Queries only when the item list has been loaded or set; otherwise this reports true. Any
        // item of this scan stored with lastCleanType 0 makes the result false.
        if (this.detectedItems != null) {
            if (new Select().from(AntiVirusOnAccessScanDetectedItem.class).where(DetectedItemModelAdapter.virusScanItemModelContainer_id.eq(this.rowId)).and(DetectedItemModelAdapter.lastCleanType.eq(Integer.valueOf(0))).count() > 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when detectedItems is null, since the parent row was already saved by
     * then.
     */
    @Override
    public boolean save() {
        if (!super.save()) return false;
        List list = this.detectedItems;
        if (list == null) return true;
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem = (AntiVirusOnAccessScanDetectedItem)iterator.next();
            antiVirusOnAccessScanDetectedItem.fragment = this;
            // Child save results are ignored; true is returned once the parent row saved.
            antiVirusOnAccessScanDetectedItem.save();
        }
        return true;
    }

    public void setVirusScanDetectedItemList(List<AntiVirusOnAccessScanDetectedItem> list) {
        this.detectedItems = list;
    }

    public ScanResultModel() {
    }

    /**
     * Cloud counts, rangeFlag, type, isCancel, rowId and detectedItems stay null.
     */
    public ScanResultModel(long startDate, long endDate, long fileCount, long appCount) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.fileCount = fileCount;
        this.appCount = appCount;
    }

    public ScanResultModel(long startDate) {
        this(startDate, 0L, 0L, 0L);
    }

    /**
     * Same order as insert(), but every write goes through the given wrapper.
     */
    @Override
    public long insert(DatabaseWrapper databaseWrapper) {
        long l = super.insert(databaseWrapper);
        if (l == 0L) {
            return 0L;
        }
        List list = this.detectedItems;
        if (list == null) return l;
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem = (AntiVirusOnAccessScanDetectedItem)iterator.next();
            antiVirusOnAccessScanDetectedItem.fragment = this;
            l += antiVirusOnAccessScanDetectedItem.insert(databaseWrapper);
        }
        return l;
    }

    @Override
    public boolean save(@NonNull DatabaseWrapper databaseWrapper) {
        if (!super.save(databaseWrapper)) return false;
        List list = this.detectedItems;
        if (list == null) return true;
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem = (AntiVirusOnAccessScanDetectedItem)iterator.next();
            antiVirusOnAccessScanDetectedItem.fragment = this;
            antiVirusOnAccessScanDetectedItem.save(databaseWrapper);
        }
        return true;
    }

    /**
     * Ordinals fix the bit positions used by the int masks above, so reordering or inserting
     * constants changes what stored flags mean.
     */
    public static enum ScanRange {
        OnApps,
        OnFiles,
        CloudScan,
        OnAPKFiles;
    }
}
