/*
 * Looks up tasks by class name in a map supplied by the subclass and checks their kind before
 * returning them.
 */
package app.task3;

import java.util.Map;

/**
 * The type Task provider.
 * Task provider
 */
public abstract class TaskProvider {

    public abstract Map getTaskMap();

    public Startable getTask(String className, boolean isBackgroundTask) {
        Startable task = (Startable) this.getTaskMap().get(className);
        // Returns the task only when its kind matches the flag: true needs a BackgroundTask, false
        // needs one that is not. A missing name, or a BackgroundTask requested with false, yields
        // a new NoOpTask.
        if (task != null && (!isBackgroundTask || task instanceof BackgroundTask) && (isBackgroundTask || !(task instanceof BackgroundTask))) {
            return task;
        } else {
            return new NoOpTask();
        }
    }

    public BackgroundTask getBackgroundTask(String className) {
        Startable task = (Startable) this.getTaskMap().get(className);
        // Unlike getTask, a missing entry or one of the wrong kind throws instead of falling back
        // to NoOpTask.
        if (task == null || !(task instanceof BackgroundTask)) {
            throw new RuntimeException("적절한 BackgroundTask 가 구현되어있지 않습니다.");
        }
        return (BackgroundTask) task;
    }

    public CoroutineTask getCoroutineTask(String className) {
        Startable task = (Startable) this.getTaskMap().get(className);
        if (task == null || !(task instanceof CoroutineTask)) {
            throw new RuntimeException("적절한 CoroutineTask 가 구현되어있지 않습니다.");
        }
        return (CoroutineTask) task;
    }
}
