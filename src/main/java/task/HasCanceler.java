package task;

/**
 * A job whose work can be cancelled through its Canceler.
 */
public interface HasCanceler {
    Canceler getCanceler();
}
