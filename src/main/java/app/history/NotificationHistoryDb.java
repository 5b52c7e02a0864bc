/*
 * Static DBFlow helpers over the NotiSelvezaDetectedModel table, following the same query set as
 * CallHistoryDb. addHistory resolves the app name from the notification's package and saves the
 * record without any exclusion or null check. The other methods fetch a single record, count
 * records overall or within a time window, list records by report status or time, or delete them
 * all.
 */
package app.history;

import android.content.Context;

import com.dorvira.alyac.data.NotificationModel;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.selveza.DetectionResult;
import app.alrito.NotiSelvezaDetectedModel;
import app.alrito.NotiSelvezaDetectedModelAdapter;

import java.util.List;

import app.util4.PackageUtils;

public class NotificationHistoryDb {

    /**
     * Always saves and returns the new model; the item must be non-null because its package name
     * is read straight away.
     */
    public static NotiSelvezaDetectedModel addHistory(NotificationModel item, DetectionResult detectionResult, Context context) {
        String appName = PackageUtils.getAppName(context, item.getPackageName());
        NotiSelvezaDetectedModel detectedModel = new NotiSelvezaDetectedModel(item.getPackageName(), appName, item.fullContent(), detectionResult);
        detectedModel.save();
        return detectedModel;
    }

    public static void clearAll() {
        SQLite.delete(NotiSelvezaDetectedModel.class).execute();
    }

    /**
     * Records with report status 3 that already carry a positive report id.
     */
    public static List<NotiSelvezaDetectedModel> getAnalysisDelayList() {
        return SQLite.select().from(NotiSelvezaDetectedModel.class)
                .where(NotiSelvezaDetectedModelAdapter.reportStatus.is(3))
                .and(NotiSelvezaDetectedModelAdapter.reportId.greaterThan(0L))
                .queryList();
    }

    public static List<NotiSelvezaDetectedModel> getAnalysisProgressingList() {
        return SQLite.select().from(NotiSelvezaDetectedModel.class)
                .where(NotiSelvezaDetectedModelAdapter.reportStatus.is(2))
                .or(NotiSelvezaDetectedModelAdapter.reportStatus.is(3))
                .and(NotiSelvezaDetectedModelAdapter.reportId.greaterThan(0L))
                .queryList();
    }

    /**
     * Returns null when no record has this id.
     */
    public static NotiSelvezaDetectedModel getDetectedItem(long id) {
        return SQLite.select()
                .from(NotiSelvezaDetectedModel.class).where(NotiSelvezaDetectedModelAdapter.id.is(id))
                .querySingle();
    }

    /**
     * Ascending time order gives the oldest record, or null on an empty table.
     */
    public static NotiSelvezaDetectedModel getFirstItem() {
        return SQLite.select()
                .from(NotiSelvezaDetectedModel.class)
                .orderBy(NotiSelvezaDetectedModelAdapter.time, true)
                .querySingle();
    }

    /**
     * The window excludes the start and includes the end, as in CallHistoryDb.
     */
    public static long getItemsInTimeRangeCount(long startTimestamp, long endTimestamp) {
        return SQLite.select(Method.count())
                .from(NotiSelvezaDetectedModel.class)
                .where(NotiSelvezaDetectedModelAdapter.time.greaterThan(startTimestamp),
                        NotiSelvezaDetectedModelAdapter.time.lessThanOrEq(endTimestamp)
                        )
                .orderBy(NotiSelvezaDetectedModelAdapter.time, true)
                .count();
    }

    public static long getTotalDetectedItemCount() {
        return SQLite.select(Method.count()).from(NotiSelvezaDetectedModel.class)
                .count();
    }

    public static List<NotiSelvezaDetectedModel> loadAllDetectedItem() {
        // Newest first.
        return SQLite.select().from(NotiSelvezaDetectedModel.class).orderBy(NotiSelvezaDetectedModelAdapter.time, false).queryList();
    }
}
