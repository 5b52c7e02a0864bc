package com.dorvira.alyac.util;

import java.util.concurrent.Semaphore;

/** Small helpers for the semaphores that pace the older services. */
public final class SemaphoreUtils {
    private SemaphoreUtils() {
    }

    /** Gives one permit back; a null semaphore is ignored. */
    public static void release(Semaphore semaphore) {
        if (semaphore != null) {
            semaphore.release();
        }
    }
}
