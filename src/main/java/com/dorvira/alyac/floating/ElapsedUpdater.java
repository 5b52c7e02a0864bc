package com.dorvira.alyac.floating;

/**
 * Shows the elapsed time of the popup's scan.
 */
class ElapsedUpdater implements Runnable {
    private final ScanFloatingPopupService service;
    private final int seconds;

    ElapsedUpdater(ScanFloatingPopupService service, int seconds) {
        this.service = service;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        service.elapsedText.setText(ScanFloatingPopupService.formatElapsed(seconds));
    }
}
