package coroutine.scope;

/**
 * Marks a job state that has not completed yet (ActiveState is one).
 */
public interface IncompleteState {
}
