/*
 * Supplies task maps keyed by string names for several features. Each constructor builds one
 * feature's map and records a kind number. getTaskMap returns the same tasks field for every kind,
 * so kind only tags which constructor ran. Dependencies read from managers or the component go
 * through Kotlin's uninitialized-property check, which throws before the map is finished if they
 * are not yet set.
 */
package app.mireria;

import kotlin.collections.MapsKt;

import android.content.Context;

import app.dbupdate.SecurityIsNewUpdateTask;
import app.dbupdate.SecurityUpdateTask;
import app.fishing.DraleNoDetector;
import app.fishing.DraleNoScanner;
import app.fishing.UnknownAppScanner;
import app.di3.ComponentHolder;
import app.imagecompare.ImageComparisonTask;
import kotlin.jvm.internal.Intrinsics;
import app.quavotor.SecurityDbUpdateTask;
import app.quavotor.SelvezaAnalysisResultTask;
import app.quavotor.SelvezaManager;
import app.quavotor.SelvezaReportSendTask;
import app.quavotor.SelvezaReportTask;
import app.quavotor.SelvezaSendAnalysisTask;
import app.quavotor.SelvezaSendReportTask;
import app.quavotor.SelvezaUpdateTask;
import app.task3.TaskProvider;
import jalrilix.VallaVikController;
import jalrilix.VallaVikScanTask;
import task.Canceler;
import task.PauseController;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.Map;

public final class TaskMapProvider extends TaskProvider {
    /**
     * Set by each constructor: 1 for the DraleNo detector, 4 for VallaVik, 5 for Selveza, and
     * otherwise the caller's value, which is 6 for the security DB update tasks.
     */
    public final int kind;
    /**
     * Raw map from task name to task. It stays null after the two-argument constructor until the
     * caller assigns it, as JunkFileCleaner does.
     */
    public HashMap tasks;

    /**
     * The boolean is not stored, and tasks is left for the caller to fill.
     */
    public TaskMapProvider(int kind, boolean ignored) {
        this.kind = kind;
    }

    @Override
    public final Map getTaskMap() {
        // Every branch returns the same map.
        switch (this.kind) {
            case 0:
                return this.tasks;
            case 1:
                return this.tasks;
            case 2:
                return this.tasks;
            case 3:
                return this.tasks;
            case 4:
                return this.tasks;
            case 5:
                return this.tasks;
            case 6:
                return this.tasks;
            default:
                return this.tasks;
        }
    }

    public TaskMapProvider(int kind) {
        this.kind = kind;
        // Only kind 6 builds the two security DB update tasks; any other value builds a map
        // holding just the image comparison task from the component.
        switch (kind) {
            case 6:
                HashMap<Object, Object> hashMap = new HashMap<>();
                this.tasks = hashMap;
                hashMap.put("SECURITY_DB_UPDATE", new SecurityUpdateTask());
                hashMap.put("SECURITY_IS_NEW_DB_UPDATE", new SecurityIsNewUpdateTask());
                return;
            default:
                // The component must already expose the image comparison task, or the check below
                // throws.
                ImageComparisonTask imageComparisonTask = ComponentHolder.Companion.getComponent().getImageComparisonCoroutineTask();
                if (imageComparisonTask == null) {
                    // Throws UninitializedPropertyAccessException, so the null assignment below is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("imageComparisonCoroutineTask");
                    imageComparisonTask = null;
                }
                this.tasks = MapsKt.hashMapOf(TuplesKt.to("IMAGE_COMPARISON_TASK", imageComparisonTask));
                return;
        }
    }

    /**
     * Every selveza task gets its own PauseController and Canceler, so pausing or cancelling one
     * leaves the others running. mContext must be set on the manager before this runs.
     */
    public TaskMapProvider(SelvezaManager selvezaManager) {
        // Builds seven tasks. The two update tasks are created bare, while each of the five report
        // and analysis tasks receives a new PauseController, a new Canceler and the manager's
        // context.
        this.kind = 5;
        HashMap<Object, Object> hashMap = new HashMap<>();
        this.tasks = hashMap;
        hashMap.put("SELVEZA_UPDATE", new SelvezaUpdateTask());
        hashMap.put("SELVEZA_IS_NEW_UPDATE", new SecurityDbUpdateTask());
        Context context = selvezaManager.mContext;
        // The context is re-read and checked before each report or analysis task, so a missing
        // mContext throws before any of them is built.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }
        SelvezaSendReportTask selvezaSendReportTask = new SelvezaSendReportTask();
        // The send-report task takes these in fields named taskInfo and taskConfig; the other four
        // use inputConfig and outputConfig.
        selvezaSendReportTask.taskInfo = new PauseController();
        selvezaSendReportTask.taskConfig = new Canceler();
        selvezaSendReportTask.context = context;
        hashMap.put("SELVEZA_SEND_REPORT", selvezaSendReportTask);
        Context context2 = selvezaManager.mContext;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context2 = null;
        }
        SelvezaSendAnalysisTask selvezaSendAnalysisTask = new SelvezaSendAnalysisTask();
        selvezaSendAnalysisTask.inputConfig = new PauseController();
        selvezaSendAnalysisTask.outputConfig = new Canceler();
        selvezaSendAnalysisTask.context = context2;
        hashMap.put("SELVEZA_SEND_ANALYSIS", selvezaSendAnalysisTask);
        Context context3 = selvezaManager.mContext;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context3 = null;
        }
        SelvezaReportTask selvezaReportTask = new SelvezaReportTask();
        selvezaReportTask.inputConfig = new PauseController();
        selvezaReportTask.outputConfig = new Canceler();
        selvezaReportTask.context = context3;
        hashMap.put("NOTI_SELVEZA_SEND_REPORT", selvezaReportTask);
        Context context4 = selvezaManager.mContext;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context4 = null;
        }
        SelvezaReportSendTask selvezaReportSendTask = new SelvezaReportSendTask();
        selvezaReportSendTask.inputConfig = new PauseController();
        selvezaReportSendTask.outputConfig = new Canceler();
        selvezaReportSendTask.context = context4;
        hashMap.put("NOTI_SELVEZA_SEND_ANALYSIS", selvezaReportSendTask);
        Context context5 = selvezaManager.mContext;
        if (context5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context5 = null;
        }
        SelvezaAnalysisResultTask selvezaAnalysisResultTask = new SelvezaAnalysisResultTask();
        selvezaAnalysisResultTask.inputConfig = new PauseController();
        selvezaAnalysisResultTask.outputConfig = new Canceler();
        selvezaAnalysisResultTask.context = context5;
        hashMap.put("SELVEZA_GET_ANALYSIS_RESULT_FOR_ALL", selvezaAnalysisResultTask);
    }

    public TaskMapProvider(DraleNoDetector draleNoDetector) {
        this.kind = 1;
        // Both the DraleNo scanner and its unknown-app scanner receive the detector's context.
        this.tasks = MapsKt.hashMapOf(TuplesKt.to("FISHING_APP_SCAN", new DraleNoScanner(draleNoDetector.getMContext(), new UnknownAppScanner(draleNoDetector.getMContext()))));
    }

    public TaskMapProvider(VallaVikController vallaVikController) {
        this.kind = 4;
        VallaVikScanTask vallaVikScanTask = vallaVikController.scanTask;
        // The controller's scanTask must be set first, or construction throws.
        if (vallaVikScanTask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanTask");
            vallaVikScanTask = null;
        }
        this.tasks = MapsKt.hashMapOf(TuplesKt.to("PRIVACY_IMAGE_SCAN_TASK", vallaVikScanTask));
    }
}
