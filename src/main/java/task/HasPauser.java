package task;

/**
 * A job whose work can be paused and resumed through its PauseController.
 */
public interface HasPauser {
    PauseController getPauser();
}
