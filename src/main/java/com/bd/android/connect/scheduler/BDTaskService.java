/*
 * Turns a scheduled task into a broadcast when the GCM task scheduler runs it. onRunTask looks up
 * the task's JSON in TaskStore by tag and removes it. It reads "action", "code" and "data" from
 * that JSON, builds an intent limited to this app's package and sends it after waking
 * ConnectManager. Return values are the scheduler's result codes: 0 for success and 2 for failure.
 * onInitializeTasks asks TaskStore to restore the stored tasks.
 */
package com.bd.android.connect.scheduler;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import android.content.Context;
import android.content.Intent;

import app.connect.lib.base.ConnectLog;
import app.connect.lib.base.manager.ConnectManager;
import app.connect.lib.base.scheduler.TaskStore;

import com.bd.android.connect.ConnectNotInitializedException;

import org.json.JSONException;
import org.json.JSONObject;

public class BDTaskService extends GcmTaskService {

    public static final String TAG = BDTaskService.class.getSimpleName();

    @Override
    public int onRunTask(TaskParams params) {

        Context context = getApplicationContext();
        // Returning 0 reports success, so the task is not retried.
        if (context == null) {
            return 0;
        }
        String tag = params.getTag();
        ConnectLog.log(TAG, "onRunTask(..) tag = " + tag);
        if (tag == null) return 2;

        // The entry is removed right after reading, so each stored task fires at most once, even
        // if parsing fails below.
        String strTask = TaskStore.getInstance(context).prefs.getString(tag, null);
        TaskStore.getInstance(context).removeTask(tag);

        if (strTask == null) return 2;

        Intent intent = new Intent();

        // Each getValue call parses the task JSON again.
        String action = (String) getValue("action", strTask);
        if (action == null) return 2;
        intent.setAction(action);
        // Restricting the package keeps the broadcast within this app.
        intent.setPackage(context.getPackageName());
        Object obj = getValue("code", strTask);
        if (obj != null) {
            // The stored code must be an Integer for this cast.
            intent.putExtra("request_code", (int) obj);
        }

        String data = (String) getValue("data", strTask);
        if (data != null) {
            intent.putExtra("payload", data);
        }
        try {
            // ConnectManager is woken before the broadcast; if it is not initialized, the
            // broadcast is still sent.
            if (ConnectManager.getInstance() != null) {
                ConnectManager.getInstance().wakeUp();
                String message = "BDTaskService.onRunTask with action " + action;
            }
        } catch (ConnectNotInitializedException e) {
            // do nothing.
        }
        context.sendBroadcast(intent);
        String message = "sendBroadcast(..) tag = " + tag;

        return 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The service is not recreated by the system if it is killed after this start.
        return START_NOT_STICKY;
    }

    @Override
    public void onInitializeTasks() {

        TaskStore.getInstance(getApplicationContext()).restoreTasks();
    }

    /**
     * Returns the key's value, or null when the key is absent or the JSON is malformed.
     */
    public final Object getValue(String key, String json) {
        try {
            JSONObject jobj = new JSONObject(json);
            return jobj.opt(key);
        } catch (JSONException e) {
            ConnectLog.log(TAG, "getValue(..) " + e.getMessage());
        }
        return null;
    }

}
