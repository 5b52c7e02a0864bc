/*
 * Deletes a list of packages one at a time. onCreate queues the names from the "packs" extra. Each
 * resume, unless the "adminUnlockDialog" fragment is present, calls deleteNextPack, which starts
 * an AppDeleteThread for the next name or finishes once the queue is empty. onDestroy posts a
 * Finish ProgEvent on the default EventBus.
 */
package com.dorvira.alyac.ui.prog;

import android.app.admin.DevicePolicyManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvira.alyac.engine.prog.DevicePolicyHelper;
import com.dorvira.alyac.engine.prog.event.ProgEvent;
import com.dorvira.alyac.engine.prog.event.ProgEventType;
import com.dorvira.alyac.ui.helper.AYBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class AppDeleteHelpActivity extends AYBaseActivity {
    private Queue<String> pendingPacks;
    AppDeleteThread deleteThread;

    int alyacType;
    boolean isFreeVersion;
    DevicePolicyManager devicePolicyManager;

    /**
     * When a thread is already set, it is interrupted instead of starting another. A null or blank
     * name closes the activity, so a blank entry also drops any names after it.
     */
    final void deleteNextPack() {
        if (deleteThread == null) {
            String nextPackageName = pendingPacks.poll();
            if (TextUtils.isEmpty(nextPackageName)) {
                finish();
            } else {
                deleteThread = new AppDeleteThread(this, nextPackageName);
                deleteThread.start();
            }
        } else if (deleteThread != null) {
            deleteThread.interrupt();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pendingPacks = new LinkedList<>();
        // The intent must carry "packs"; a missing list makes this loop throw.
        for ( String packName : getIntent().getStringArrayListExtra("packs") )
            pendingPacks.add(packName);

        alyacType = getIntent().getIntExtra("alyacType", 0);
        isFreeVersion = getIntent().getBooleanExtra("isFreeVersion", false);
        devicePolicyManager = DevicePolicyHelper.getDevicePolicyManager(getApplicationContext());
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Posted on every destroy, including one caused by recreation.
        EventBus.getDefault().post(new ProgEvent(ProgEventType.Finish));
    }

    @Override protected void onResume() {
        super.onResume();

        // Deletion does not continue while the admin unlock dialog is showing.
        if ( getSupportFragmentManager().findFragmentByTag("adminUnlockDialog") == null )
            deleteNextPack();
    }
}
