package com.dorvira.alyac.floating;

import android.os.AsyncTask;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

/**
 * Readies the pattern engine while the popup shows its update state, then starts the scan and the
 * elapsed clock. Without an engine the popup shows the scan as canceled.
 */
class ScanPrepareTask extends AsyncTask<Void, Void, Boolean> {
    private final ScanFloatingPopupService service;

    ScanPrepareTask(ScanFloatingPopupService service, byte unused) {
        this.service = service;
    }

    @Override
    protected void onPreExecute() {
        service.scanState = ScanState.DB_Update;
        service.updateLayoutForState(null, null);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        AYApp app = AYApp.getInstance();
        return app.getPatternProvider() != null
                && app.getPatternProvider().getEngine(app.getScanAlgorithmName()) != null;
    }

    @Override
    protected void onPostExecute(Boolean ready) {
        if (isCancelled()) {
            return;
        }
        if (ready) {
            ScanFloatingPopupService.resetElapsed(service);
            ScanFloatingPopupService.startScan(service);
            service.setScanOngoing();
            service.scheduleTick();
        } else {
            service.scanRunning = false;
            service.stateText.setText(R.string.label_scan_scan_canceled);
        }
    }
}
