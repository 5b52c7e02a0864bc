/*
 * Accumulates a file count and a size in kilobytes per key. The key is the hash of the path, or of
 * the package name joined with the group when the path is empty. The four-argument constructor
 * merges with any stored record of the same id before counting the new file.
 */
package ui;

import android.text.TextUtils;

import app.util4.StringUtils;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class StatisticsRecord extends BaseModel {
    public Long id;
    public String group;
    public String path;
    public String packageName;
    public Long lastTime;
    public Integer count;
    public Long sizeKB;

    public StatisticsRecord() {}

    public void updateStatistics(long fileSize) {
        count = count + 1;
        sizeKB = sizeKB + (fileSize > 1024L ? fileSize / 1024L : 0L);
    }

    public StatisticsRecord(String group, String path, long fileSize) {
        this(group, path, "", fileSize);
    }

    public StatisticsRecord(String group, String path, String packageName, long fileSize) {
        // The path identifies the record; without one, package name and group do
        id = (long) (!TextUtils.isEmpty(path) ? path : StringUtils.concat(packageName, "_", group)).hashCode();
        this.group = group;
        this.path = path;
        this.packageName = packageName;
        lastTime = System.currentTimeMillis();
        count = 0;
        sizeKB = 0L;
        StatisticsRecord existing = new Select().from(StatisticsRecord.class).where(StatisticsRecordTable.id.is(id)).querySingle();
        if (existing != null) {
            count = existing.count;
            sizeKB = existing.sizeKB;
        }
        // Example: a stored record with count 3 and sizeKB 10, plus a fileSize of 2048, gives
        // count 4 and sizeKB 12. Sizes of 1024 bytes or less add nothing, and 1500 adds 1.
        count = count + 1;
        sizeKB = sizeKB + (fileSize > 1024L ? fileSize / 1024L : 0L);
    }
}
