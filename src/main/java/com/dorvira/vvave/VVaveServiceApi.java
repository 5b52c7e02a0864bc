package com.dorvira.vvave;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * What a bound client may ask of VVaveService: its status, and the answer the user gave to a
 * pushed message (a button action and value, with an optional text).
 */
public interface VVaveServiceApi extends IInterface {
	int getStatus() throws RemoteException;

	int performAction(int id, int type, int level, int action, int value) throws RemoteException;

	int performActionWithText(int id, int type, int level, int action, int value, String text) throws RemoteException;
}
