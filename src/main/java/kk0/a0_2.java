package kk0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 종료된 풀은 목록에서 제거하고, 나머지 풀은 취소된 작업을 정리
 */
public final class a0_2 implements Runnable {
    @Override
    public void run() {
        // Iterates over a copy of the keys, so removing shut-down pools from b0_2.b inside the
        // loop is allowed.
        var executors = new ArrayList<ScheduledThreadPoolExecutor>(b0_2.b.keySet());
        Iterator<ScheduledThreadPoolExecutor> executor = executors.iterator();

        while (executor.hasNext()) {
            ScheduledThreadPoolExecutor exec = executor.next();
            if (exec.isShutdown()) {
                b0_2.b.remove(exec);
            } else {
                // Drops cancelled tasks that are still queued in a live pool.
                exec.purge();
            }
        }
    }
}
