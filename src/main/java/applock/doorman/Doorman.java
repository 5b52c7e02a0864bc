package applock.doorman;

/**
 * Keeper of one kind of app-lock key (PIN code or pattern): it stores a new key, checks an entered
 * one and forgets it.
 */
public interface Doorman {
    /** A key of this kind is set. */
    boolean isReady();

    boolean isValidKey(String key);

    /** Stores the key; false when it cannot be used. */
    boolean setLocker(String key);

    void resetKey();
}
