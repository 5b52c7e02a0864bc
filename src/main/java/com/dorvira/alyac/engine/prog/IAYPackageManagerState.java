/*
 * Declares one callback, onInitalizeDone, signalling that initialization has finished.
 */
package com.dorvira.alyac.engine.prog;

public interface IAYPackageManagerState
{
    void onInitalizeDone();
}
