package app.virus.report;

import statistics.ResultListener;

import app.statistics2.VirusDetectedCleanModel;

/**
 * Settles one record after a send attempt: removed on success, kept for retry otherwise.
 */
public final class DeleteOrUpdateCallback implements ResultListener {
    public final VirusDetectedCleanModel model;

    public DeleteOrUpdateCallback(VirusDetectedCleanModel virusDetectedCleanModel) {
        this.model = virusDetectedCleanModel;
    }

    @Override
    public void onResult(boolean result) {
        VirusDetectedCleanModel item = this.model;
        // A sent record is removed; otherwise it is put back to the pending status.
        if (result) {
            item.delete();
            return;
        }
        // Status 0 is what send() queries for, so this record is picked up again.
        item.status = 0;
        item.update();
    }
}
