/*
 * Runs scans like ScanController, but through BDFalxService, and reports the bit flags held in
 * scanFlags instead of none. Stopping also stops any nested innerController and drops it, so a
 * later stop no longer reaches it.
 */
package com.lantavia.scanner;

import android.content.Context;
import android.os.Handler;

import com.lantavia.scanner.server.BDFalxService;

import app.media2.ScanConnectionRegistry;

public final class FalxScanController extends ScanController {

    public static final int FALX_SCAN_FAST = 1;

    public static final int FALX_SCAN_FLAG_STAGE_1 = 0x1;
    public static final int FALX_SCAN_FLAG_STAGE_2 = 0x2;
    public static final int FALX_SCAN_FLAG_STAGE_FILTER = 0x4;

    public static final int FALX_SCAN_ONLY_STAGE_2 = FALX_SCAN_FLAG_STAGE_2;

    /**
     * Stages 1 and 2 without the filter bit, giving 0x3.
     */
    public static final int FALX_SCAN_NO_FILTER = FALX_SCAN_ONLY_STAGE_2 | FALX_SCAN_FLAG_STAGE_1;

    /**
     * All three stage bits, giving 0x7.
     */
    public static final int FALX_SCAN_FULL = FALX_SCAN_FLAG_STAGE_1 | FALX_SCAN_FLAG_STAGE_2 | FALX_SCAN_FLAG_STAGE_FILTER;

    public int scanFlags;
    /**
     * Set by ScanDispatchTask when pending requests are replayed, and cleared by StopScan.
     */
    public ScanController innerController;
    public Handler handler;

    public FalxScanController(Context context) {
        super(context);
    }

    @Override
    public void StopScan(IResponseScan callback) {
        super.StopScan(callback);
        if (innerController != null) {
            innerController.StopScan(callback);
            innerController = null;
        }
    }

    @Override
    public final int getScanFlags() {
        return scanFlags;
    }

    @Override
    public final ScanConnectionRegistry createServiceLauncher() {
        // Runs while the superclass constructor is still running, because ScanController's
        // constructor calls createServiceLauncher; this.context is assigned by then, but fields of
        // this subclass are not.
        app.media2.ScanMessageHandler falxMessageHandler = new app.media2.ScanMessageHandler(this.context, this);
        return new ScanConnectionRegistry(context, falxMessageHandler, BDFalxService.class);
    }
}
