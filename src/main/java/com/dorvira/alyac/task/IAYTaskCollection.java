/*
 * Accepts a Runnable to run; implementations decide threading and queueing.
 */
package com.dorvira.alyac.task;

public interface IAYTaskCollection {
	void pushTask(Runnable task);
}
