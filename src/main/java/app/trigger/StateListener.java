package app.trigger;

/**
 * Called back when the state it listens for is reached, such as a daily alarm firing.
 */
public interface StateListener {
    void onStateChanged();
}
