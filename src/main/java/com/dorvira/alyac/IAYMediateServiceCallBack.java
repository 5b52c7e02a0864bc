/*
 * Callback binder interface type that declares nothing beyond IInterface.
 */
package com.dorvira.alyac;

import android.os.IInterface;

public interface IAYMediateServiceCallBack extends IInterface {}
