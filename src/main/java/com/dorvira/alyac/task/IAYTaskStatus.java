package com.dorvira.alyac.task;

/**
 * Implemented by AYTask and read by operations while they run.
 */
public interface IAYTaskStatus {
	public boolean isTaskPaused();
	public boolean isTaskRunning(); //running and not finished
}
