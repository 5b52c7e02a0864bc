package com.bd.android.shared.scheduler;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one task that BDTaskScheduler put on WorkManager: the task stored under the work's tag is
 * sent as a broadcast of its action to this app, with its code and data, as its alarm was.
 */
public class BDTaskWorker extends Worker {

    public BDTaskWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String tag = getInputData().getString(BDTaskScheduler.TASK_TAG);
        if (tag == null) {
            return Result.success();
        }
        Context context = getApplicationContext();
        BDTaskScheduler scheduler = BDTaskScheduler.getInstance(context);
        String taskData = scheduler.optStringData(tag);
        if (taskData == null) {
            return Result.success();
        }
        try {
            JSONObject task = new JSONObject(taskData);
            Intent intent = new Intent(task.getString("action")).setPackage(context.getPackageName());
            intent.putExtra("code", task.optInt("code"));
            if (!task.isNull("data")) {
                intent.putExtra("data", task.optString("data"));
            }
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            return Result.failure();
        } finally {
            scheduler.removeFromPrefIfOneOff(tag);
        }
        return Result.success();
    }
}
