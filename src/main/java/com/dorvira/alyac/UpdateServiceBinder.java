package com.dorvira.alyac;

/** Gives a bound client in this process the update-check service itself. */
class UpdateServiceBinder extends UpdateServiceBinderBase {
    private final AYAbstractCheckUpdateService service;

    UpdateServiceBinder(AYAbstractCheckUpdateService service) {
        this.service = service;
    }

    public AYAbstractCheckUpdateService getService() {
        return service;
    }
}
