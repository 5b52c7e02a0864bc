package com.dorvira.vvave;

import android.os.Binder;
import android.os.IBinder;

/** The binder VVaveService hands to clients in this process; it is the service API itself. */
public abstract class ServiceBinder extends Binder implements VVaveServiceApi {
	@Override
	public IBinder asBinder() {
		return this;
	}
}
