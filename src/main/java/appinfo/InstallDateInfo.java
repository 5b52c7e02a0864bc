package appinfo;

/**
 * When a package was first installed, in epoch milliseconds.
 */
public class InstallDateInfo {
    public final long timestamp;

    public InstallDateInfo(long timestamp) {
        this.timestamp = timestamp;
    }
}
