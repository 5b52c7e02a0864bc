package applock.doorman;

/** The doorman of "no lock": it holds no key and accepts none. */
public final class EmptyDoorman implements Doorman {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isValidKey(String key) {
        return false;
    }

    @Override
    public boolean setLocker(String key) {
        return false;
    }

    @Override
    public void resetKey() {
    }
}
