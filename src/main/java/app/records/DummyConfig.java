package app.records;

/** How many dummy rows a repository generates. */
public class DummyConfig {
    private final long count;

    public DummyConfig(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
