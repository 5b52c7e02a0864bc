// Stand-in for the vendor shared SDK's local binder (com.bd.android.shared.services), which Maven Central doesn't serve.
package com.bd.android.shared.services;

import android.os.Binder;

/** A local binder that hands bound clients the service instance it was given in onBind. */
public class ServiceBinder<T> extends Binder {
    private T mService;

    public void onBind(T service) {
        mService = service;
    }

    public T getService() {
        return mService;
    }
}
