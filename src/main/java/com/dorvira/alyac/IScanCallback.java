package com.dorvira.alyac;

import android.os.IInterface;
import android.os.RemoteException;

/** Told by the scan service of the scan's progress: place, percent, infections and state. */
public interface IScanCallback extends IInterface {
    void onLocationUpdate(String path, int fileCount) throws RemoteException;

    void onProgressUpdate(int progress) throws RemoteException;

    void onInfectUpdate(int infectedCount) throws RemoteException;

    void onScanStateChanged(int scanState) throws RemoteException;
}
