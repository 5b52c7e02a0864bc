// Stand-in for the NAVER GFP SDK's configuration option (a named setting with a default), which Maven Central doesn't serve.
package config;

public final class ConfigOption<T> {
    public static final Companion Companion = new Companion();

    public final String key;
    public final T defaultValue;
    public final int source;
    public final int expiry;

    private ConfigOption(String key, T defaultValue, int source, int expiry) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
        this.expiry = expiry;
    }

    /** No option source is loaded in this build, so the value is the default. */
    public T getValue() {
        return defaultValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public <T> ConfigOption<T> of(String key, T defaultValue, int source, int expiry) {
            return new ConfigOption<>(key, defaultValue, source, expiry);
        }
    }
}
