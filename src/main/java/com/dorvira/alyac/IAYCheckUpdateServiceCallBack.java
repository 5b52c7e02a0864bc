package com.dorvira.alyac;

import android.os.IInterface;

/**
 * Callback binder interface of the update-check service; it declares no methods beyond
 * IInterface.
 */
public interface IAYCheckUpdateServiceCallBack extends IInterface {}
