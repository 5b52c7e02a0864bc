/*
 * Starts each pushed task immediately on a new thread, with no queue or thread limit.
 */
package com.dorvira.alyac.task;

public class AYTaskCollectionSys implements IAYTaskCollection {

    public AYTaskCollectionSys() {
        
    }

    @Override
    synchronized public void pushTask(Runnable task) {
        new Thread(task).start();
    }
}
