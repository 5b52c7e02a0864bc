package keys;

/**
 * Told of each key pressed while a key-listening layout has focus.
 */
public interface KeyDownListener {
    void onKeyDown(int keyCode);
}
