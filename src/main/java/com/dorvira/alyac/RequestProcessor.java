package com.dorvira.alyac;

import android.util.Pair;

import java.util.concurrent.Semaphore;

/**
 * Runs the queued widget requests one after another: each request's work runs on the main
 * thread and gives the semaphore back when done, and its start id is then stopped. Ends when the
 * queue is empty.
 */
class RequestProcessor implements Runnable {
    private final AYOptimizationService service;

    RequestProcessor(AYOptimizationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Pair<Integer, Integer> request;
        while ((request = service.pollRequest()) != null) {
            final int startId = request.first;
            final int code = request.second;
            final Semaphore semaphore = new Semaphore(0);
            service.semaphore = semaphore;
            service.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Request codes: 0 widget info, 1 task kill, 2 clear cache, 3 toggle Wi-Fi;
                    // the request's start id stands for the widget being served.
                    switch (code) {
                        case 0:
                            service.getWidgetInfo(startId);
                            break;
                        case 1:
                            service.killTasks(startId);
                            break;
                        case 2:
                            service.clearCache(startId);
                            break;
                        case 3:
                            service.toggleWifi();
                            break;
                        default:
                            semaphore.release();
                            break;
                    }
                }
            });
            try {
                semaphore.acquire();
            } catch (InterruptedException e) {
                break;
            }
            service.stopSelf(startId);
        }
    }
}
