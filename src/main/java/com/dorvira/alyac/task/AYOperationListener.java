/*
 * Handler-posted notices that an operation's worker has paused, then resumed.
 */
package com.dorvira.alyac.task;

public interface AYOperationListener{
    public abstract void onTaskPaused();

    public abstract void onTaskResumed();
}
