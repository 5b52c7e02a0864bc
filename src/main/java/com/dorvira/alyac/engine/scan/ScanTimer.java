package com.dorvira.alyac.engine.scan;

import android.os.CountDownTimer;

/** Counts the scan's running time in seconds until it is cancelled. */
public class ScanTimer extends CountDownTimer {
    private final ScanController controller;

    ScanTimer(ScanController controller) {
        super(Long.MAX_VALUE, 1000L);
        this.controller = controller;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.state.runningTime++;
    }

    @Override
    public void onFinish() {
    }
}
