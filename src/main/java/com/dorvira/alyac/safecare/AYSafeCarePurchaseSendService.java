/*
 * Sends queued SafeCare purchase records to the server in the background and deletes each one the
 * server has settled. onCreate reads every row of the purchase table. If there are none the
 * service stops at once; otherwise it runs itself on a new thread. run keeps a retry budget of
 * five: each pass sends every remaining row, and a pass that leaves rows behind or throws spends
 * one unit. The table, re-read through loadPendingItems, is the only state shared between passes.
 */
package com.dorvira.alyac.safecare;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvira.alyac.database.BaseTable;
import com.dorvira.alyac.database.DatabaseHelper;
import com.dorvira.alyac.database.RecordListConverter;
import com.dorvira.alyac.database.types.AYSafeCareUpdateItem;
import com.dorvira.mobile.premium.protobuf.SafecareMessage$SafecarePurchaseResponse;

import java.util.ArrayList;

public class AYSafeCarePurchaseSendService extends Service implements Runnable {
    private BaseTable itemTable;

    /**
     * The table must be assigned before loadPendingItems is called, since that method reads it.
     * The worker thread is started only when at least one row is queued.
     */
    public void onCreate() {
        super.onCreate();
        this.itemTable = DatabaseHelper.getInstance(this).getTable("AYSafeCarePurchaseItem");
        if (loadPendingItems().isEmpty()) {
            stopSelf();
        } else {
            new Thread(this).start();
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void run() {
        // Setting the budget to -1 ends the loop at once; reaching 0 ends it with rows still
        // queued.
        int retryCount = 5;
        while (retryCount > 0) {
            try {
                // A fresh sender is built for every pass, including passes that follow a failure.
                SafeCarePurchaseSender network = new SafeCarePurchaseSender(getBaseContext());
                for (AYSafeCareUpdateItem item : loadPendingItems()) {
                    SafecareMessage$SafecarePurchaseResponse response = network.send(item);
                    switch (response.getResult()) {
                        // these results need no further sending, so the item is removed
                        case SUCESS:
                        case OVERLAPPING_BILLING:
                        case PARAMETER_ERROR:
                            itemTable.delete(item);
                            continue;
                        // Any other result leaves the row in the table, so a later pass sends it
                        // again.
                        default:
                            continue;
                    }
                }
                // The table is re-read after the pass to see whether anything is left. A pass that
                // still leaves rows retries immediately, without the one-minute wait used after an
                // exception.
                if (loadPendingItems().isEmpty()) {
                    retryCount = -1;
                    stopSelf();
                } else {
                    retryCount--;
                }
            } catch (Exception ex) {
                // An exception from the sender or the table aborts the rest of that pass; rows
                // already deleted stay deleted.
                ex.printStackTrace();
                try {
                    // wait a minute before the next attempt
                    Thread.sleep(60000L);
                    retryCount--;
                } catch (InterruptedException ex2) {
                    ex2.printStackTrace();
                }
            }
        }
        // Reached when the budget runs out, so the service stops even though unsent rows remain in
        // the table.
        stopSelf();
    }

    /**
     * Reads the whole table on each call, so every stored row counts as pending and the result
     * reflects deletions made so far.
     */
    private ArrayList<AYSafeCareUpdateItem> loadPendingItems() {
        return new RecordListConverter<AYSafeCareUpdateItem>().toList(this.itemTable.selectAll());
    }
}
