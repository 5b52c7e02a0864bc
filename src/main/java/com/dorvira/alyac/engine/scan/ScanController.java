package com.dorvira.alyac.engine.scan;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.types.AYScanScannedItemV2;
import com.dorvira.alyac.util.TimeUtils;

/** The running scan of the scan service: its state is the service, and it ends the scan. */
public class ScanController {
    public final AYScanService state;

    ScanController(AYScanService state) {
        this.state = state;
    }

    /**
     * Stops the timers, stores the scan's findings, tells the clients, shows the result (unless
     * the scan was stopped) and stops the service.
     */
    void finishScan(boolean forced) {
        if (state.progressTimer != null) {
            state.progressTimer.cancel();
        }
        state.stopProgressUpdates();
        AYScanScannedItemV2 item = state.currentItem;
        if (item != null) {
            item.setScannedEndDate(TimeUtils.getCurrentTime());
            AYApp.getInstance().getBigTableDB().getTable(AYScanScannedItemV2.TableName).pushData(item);
        }
        AYScanService.saveUnresolvedCount(state);
        state.scanState = forced ? ScanHelperListener.STATE_STOPPED : ScanHelperListener.STATE_FINISHED;
        AYScanService.notifyStateChanged(state);
        state.hideProgressNotification();
        if (!forced && item != null) {
            AYScanService.showScanFinishedNotification(state);
        }
        state.releaseWakeLock2();
        AYScanService.controller = null;
        state.stopSelf();
    }
}
