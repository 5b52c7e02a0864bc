/*
 * Task-level callbacks: matched broadcasts, the start and end of each labelled operation, and the
 * final finish with a forced-exit flag.
 */
package com.dorvira.alyac.task;

import android.content.Intent;

public interface AYTaskStatusListener {
	public abstract void onReceiveMessage(Intent intent);
	public abstract void onOperationStart(int nLabel);
	public abstract void onOperationEnd(int nLabel);
	public abstract void onTaskFinished(boolean ForceExited);

}
