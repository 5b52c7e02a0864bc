package com.dorvira.alyac;

import android.os.Binder;

/** The binder the update-check service returns to clients in this process. */
public abstract class UpdateServiceBinderBase extends Binder {
}
