package com.dorvira.alyac;

import android.os.IBinder;
import android.os.IInterface;

/** The binder the scan service returns to clients. */
public interface IScanService extends IInterface, IBinder {
}
