package com.dorvira.alyac;

/** Lets go of the update-check service's callbacks and cloud client once it is destroyed. */
class ServiceCleanupThread extends Thread {
    private final AYAbstractCheckUpdateService service;

    ServiceCleanupThread(AYAbstractCheckUpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.callbacks.kill();
        service.updateDatabase = null;
    }
}
