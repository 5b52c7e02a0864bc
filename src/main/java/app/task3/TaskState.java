package app.task3;

/**
 * The enum Task state.
 */
public enum TaskState {

    /**
     * getState yields Canceled for a finished future only when the cancel flag is set.
     */
    NotStarted, Running, Paused, Canceled, Done
}
