package app.task3;

/**
 * The interface Task done listener.
 * Task done listener
 */
public interface TaskDoneListener {

    /**
     * Called from both onFinished and onCanceled, so either outcome reaches it.
     */
    void onTaskDone();
}
