package app.task3;

/**
 * The interface Initializable.
 * Initializable
 */
public interface Initializable {

    /**
     * Takes no arguments and returns nothing; any setup works on instance state.
     */
    void initialize();
}
