/*
 * Callbacks reporting that a labelled operation completed or failed with an exception.
 */
package com.dorvira.alyac.task;

public interface AYOperationComplete {
	public abstract void onComplete(int nLabel);
	public abstract void onError(int nLabel, Exception e);
}
