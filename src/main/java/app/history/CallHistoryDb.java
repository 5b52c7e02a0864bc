/*
 * Static DBFlow helpers over the DetectedModel table. addHistory stores a record with its number
 * normalised through PhoneFormatter.nationFormat, unless ExcludeListDb rules exclude it. The other
 * methods fetch a single record, count records overall or within a time window, list records by
 * report status or by time, or delete them all.
 */
package app.history;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.selveza.DetectionResult;
import app.alrito.DetectedModel;
import app.alrito.DetectedModelAdapter;

import java.util.List;

import phone.PhoneFormatter;

public class CallHistoryDb {

    /**
     * Returns the saved model, or null when the content or number is null or the message is
     * excluded.
     */
    public static DetectedModel addHistory(String from, String mobileNumber, String content, DetectionResult result, Context context) {
        if (null == content || null == mobileNumber) {
            return null;
        }
        // skipped only when both the number and the content are excluded
        if (ExcludeListDb.isExcludeByPhoneNumber(mobileNumber, context) && ExcludeListDb.isExcludeByKeyword
                (content)) {
            return null;
        }
        // Stored in the nationally formatted form, the same form the exclusion lookups compare
        // against.
        String phoneNumber = PhoneFormatter.nationFormat(mobileNumber, context);
        DetectedModel detectedModel = new DetectedModel(from, phoneNumber, content, result);
        detectedModel.save();
        return detectedModel;
    }

    public static void clearAll() {
        SQLite.delete(DetectedModel.class).execute();
    }


    /**
     * Records with report status 3 that already carry a positive report id.
     */
    public static List<DetectedModel> getAnalysisDelayList() {
        return SQLite.select().from(DetectedModel.class)
                .where(DetectedModelAdapter.reportStatus.is(3))
                .and(DetectedModelAdapter.reportId.greaterThan(0L))
                .queryList();
    }

    public static List<DetectedModel> getAnalysisProgressingList() {
        return SQLite.select().from(DetectedModel.class)
                .where(DetectedModelAdapter.reportStatus.is(2))
                .or(DetectedModelAdapter.reportStatus.is(3))
                .and(DetectedModelAdapter.reportId.greaterThan(0L))
                .queryList();
    }

    /**
     * Returns null when no record has this id.
     */
    public static DetectedModel getDetectedItem(long id) {
        return SQLite.select()
                .from(DetectedModel.class).where(DetectedModelAdapter.id.is(id))
                .querySingle();
    }

    /**
     * Ascending time order, so this is the oldest record, or null on an empty table.
     */
    public static DetectedModel getFirstItem() {
        return SQLite.select()
                .from(DetectedModel.class)
                .orderBy(DetectedModelAdapter.time, true)
                .querySingle();
    }

    /**
     * The window excludes the start and includes the end; e.g. (100, 200] counts a record at 200
     * but not one at 100.
     */
    public static long getItemsInTimeRangeCount(long startTimestamp, long endTimestamp) {
        return SQLite.select(Method.count())
                .from(DetectedModel.class)
                .where(DetectedModelAdapter.time.greaterThan(startTimestamp),
                        DetectedModelAdapter.time.lessThanOrEq(endTimestamp)
                )
                .orderBy(DetectedModelAdapter.time, true)
                .count();
    }

    public static long getTotalDetectedItemCount() {
        return SQLite.select(Method.count()).from(DetectedModel.class)
                .count();
    }

    public static List<DetectedModel> loadAllDetectedItem() {
        // Newest first.
        return SQLite.select().from(DetectedModel.class).orderBy(DetectedModelAdapter.time, false).queryList();
    }
}
