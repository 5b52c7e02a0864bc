/*
 * Marks whether a task runs asynchronously or synchronously.
 */
package com.dorvira.alyac.task;

public interface AYTaskType {
	public static enum eTaskType{
		ASync,
		Sync
		;
	}
}
