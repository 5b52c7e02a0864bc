package app.task3;

/**
 * The type Task group done listener.
 * Task group done listener
 */
public final class TaskGroupDoneListener implements TaskDoneListener {

    public final AbstractTaskGroup group;

    public TaskGroupDoneListener(AbstractTaskGroup group) {
        this.group = group;
    }

    /**
     * Resumes the group's own controller, not the child's, releasing the wait in execute2.
     */
    @Override
    public void onTaskDone() {
        this.group.pauseController.resume();
    }
}
