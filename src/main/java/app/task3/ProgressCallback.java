package app.task3;

/**
 * Marks a task that reports progress: when it finishes or is cancelled, the ongoing shortcut
 * notification is refreshed (see AbstractCoroutineTask).
 */
public interface ProgressCallback {
}
