/*
 * Schedules background tasks through the multi-process WorkManager, naming each task by its action
 * plus a one-off or periodic suffix, and records each task's parameters as JSON in a private
 * preferences file. That record lets repeat scheduling calls be skipped and lets the stored data
 * be looked up by tag later. The public schedule methods all funnel into oneOffWithWorkManager or
 * periodicWithWorkManager, and the cancel methods remove both the enqueued work and its record. A
 * one-time migration reads tasks kept in a second preferences file, cancels any matching
 * AlarmManager broadcast, reschedules each task and then empties that file.
 */
package com.bd.android.shared.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.multiprocess.RemoteWorkManager;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.WorkManagerUtilsKt;
import com.bd.android.shared.crash.ICrashReporter;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class BDTaskScheduler {
    private static final String TAG= "BDTaskScheduler";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static BDTaskScheduler mInstance;
    private final RemoteWorkManager mRemoteWorkManager;
    /**
     * Holds the older task records, keyed by tag; only the migration reads it, and the migration
     * clears it when it finishes.
     */
    private final SharedPreferences mPrefs;
    /**
     * Maps each scheduled tag to the JSON from buildJsonData; hasScheduledTask treats the presence
     * of a key as proof the task is scheduled.
     */
    private final SharedPreferences mWorkManagerPrefs;
    private final Context mContext;

    /**
     * Key in the worker input Data under which the task's tag is passed to BDTaskWorker.
     */
    public static final String TASK_TAG = "tag";
    public static final String ONE_OFF_SUFIX = ".one_off";
    public static final String PERIODIC_SUFIX = ".periodic";
    /**
     * Delay that replaces the caller's one-off delay when verbose logging is on.
     */
    public static final long DEBUG_START_DELAY_SECONDS = 60L;
    public static final long ADDITIONAL_END_DELAY = TimeUnit.MINUTES.toSeconds(1);
    private static final String BD_TASK_SCHEDULER_PREFS_FILENAME = "BDTaskScheduler.preferences";
    private static final String WORK_MANAGER_PREFS_FILENAME = "WorkManager.preferences";

    private BDTaskScheduler(Context context){
        mRemoteWorkManager = WorkManagerUtilsKt.getSafeRemoteWMInstance(context);
        mPrefs = context.getSharedPreferences(BD_TASK_SCHEDULER_PREFS_FILENAME, Context.MODE_PRIVATE);
        mWorkManagerPrefs = context.getSharedPreferences(WORK_MANAGER_PREFS_FILENAME, Context.MODE_PRIVATE);
        mContext = context;
    }

    public void scheduleOldTasksWithWorkManager(@NonNull ICrashReporter iCrashReporter){
        // An empty file means there is nothing to migrate, so the method returns before the final
        // clear.
        if(mPrefs.getAll().isEmpty()){
            BDUtils.logDebugInfo(TAG,"Nothing to migrate from GCMNetworkManager to WorkManager");
            return;
        }
        BDUtils.logDebugInfo(TAG,"Starting migration from GcmNetworkManager to WorkManager");
        Set<String> keys = mPrefs.getAll().keySet();
        for(String tag : keys){
            String dataStr = mPrefs.getString(tag,null);
            if(dataStr == null) continue;

            JSONObject oldTaskJson;
            try {
                oldTaskJson = new JSONObject(dataStr);
            } catch (JSONException e) {
                BDUtils.logDebugError(TAG,"scheduleWithWorkManagerOldTasks(..) "+e.getMessage());
                continue;
            }

            String action = oldTaskJson.optString("action");
            // Records without an action are skipped, but the final clear still removes them.
            if(TextUtils.isEmpty(action)) continue;
            // Cancels any AlarmManager broadcast for this action before the work is rescheduled,
            // so both do not fire.
            cancelAlarm(action);

            int code  = oldTaskJson.optInt("code");
            String data = null;
            try{
                // The data field is optional; when it is missing, data stays null.
                data = oldTaskJson.getString("data");
            }catch(JSONException e){
                //Do nothing
            }
            long intervalInSeconds = oldTaskJson.optLong("interval"); // default is 0 in case of interval missing

            // optLong returns 0 for a missing interval; such tasks are reported and skipped, and
            // the final clear removes their records anyway.
            if(intervalInSeconds == 0){
                BDUtils.logDebugError(TAG,"We do not know the period so we skip task with tag " + tag);
                iCrashReporter.report(new Throwable("We do not know the period so we skip task with tag " + tag));
                continue;
            }

            boolean networkRequired = oldTaskJson.optBoolean("network_required");

            // The tag suffix decides the task kind; a tag with neither suffix is not rescheduled.
            if(tag.endsWith(PERIODIC_SUFIX)) {
                long flexInSeconds = oldTaskJson.optLong("flex");
                // Fallback flex, in seconds, used when the record stored no flex.
                if(flexInSeconds == 0) flexInSeconds = 300000; // default when no flex was stored

                // Goes through schedulePeriodicTask, so verbose logging still overrides the
                // period, and updateCurrent false keeps any task already recorded under this tag.
                schedulePeriodicTask(code, action, data, intervalInSeconds, flexInSeconds, networkRequired, false);

                BDUtils.logDebugInfo(TAG,String.format(Locale.ENGLISH,"scheduled old task %s with \ncode = %d \naction = %s" +
                        " \nintervalInSeconds = %d \nflex = %d" +
                        " \nnetworkRequired = %b", tag, code, action,
                        intervalInSeconds, flexInSeconds, networkRequired));
            }else if(tag.endsWith(ONE_OFF_SUFIX)) {
                // The stored interval becomes the one-off initial delay.
                scheduleOneOffTask(code, action, data, intervalInSeconds, networkRequired, false);

                BDUtils.logDebugInfo(TAG,String.format(Locale.ENGLISH,"scheduled old task %s with \ncode = %d \naction = %s" +
                        " \nintervalInSeconds = %d" +
                        " \nnetworkRequired = %b",tag, code, action,
                        intervalInSeconds, networkRequired));
            }
        }
        // Clears every record, including skipped ones, so a later call finds the file empty and
        // returns early.
        mPrefs.edit().clear().apply(); // remove all old tasks
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating an intent when none
     * matches this action, package and request code 0, so only an existing alarm is cancelled.
     */
    private void cancelAlarm(String action) {
        AlarmManager alarmManager=(AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(action).setPackage(mContext.getPackageName());
        int flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pe=PendingIntent.getBroadcast(mContext, 0, intent, flags);
        if(pe!=null){
            alarmManager.cancel(pe);
        }
    }

    /**
     * The context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static BDTaskScheduler getInstance(Context context) {
        if(mInstance==null) mInstance=new BDTaskScheduler(context);
        return mInstance;
    }

    /**
     * Builds the JSON record stored per tag, or returns null on a JSONException; a flexInSeconds
     * of -1 marks a one-off task.
     */
    private String buildJsonData(int code, String action, String data, long intervalInSeconds, long flexInSeconds,boolean networkRequired) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("data", data);
            jsonObject.put("action", action);
            jsonObject.put("interval", intervalInSeconds);
            // One-off tasks pass -1, and putting null leaves the record with no flex key.
            if(flexInSeconds == -1)
                jsonObject.put("flex", null);
            else
                jsonObject.put("flex", flexInSeconds);
            jsonObject.put("network_required",networkRequired);
        } catch (JSONException e) {
            return null;
        }
        return jsonObject.toString();
    }

    @Nullable
    public String  optStringData(String tag){
        return mWorkManagerPrefs.getString(tag, null);
    }
    /**
     * True while a record exists, whatever state WorkManager holds; one-off records are dropped
     * through removeFromPrefIfOneOff.
     */
    private boolean hasScheduledTask(String tag){
        return mWorkManagerPrefs.contains(tag);
    }

    public void cancelOneOffTask(String action) {
        String tag = action + ONE_OFF_SUFIX;
        cancelTask(tag);
    }

    public void cancelPeriodicTask(String action) {
        String tag = action + PERIODIC_SUFIX;
        cancelTask(tag);
    }

    /**
     * Cancels only tags recorded in prefs; work enqueued under an unrecorded tag is left alone.
     */
    private void cancelTask(String tag) {
        BDUtils.logDebugDebug(TAG,"cancelTask(..) tag = "+tag);
        boolean contained  = mWorkManagerPrefs.contains(tag);
        if(contained) {
            mRemoteWorkManager.cancelAllWorkByTag(tag);
            mWorkManagerPrefs.edit().remove(tag).apply();
            BDUtils.logDebugError(TAG,"cancelTask(..) tag = " + tag + " is contained in prefs");
        }
    }

    /**
     * cancelAllWork cancels every unfinished work item in the app's WorkManager, not just the ones
     * this class enqueued.
     */
    public void cancelAllTasks() {
        mRemoteWorkManager.cancelAllWork();
        mWorkManagerPrefs.edit().clear().apply();
    }

    /**
     * Under verbose logging the delay is forced to 60 seconds whatever the caller passed.
     */
    public synchronized void scheduleOneOffTask(int code, String action, String data, long startWithNoLaterThan, boolean networkRequired, boolean updateCurrent){
        if (BDUtils.isVerboseLoggingEnabled()) {
            startWithNoLaterThan = DEBUG_START_DELAY_SECONDS;
        }
        oneOffWithWorkManager(code, action, data, startWithNoLaterThan, networkRequired, updateCurrent);
    }

    /**
     * Same as scheduleOneOffTask, but without the verbose-logging override.
     */
    public synchronized void scheduleOneOffTaskRelease(int code, String action, String data, long startWithNoLaterThan, boolean networkRequired, boolean updateCurrent){
        oneOffWithWorkManager(code, action, data, startWithNoLaterThan, networkRequired, updateCurrent);
    }

    public synchronized void schedulePeriodicTask(int code, String action, String data, long intervalInSeconds,
                                                     long flexInSeconds, boolean networkRequired, boolean updateCurrent){
        if (BDUtils.isVerboseLoggingEnabled()) {
            // Forces a 900-second period and a 480-second flex while verbose logging is on.
            intervalInSeconds = 15 * 60;// official minimum value for periodic task
            flexInSeconds = 8 * 60;// to be above the 5 minutes minimum value
        }
        periodicWithWorkManager(code, action, data, intervalInSeconds, flexInSeconds, networkRequired, updateCurrent);
    }

    /**
     * Same as schedulePeriodicTask, but without the verbose-logging override.
     */
    public synchronized void schedulePeriodicTaskRelease(int code, String action, String data, long intervalInSeconds,
                                                     long flexInSeconds, boolean networkRequired, boolean updateCurrent){
        periodicWithWorkManager(code, action, data, intervalInSeconds, flexInSeconds, networkRequired, updateCurrent);
    }

    private void oneOffWithWorkManager(int code, @NonNull String action, String data, long startWithNoLaterThan, boolean networkRequired,
                                       boolean updateCurrent) {
        BDUtils.logDebugDebug(TAG,"WorkManager scheduleOneOffTask(..) action = "+action+
                " in "+startWithNoLaterThan+" seconds ; updateCurrent="+updateCurrent +
                " networkRequired="+networkRequired);
        String tag = action + ONE_OFF_SUFIX;

        // With a record present and updateCurrent false, it returns before enqueuing or rewriting
        // the record, so the earlier parameters stay stored.
        if(hasScheduledTask(tag) && !updateCurrent) return;

        // The network requirement maps to CONNECTED or NOT_REQUIRED, and low battery does not hold
        // the task back.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(networkRequired ? NetworkType.CONNECTED : NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(false)
                .build();
        // The worker reads its tag from this input data.
        Data workerData = new Data.Builder().putString(TASK_TAG, tag).build();
        OneTimeWorkRequest task = new OneTimeWorkRequest.Builder(BDTaskWorker.class)
                .addTag(tag)
                .setInitialDelay(startWithNoLaterThan, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .setInputData(workerData)
                .build();

        // REPLACE cancels pending work with the same unique name and enqueues this request, while
        // KEEP leaves the existing pending work in place.
        ExistingWorkPolicy policy;
        if (updateCurrent) {
            policy = ExistingWorkPolicy.REPLACE;
        } else {
            policy = ExistingWorkPolicy.KEEP;
        }
        // The tag serves as both the unique work name and a work tag, so cancelAllWorkByTag in
        // cancelTask finds it.
        mRemoteWorkManager.enqueueUniqueWork(tag, policy, task);

        // The delay is stored in the interval field, and -1 leaves the record without a flex
        // value.
        String taskData = buildJsonData(code, action, data, startWithNoLaterThan, -1, networkRequired);
        mWorkManagerPrefs.edit().putString(tag, taskData).apply();
    }

    private void periodicWithWorkManager( int code, @NonNull String action, String data, long intervalInSeconds,
                                          long flexInSeconds, boolean networkRequired, boolean updateCurrent) {

        BDUtils.logDebugDebug(TAG,"WorkManager schedulePeriodicTask(..) action = "+action +" for period "+intervalInSeconds+" seconds ; updateCurrent="+updateCurrent + " networkRequired="+networkRequired);
        String tag = action + PERIODIC_SUFIX;

        if(hasScheduledTask(tag) && !updateCurrent) return;

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(networkRequired ? NetworkType.CONNECTED : NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(false)
                .build();
        Data workerData = new Data.Builder().putString(TASK_TAG, tag).build();
        // Interval and flex are in seconds; WorkManager raises values below its minimums of 15
        // minutes and 5 minutes.
        PeriodicWorkRequest task = new PeriodicWorkRequest.Builder(BDTaskWorker.class,
                intervalInSeconds,TimeUnit.SECONDS,
                flexInSeconds,TimeUnit.SECONDS)
                .addTag(tag)
                .setConstraints(constraints)
                .setInputData(workerData)
                .build();

        ExistingPeriodicWorkPolicy policy;
        if (updateCurrent)
            policy = ExistingPeriodicWorkPolicy.REPLACE;
        else
            policy = ExistingPeriodicWorkPolicy.KEEP;
        mRemoteWorkManager.enqueueUniquePeriodicWork(tag, policy, task);

        String taskData = buildJsonData(code, action, data, intervalInSeconds, flexInSeconds, networkRequired);
        mWorkManagerPrefs.edit().putString(tag, taskData).apply();
    }

    /**
     * Only one-off records are removed, so a later scheduleOneOffTask on the same tag is not
     * skipped; periodic records stay because that work recurs.
     */
    public void removeFromPrefIfOneOff(String tag) {
        if(tag.endsWith(BDTaskScheduler.ONE_OFF_SUFIX)){
            mWorkManagerPrefs.edit().remove(tag).apply();
        }
    }
}
